/*
 * A plain mutable row holder whose eleven columns are public fields that callers read and write
 * directly. The constructors fill only the language and text columns, plus image path and date in
 * the longer one, which delegates to the shorter. That leaves id 0, both flags false and the other
 * strings null.
 */
package app.translation.entity;

/**
 * One row of TranslationTable: the eleven columns TranslationDao_Impl binds and TranslationLiveData
 * reads. HistoryEntity, the SearchTranslationTable row, has the same columns.
 */
public class TranslationEntity {
    public int id;
    public String inputLanguage;
    public String outputLanguage;
    public String inputStr;
    public String outputStr;
    public String imagePath;
    public String dates;
    public boolean isfav;
    public String sourceLanCode;
    public String destLanCode;
    public boolean isChek;

    public TranslationEntity() {
    }

    // The arguments follow the column order after id; an id of 0 is stored as a new row.
    public TranslationEntity(String inputLanguage, String outputLanguage, String inputStr, String outputStr) {
        this.inputLanguage = inputLanguage;
        this.outputLanguage = outputLanguage;
        this.inputStr = inputStr;
        this.outputStr = outputStr;
    }

    public TranslationEntity(String inputLanguage, String outputLanguage, String inputStr, String outputStr,
                             String imagePath, String dates) {
        this(inputLanguage, outputLanguage, inputStr, outputStr);
        this.imagePath = imagePath;
        this.dates = dates;
    }
}

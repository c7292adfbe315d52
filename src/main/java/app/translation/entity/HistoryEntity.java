/*
 * Adds no fields or behaviour. Both constructors only pass through, so this is a TranslationEntity
 * typed for its own table.
 */
package app.translation.entity;

/**
 * One row of SearchTranslationTable (SimpleTranslate's history); same columns as TranslationTable.
 */
public class HistoryEntity extends TranslationEntity {
    public HistoryEntity() {
    }

    public HistoryEntity(String inputLanguage, String outputLanguage, String inputStr, String outputStr) {
        super(inputLanguage, outputLanguage, inputStr, outputStr);
    }
}

/*
 * Only forwards the six-argument constructor, so a record always starts with id 0, both flags
 * false and no language codes.
 */
package app.translation.model;

import app.translation.entity.TranslationEntity;

/**
 * The camera screen's name for a TranslationTable row (TranslationEntity).
 */
public class TranslationRecord extends TranslationEntity {
    public TranslationRecord(String inputLanguage, String outputLanguage, String inputStr, String outputStr,
                             String imagePath, String dates) {
        super(inputLanguage, outputLanguage, inputStr, outputStr, imagePath, dates);
    }
}

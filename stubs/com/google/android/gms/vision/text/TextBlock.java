// Stand-in for Play services vision's TextBlock: the text of one block, its bounding box and its
// language.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

public class TextBlock {
    private final String value;
    private final Rect boundingBox;
    private final String language;

    public TextBlock(String value, Rect boundingBox, String language) {
        this.value = value;
        this.boundingBox = boundingBox;
        this.language = language;
    }

    public String getValue() {
        return value;
    }

    /** The bounding box in frame pixels. */
    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** The language code, "und" when unknown. */
    public String getLanguage() {
        return language;
    }
}

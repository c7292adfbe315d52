// Stand-in for Play services vision's TextBlock (shrunk name b.c.b.a.o.e.d_2): the text of one
// block, its bounding box and its language.
package b.c.b.a.o.e;

import android.graphics.Rect;

public class d_2 {
    private final String value;
    private final Rect boundingBox;
    private final String language;

    public d_2(String value, Rect boundingBox, String language) {
        this.value = value;
        this.boundingBox = boundingBox;
        this.language = language;
    }

    public String getValue() {
        return value;
    }

    /** The bounding box in frame pixels. */
    public Rect a() {
        return boundingBox;
    }

    /** The language code, "und" when unknown. */
    public String d() {
        return language;
    }
}

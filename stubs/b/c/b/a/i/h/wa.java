// Stand-in for Firebase ML Kit's cloud recognition request (shrunk name b.c.b.a.i.h.wa): the encoded
// image, the scale it was shrunk by, the features asked for and the language hints.
package b.c.b.a.i.h;

import java.util.List;

public final class wa {
    public final byte[] a;
    public final float b;
    public final List<String> c;
    public final List<String> d;

    public wa(byte[] image, float scale, List<String> features, List<String> languageHints) {
        a = image;
        b = scale;
        c = features;
        d = languageHints;
    }
}

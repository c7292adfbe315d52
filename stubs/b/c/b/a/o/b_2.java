// Stand-in for Play services vision's Frame (shrunk name b.c.b.a.o.b_2): an image given either as
// an NV21/YV12 buffer (b) or as a bitmap (c), with its metadata (a).
package b.c.b.a.o;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class b_2 {
    public final Metadata a = new Metadata();
    public ByteBuffer b;
    public Bitmap c;

    public b_2(Object unused) {
    }

    public static class Metadata {
        /** Width and height in pixels. */
        public int a;
        public int b;
        /** Time stamp. */
        public long d;
        /** Rotation in quarter turns clockwise (0 to 3) that makes the image upright. */
        public int e;
        /** Image format (17 NV21, 842094169 YV12). */
        public int f;
    }
}

// Stand-in for Firebase ML Kit's FirebaseVisionImage (shrunk name b.c.d.m.b.e): an image made from
// a bitmap (a); b_4 and c hold buffer data and its metadata, d the vision frame built from it once.
package b.c.d.m.b;

import android.graphics.Bitmap;
import android.os.SystemClock;

import java.nio.ByteBuffer;

public class e {
    public Bitmap a_4;
    public ByteBuffer b_4;
    public b_2 c;
    public b.c.b.a.o.b_2 d;
    public final long f = SystemClock.elapsedRealtime();

    private e(Bitmap bitmap) {
        a_4 = bitmap;
    }

    public static e a(Bitmap bitmap) {
        return new e(bitmap);
    }

    /** The image as a bitmap. */
    public Bitmap c() {
        return a_4;
    }

    /** The image encoded for upload, or null if it cannot be encoded. */
    public byte[] b(boolean unused) {
        return b.c.b.a.i.h.eb.a(c());
    }

    /** Buffer metadata: width, height, rotation in quarter turns, format. */
    public static class b_2 {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        public b_2(int width, int height, int rotation, int format, Object unused) {
            a = width;
            b = height;
            c = rotation;
            d = format;
        }
    }
}

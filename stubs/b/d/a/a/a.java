// Stand-in for the permission helper's handler (shrunk name b.d.a.a.a): b() runs when every asked
// permission is granted, a(context, denied) when some are denied.
package b.d.a.a;

import android.content.Context;

import java.util.ArrayList;

public abstract class a {
    public abstract void b();

    public void a(Context context, ArrayList<String> deniedPermissions) {
    }
}

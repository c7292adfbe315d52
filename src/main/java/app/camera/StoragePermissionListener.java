package app.camera;

import android.content.Context;

import b.c.b.a.i.n.k5;

import com.ixtetor.example.document.cameratranslation.activities.MainActivity;

import java.util.ArrayList;

public final class StoragePermissionListener extends b.d.a.a.a {
    public final MainActivity activity;

    public StoragePermissionListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void b() {
        k5.V(activity);
    }
    @Override
    public void a(Context context, ArrayList<String> deniedPermissions) {
        super.a(context, deniedPermissions);
        k5.h0(activity, "Permission Denied");
    }
}

package app.camera;

import android.content.Context;

import app.shared.state.global.runtime.holder.AppState;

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
        AppState.openCameraScreen(activity);
    }
    @Override
    public void a(Context context, ArrayList<String> deniedPermissions) {
        super.a(context, deniedPermissions);
        AppState.showToast(activity, "Permission Denied");
    }
}

/*
 * Answers a permission request made by MainActivity: a grant opens the camera screen, a denial
 * shows a toast.
 */
package app.camera;

import android.content.Context;

import app.shared.state.global.runtime.holder.AppState;

import com.ixtetor.example.document.cameratranslation.activities.MainActivity;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

public final class MainCameraPermissionListener extends PermissionHandler {
    /**
     * Both the screen that a grant leaves from and the context of the denial toast.
     */
    public final MainActivity activity;

    public MainCameraPermissionListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        AppState.openCameraScreen(activity);
    }
    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        // The library's own denial handling runs before the toast; unlike the camera fragment's
        // handlers, this one stays on the screen.
        super.onDenied(context, deniedPermissions);
        AppState.showToast(activity, "Permission Denied");
    }
}

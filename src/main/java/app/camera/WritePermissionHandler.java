/*
 * Handles the outcome of the fragment's permission request: a grant restarts its camera; a denial
 * shows a toast, then returns to the main screen.
 */
package app.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import app.shared.state.global.runtime.holder.AppState;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

public final class WritePermissionHandler extends PermissionHandler {

    @Override
    public void onGranted() {
        // Below API 23 (Android 6.0), the fragment's camera, if any, is released and the field
        // nulled before the restart; newer releases skip this step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Camera camera = cameraFragment.camera;
            if (camera != null) {
                camera.release();
                cameraFragment.camera = null;
            }
        }
        cameraFragment.restartCamera();
    }

    /**
     * The fragment that owns the camera and supplies the activity for the toast and exit.
     */
    public final CameraTranslateFragment cameraFragment;

    public WritePermissionHandler(CameraTranslateFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        // The library's own denial handling runs first.
        super.onDenied(context, deniedPermissions);
        FragmentActivity activity = cameraFragment.getActivity();
        if (activity == null) {
            // A detached fragment has no activity, and this raises a NullPointerException before
            // the toast.
            throw null;
        }
        AppState.showToast(activity, "Permission Denied");

        FragmentActivity fragmentActivity = cameraFragment.getActivity();
        if (fragmentActivity == null) {
            throw null;
        }
        // The toast is shown first, then the user is taken to the main screen.
        AppState.confirmExit(fragmentActivity);
    }
}

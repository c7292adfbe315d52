package app.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import b.c.b.a.i.n.k5;

import java.util.ArrayList;

public final class CameraPermissionListener extends b.d.a.a.a {

    @Override
    public void b() {
        if (Build.VERSION.SDK_INT < 23) {
            Camera camera = cameraFragment.camera;
            if (camera != null) {
                camera.release();
                cameraFragment.camera = null;
            }
        }
        CameraTranslateFragment.restartCamera(cameraFragment);
    }

    public final CameraTranslateFragment cameraFragment;

    public CameraPermissionListener(CameraTranslateFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void a(Context context, ArrayList<String> deniedPermissions) {
        super.a(context, deniedPermissions);
        FragmentActivity activity = cameraFragment.i();
        if (activity == null) {
            throw null;
        }
        k5.h0(activity, "Permission Denied");

        FragmentActivity fragmentActivity = cameraFragment.i();
        if (fragmentActivity == null) {
            throw null;
        }
        k5.U(fragmentActivity);
    }
}

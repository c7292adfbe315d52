/*
 * Handles the result of the storage read permission request. On grant it opens the gallery with a
 * new CameraTranslateFragment; on denial it shows a short toast.
 */
package app.camera;

import android.content.Context;
import android.widget.Toast;

import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

import realtime.Fastmover.cameratranslator.R;

public final class ReadStoragePermissionListener extends PermissionHandler {
    public final NewUziMainActivity activity;

    public ReadStoragePermissionListener(NewUziMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // A fresh fragment is created for every grant.
        NewUziMainActivity.openGalleryFragment(activity, new CameraTranslateFragment());
    }
    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        // The base handler's denial handling runs first, and the toast follows it.
        super.onDenied(context, deniedPermissions);
        Toast.makeText(context, activity.getResources().getString(R.string.ocr_storage_permission_deny), Toast.LENGTH_SHORT).show();
    }
}

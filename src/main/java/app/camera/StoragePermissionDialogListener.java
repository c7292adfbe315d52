/*
 * Click handler for the permission prompt's accept button. It closes the prompt, then asks for
 * storage read access, with ReadStoragePermissionListener handling the result.
 */
package app.camera;

import android.Manifest;
import android.view.View;

import com.nabinbhandari.android.permissions.Permissions;
import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;

public final class StoragePermissionDialogListener implements View.OnClickListener {
    public final NewUziMainActivity activity;

    public StoragePermissionDialogListener(NewUziMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.permissionDialog.dismiss();
        // Each click creates a new result handler tied to this activity.
        Permissions.check(activity, Manifest.permission.READ_EXTERNAL_STORAGE, null, new ReadStoragePermissionListener(activity));
    }
}

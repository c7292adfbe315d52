/*
 * Click handler for the permission dialog. It closes activity.permissionDialog, then asks for read
 * and write external storage through the Permissions library, with StoragePermissionHandler
 * receiving the outcome. The dialog must already be assigned, otherwise the click throws a
 * NullPointerException and no request is made.
 */
package app.camera;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.nabinbhandari.android.permissions.Permissions;
import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;

public final class StoragePermissionClickListener implements View.OnClickListener {

    public final NewUziMainActivity activity;

    public StoragePermissionClickListener(NewUziMainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        Dialog dialog = activity.permissionDialog;
        if (dialog != null) {
            // The dialog is dismissed before the request, so it is gone whichever way the user
            // answers.
            dialog.dismiss();
            Permissions.check(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, null, null, new StoragePermissionHandler(activity));
            return;
        }
        throw null;
    }
}

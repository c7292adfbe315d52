package app.camera;

import android.app.Dialog;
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
        Dialog dialog = activity.permissionDialog;
        dialog.dismiss();
        Permissions.check(activity, "android.permission.READ_EXTERNAL_STORAGE", null, new ReadStoragePermissionListener(activity));
    }
}

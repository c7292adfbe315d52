package app.camera;

import android.app.Dialog;
import android.view.View;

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
        b.d.a.a.b_2.a(activity, "android.permission.READ_EXTERNAL_STORAGE", null, new ReadStoragePermissionListener(activity));
    }
}

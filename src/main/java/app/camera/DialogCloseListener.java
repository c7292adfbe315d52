package app.camera;

import android.app.Dialog;
import android.view.View;

import com.ixtetor.example.document.cameratranslation.activities.CameraTranslateActivity;

public final class DialogCloseListener implements View.OnClickListener {
    public final CameraTranslateActivity activity;

    public DialogCloseListener(CameraTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = activity.permissionDialog;
        dialog.dismiss();
    }
}

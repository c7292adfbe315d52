package app.camera;

import android.content.DialogInterface;

import com.ixtetor.example.document.cameratranslation.activities.CameraTranslateActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final CameraTranslateActivity activity;

    public FinishActivityListener(CameraTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}

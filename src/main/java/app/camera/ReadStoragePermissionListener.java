package app.camera;

import android.content.Context;
import android.widget.Toast;

import com.ixtetor.example.document.cameratranslation.activities.CameraTranslateActivity;

import java.util.ArrayList;

import realtime.Fastmover.cameratranslator.R;

public final class ReadStoragePermissionListener extends b.d.a.a.a {
    public final CameraTranslateActivity activity;

    public ReadStoragePermissionListener(CameraTranslateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void b() {
        CameraTranslateActivity.launchPicker(activity);
    }
    @Override
    public void a(Context context, ArrayList<String> deniedPermissions) {
        super.a(context, deniedPermissions);
        Toast.makeText(context, activity.getResources().getString(R.string.ocr_storage_permission_deny), Toast.LENGTH_SHORT).show();
    }
}

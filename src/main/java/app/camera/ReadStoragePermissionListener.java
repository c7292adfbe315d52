package app.camera;

import android.content.Context;
import android.widget.Toast;

import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;

import java.util.ArrayList;

import realtime.Fastmover.cameratranslator.R;

public final class ReadStoragePermissionListener extends b.d.a.a.a {
    public final NewUziMainActivity activity;

    public ReadStoragePermissionListener(NewUziMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void b() {
        NewUziMainActivity.openGalleryFragment(activity, new CameraTranslateFragment());
    }
    @Override
    public void a(Context context, ArrayList<String> deniedPermissions) {
        super.a(context, deniedPermissions);
        Toast.makeText(context, activity.getResources().getString(R.string.ocr_storage_permission_deny), Toast.LENGTH_SHORT).show();
    }
}

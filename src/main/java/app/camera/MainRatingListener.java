package app.camera;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import com.ixtetor.example.document.cameratranslation.activities.MainActivity;

public final class MainRatingListener implements RatingBar.OnRatingBarChangeListener {

    public final MainActivity activity;

    public MainRatingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.mode = (int) rating;
        int mode = activity.mode;
        if (!(mode == 1 || mode == 2 || mode == 3)) {
            if (mode == 4 || mode == 5) {
                Intent store = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName()));
                if (store.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(store);
                }
            }
            return;
        }
        MainActivity mainActivity = activity;
        if (mainActivity == null) {
            throw null;
        }
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:feedback@mail.example"));
        intent.putExtra("android.intent.extra.SUBJECT", "subject of email");
        intent.putExtra("android.intent.extra.TEXT", "body of email");
        if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
            mainActivity.startActivity(intent);
        }
    }
}

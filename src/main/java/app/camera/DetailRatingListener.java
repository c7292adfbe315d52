package app.camera;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import com.ixtetor.example.document.cameratranslation.activities.DetailResultActivity;

public final class DetailRatingListener implements RatingBar.OnRatingBarChangeListener {

    public final DetailResultActivity activity;

    public DetailRatingListener(DetailResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.sessionCount = (int) rating;
        int sessionCount = activity.sessionCount;
        if (!(sessionCount == 1 || sessionCount == 2 || sessionCount == 3)) {
            if (sessionCount == 4 || sessionCount == 5) {
                Intent store = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName()));
                if (store.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(store);
                }
            }
            return;
        }
        DetailResultActivity detailResultActivity = activity;
        if (detailResultActivity == null) {
            throw null;
        }
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:feedback@mail.example"));
        intent.putExtra("android.intent.extra.SUBJECT", "subject of email");
        intent.putExtra("android.intent.extra.TEXT", "body of email");
        if (intent.resolveActivity(detailResultActivity.getPackageManager()) != null) {
            detailResultActivity.startActivity(intent);
        }
    }
}

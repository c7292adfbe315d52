/*
 * Runs the same rating flow as the detail screen, but for MainActivity. The truncated star count
 * is saved on the activity. From 1 to 3 stars it opens an email draft with a fixed subject and
 * body, 4 or 5 opens the store listing, and 0 does nothing.
 */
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
        activity.rating = (int) rating;
        int stars = activity.rating;
        if (!(stars == 1 || stars == 2 || stars == 3)) {
            if (stars == 4 || stars == 5) {
                // The store URI is built from getPackageName, so it always targets the running
                // package.
                Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                if (store.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(store);
                }
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@mail.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
        intent.putExtra(Intent.EXTRA_TEXT, "body of email");
        // Without an app that handles mailto, the email intent is skipped without any message.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}

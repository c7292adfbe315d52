/*
 * Dialog button handler that closes the whole activity.
 */
package app.camera;

import android.content.DialogInterface;

import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final NewUziMainActivity activity;

    public FinishActivityListener(NewUziMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Runs for any button this listener is attached to, because which is never checked.
        activity.finish();
    }
}

/*
 * Click handler that dismisses the activity's permission dialog without asking for any permission.
 */
package app.camera;

import android.view.View;

import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;

public final class DialogCloseListener implements View.OnClickListener {
    public final NewUziMainActivity activity;

    public DialogCloseListener(NewUziMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // permissionDialog must already be set on the activity, or this click throws.
        activity.permissionDialog.dismiss();
    }
}

/*
 * Dialog button handler for DetailResultActivity that closes the dialog and stores "my_first_time"
 * as false in the activity's preferences, so later reads of that key see false. The dialog is
 * dismissed first, so it still closes when prefs is null and the NullPointerException follows.
 */
package app.camera;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.ixtetor.example.document.cameratranslation.activities.DetailResultActivity;

public final class FirstTimeDialogListener implements DialogInterface.OnClickListener {

    public final DetailResultActivity activity;

    public FirstTimeDialogListener(DetailResultActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        SharedPreferences sharedPreferences = activity.prefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putBoolean("my_first_time", false).apply();
        } else {
            throw null;
        }
    }
}

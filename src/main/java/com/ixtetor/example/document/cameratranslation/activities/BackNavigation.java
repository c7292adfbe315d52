/*
 * Stateless: the private constructor prevents instances, and each onBack call forwards exactly one
 * press to the given activity's dispatcher.
 */
package com.ixtetor.example.document.cameratranslation.activities;

import androidx.activity.ComponentActivity;

// The default back step of a screen that overrides onBackPressed: hands the press to the
// activity's back dispatcher, which pops a fragment or finishes the activity.
public final class BackNavigation {

    private BackNavigation() {
    }

    public static void onBack(ComponentActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}

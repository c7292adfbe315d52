/*
 * Shows and hides MainActivity's camera button around RecyclerView scrolling. Any downward scroll
 * hides it, and once scrolling goes idle it is shown again after a one-second delay. The state
 * name is logged on every change.
 */
package app.camera;

import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixtetor.example.document.cameratranslation.activities.MainActivity;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    public final MainActivity activity;

    public RecyclerScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        String stateName;
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            stateName = "SCROLL_STATE_FLING";
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            stateName = "SCROLL_STATE_TOUCH_SCROLL";
        } else {
            // Only the idle state reaches here, and each idle event posts its own delayed show, so
            // several quick stops queue several show calls. new Handler() binds to the calling
            // thread's looper.
            new Handler().postDelayed(new Runnable() {

                public final void run() {
                    ((FloatingActionButton) activity.findCachedView(ViewIds.btn_camera_main)).show();
                }
            }, 1000);
            stateName = "empty";
        }
        Log.e("scroll", stateName);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A positive dy means the list moved downward through its content, and upward scrolls
        // leave the button alone.
        if (dy > 0) {
            ((FloatingActionButton) activity.findCachedView(ViewIds.btn_camera_main)).hide();
        }
    }
}

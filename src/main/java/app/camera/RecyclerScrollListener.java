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
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        String str;
        if (newState == 2) {
            str = "SCROLL_STATE_FLING";
        } else if (newState == 1) {
            str = "SCROLL_STATE_TOUCH_SCROLL";
        } else {
            new Handler().postDelayed(new Runnable() {

                public final void run() {
                    ((FloatingActionButton) activity.findCachedView(ViewIds.btn_camera_main)).show();
                }
            }, (long) 1000);
            str = "empty";
        }
        Log.e("scroll", str);
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        if (dy > 0) {
            ((FloatingActionButton) activity.findCachedView(ViewIds.btn_camera_main)).hide();
        }
    }
}

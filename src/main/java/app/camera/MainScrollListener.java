/*
 * Tracks NestedScrollView movement on MainActivity, hiding the camera button when content scrolls
 * down and logging up, top and bottom positions under "uTAG". Nothing here shows the button again;
 * RecyclerScrollListener does that when scrolling settles.
 */
package app.camera;

import android.util.Log;

import androidx.core.widget.NestedScrollView;

import app.core.ViewIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixtetor.example.document.cameratranslation.activities.MainActivity;

public final class MainScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final MainActivity activity;

    public MainScrollListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY) {
            Log.d("uTAG", "Scroll DOWN");
            ((FloatingActionButton) activity.findCachedView(ViewIds.btn_camera_main)).hide();
        }
        if (scrollY < oldScrollY) {
            Log.d("uTAG", "Scroll UP");
        }
        if (scrollY == 0) {
            Log.d("uTAG", "TOP SCROLL");
        }
        // Bottom means scrollY equals the child height minus the viewport height, e.g. 2000 - 800
        // = 1200. This check requires the view to have a first child.
        if (scrollY == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
            Log.d("uTAG", "BOTTOM SCROLL");
        }
    }
}

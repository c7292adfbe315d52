// Stand-in for Facebook Audience Network's NativeAdLayout: the frame a native ad would be shown in;
// it stays as the layout left it, as no ad ever fills.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

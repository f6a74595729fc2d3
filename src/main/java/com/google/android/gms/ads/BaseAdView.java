/*
 * A view group that owns one AdViewController and, on every layout pass, stretches each child over
 * its whole area.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

import ads.request.AdViewController;

public class BaseAdView extends ViewGroup {
    public final AdViewController controller = new AdViewController();

    public BaseAdView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children get local coordinates starting at the origin, so a parent laid out from left 10
        // to right 110 gives each child a width of 100.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}

/*
 * A text view whose label comes from AdChoicesInfo.text and whose placement comes from the
 * RelativeLayout parameters passed at construction.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.core.AdChoicesInfo;

public final class AdChoicesView extends TextView {
    public AdChoicesView(Context context, AdChoicesInfo info, RelativeLayout.LayoutParams params) {
        super(context);
        setText(info.text);
        setLayoutParams(params);
    }
}

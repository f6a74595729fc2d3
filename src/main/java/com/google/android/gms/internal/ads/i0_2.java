package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.core.AdChoicesInfo;

public final class i0_2 extends TextView {
    public i0_2(Context context, AdChoicesInfo info, RelativeLayout.LayoutParams params) {
        super(context);
        setText(info.text);
        setLayoutParams(params);
    }
}

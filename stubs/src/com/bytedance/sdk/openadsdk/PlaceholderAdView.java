// Stand-in for the Pangle ad SDK (not served by any registry): the plain view that stands where an
// ad would show.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

class PlaceholderAdView extends TextView {

    PlaceholderAdView(Context context) {
        super(context);
        setText("广告");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF455A64);
    }
}

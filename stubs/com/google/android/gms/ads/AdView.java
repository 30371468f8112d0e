// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner that stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is ever served, so the banner keeps no content. */
    public void loadAd(AdRequest request) {
    }
}

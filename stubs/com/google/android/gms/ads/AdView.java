// Stand-in for Google Mobile Ads (not served by any registry here; an ad service is not rebuilt): a hidden view that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Does nothing here, whereas Google's AdView would request an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView (no ad network here): an empty view that
 * keeps its ad unit id; a load gets no fill, so nothing is ever shown in it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        // No network to ask: no fill, and no listener is set on the banner to be told.
    }
}

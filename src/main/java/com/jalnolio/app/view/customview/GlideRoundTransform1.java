package com.jalnolio.app.view.customview;

import android.content.res.Resources;

/**
 * GlideRoundTransform that needs no Context: center-crops, then rounds the corners with a radius
 * in dp converted with the system display density.
 */
public class GlideRoundTransform1 extends GlideRoundTransform {

    /**
     * @param dp corner radius in dp
     */
    public GlideRoundTransform1(int dp) {
        // System resources give the display density without needing a Context; the dp radius is
        // converted with it.
        super(Resources.getSystem(), dp);
    }
}

package com.jalnolio.app.mine.promote;

import android.os.Bundle;

/**
 * 推广海报：the screen of PromoteTencentActivity for the QR poster that 推广管理 hands over
 * ("url"), shared as an image from the top right.
 */
public class ShareFriendActivity extends PromoteTencentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is set after super.onCreate, so this text replaces whatever the parent put
        // there.
        super.onCreate(savedInstanceState);
        titleName.setText("推广海报");
    }
}

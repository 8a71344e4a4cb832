package com.jalnolio.app.ijkPlay.CustomJzvd;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The video player of the post, message and chart lists: the standard JiaoZi player, placed in the
 * list item layouts.
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this two-argument constructor for the player tags in the list item
     * layouts.
     */
    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own player of the product video screen (ActivityLookVideoZhiBo), kept in the player
 * library's package: the standard JiaoZi player, placed in that screen's layout.
 */
public class MyJzvdStd1 extends JzvdStd {

    public MyJzvdStd1(Context context) {
        super(context);
    }

    public MyJzvdStd1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

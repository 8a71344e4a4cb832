package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The standard JzvdStd player under the app's own name, used by the replay screen's layout.
 */
public class MyJzvdStd1 extends JzvdStd {

    public MyJzvdStd1(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor; without it the player cannot be declared in XML.
     */
    public MyJzvdStd1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

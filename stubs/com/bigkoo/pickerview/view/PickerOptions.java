// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
// What the builders of both picker APIs the app uses (3.x here, the renamed 4.x copy in
// com.bigkoo.pickerview1) collect for the picker dialog.
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.view.View;

public class PickerOptions {
    public String title = "";
    public int titleColor = Color.BLACK;
    public int titleBgColor = 0xFFF5F5F5;
    public int titleSize = 18;
    public int bgColor = Color.WHITE;
    public String cancelText = "取消";
    public int cancelColor = 0xFF057DFF;
    public String submitText = "确定";
    public int submitColor = 0xFF057DFF;
    public int contentTextSize = 18;
    public int textColorCenter = Color.BLACK;
    public int selectOption1;
    /** year, month, day, hours, minutes, seconds */
    public boolean[] type = {true, true, true, true, true, true};
    public View.OnClickListener cancelListener;
}

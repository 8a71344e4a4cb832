/*
 * Start screen that sets its layout, requests fullscreen on API 19 and above, then opens
 * LoginingAct and finishes itself at once. It also holds a guide-page setup: the pages are the
 * children of a MyScrollLayout, with one ImageView indicator dot per page. Clicking the start or
 * skip button also opens LoginingAct. onResume and onPause report to the Umeng analytics agent.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalnolio.app.R;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.customview.MyScrollLayout;
import com.jalnolio.app.view.customview.OnViewChangeListener;
import com.umeng.analytics.MobclickAgent;

/**
 * Receives page-change callbacks from MyScrollLayout and button clicks from the guide layout.
 */
public class StartAct extends FragmentActivity implements OnViewChangeListener, View.OnClickListener {
    private MyScrollLayout mScrollLayout;
    private LinearLayout pointLLayout;

    //总的页数
    private int count;
    //当前显示的是第几页
    private int currentItem;
    protected ImageView[] imgs;

    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        changeWindows();
        // finish() removes this screen from the back stack, so pressing back from the login screen
        // does not come back here.
        Intent intent = new Intent(getApplicationContext(), LoginingAct.class);
        startActivity(intent);
        finish();
    }

    private void changeWindows() {
        // API level 19 is the lowest version on which the fullscreen flag is applied here.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    @Override
    protected void onResume() {
        // The analytics agent gets paired onResume and onPause calls, which let it time each
        // visit.
        MobclickAgent.onResume(this);
        super.onResume();
    }


    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    private void initView() {
        mScrollLayout = (MyScrollLayout) findViewById(R.id.ScrollLayout);
        pointLLayout = (LinearLayout) findViewById(R.id.llayout);
        findViewById(R.id.startBtn).setOnClickListener(this);
        findViewById(R.id.guide_skip).setOnClickListener(this);

        Drawable drawable1 = AppTools.getDrawable(getApplicationContext(), R.mipmap.app1);
        Drawable drawable2 = AppTools.getDrawable(getApplicationContext(), R.mipmap.app2);
        Drawable drawable3 = AppTools.getDrawable(getApplicationContext(), R.mipmap.app3);

        RelativeLayout app1 = (RelativeLayout) findViewById(R.id.app1);
        RelativeLayout app2 = (RelativeLayout) findViewById(R.id.app2);
        RelativeLayout app3 = (RelativeLayout) findViewById(R.id.app3);

        app1.setBackground(drawable1);
        app2.setBackground(drawable2);
        app3.setBackground(drawable3);



        // The display width is only printed.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        System.out.println("width = " + width);


        // The number of pages is the number of children in the scroll layout. pointLLayout must
        // have at least that many children, each an ImageView, or the loop below fails on the cast
        // or on a null child.
        count = mScrollLayout.getChildCount();

        System.out.println("count = " + count);

        imgs = new ImageView[count];
        for (int i = 0; i < count; i++) {
            imgs[i] = (ImageView) pointLLayout.getChildAt(i);

            imgs[i].setSelected(false);

            // Each dot is tagged with its page index.
            imgs[i].setTag(i);
        }


        currentItem = 0;
        // Page 0 starts out as the selected dot.
        imgs[currentItem].setSelected(true);

        mScrollLayout.SetOnViewChangeListener(this);
    }


    /**
     * Forwards the new page position from the scroll layout to the dot-updating method.
     */
    @Override
    public void OnViewChange(int position) {
        setcurrentPoint(position);
    }

    //设置当前的点
    private void setcurrentPoint(int position) {

    }

    /**
     * startBtn and guide_skip share this handler, and both lead to the same action whichever one
     * was clicked.
     */
    @Override
    public void onClick(View v) {

            Intent intent = new Intent(getApplicationContext(), LoginingAct.class);
            startActivity(intent);
            finish();

    }
}

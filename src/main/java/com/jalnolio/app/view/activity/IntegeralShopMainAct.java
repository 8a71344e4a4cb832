package com.jalnolio.app.view.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.view.fragment.IntegralShopFragment;
import com.jalnolio.app.view.fragment.IntegralShopFragment2;

/**
 * 积分中心：底部两个标签，积分商城（IntegralShopFragment）和个人中心-积分商城（IntegralShopFragment2）
 */
public class IntegeralShopMainAct extends BaseActivity {

    private static final String[] TITLES = {"积分商城", "我的"};

    /**
     * Index i is tab i: its button id is i + 1 and its fragment tag is "tab" + i.
     */
    private final Fragment[] tabs = new Fragment[TITLES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integeral_shop_main);
        // After recreation the FragmentManager brings back the tab fragments itself. Picking them
        // up by tag stops showTab from adding a second copy.
        if (savedInstanceState != null) {
            for (int i = 0; i < tabs.length; i++) {
                tabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
        }

        RadioGroup bar = (RadioGroup) findViewById(R.id.integral_main_tabs);
        ColorStateList tabColors = new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{getResources().getColor(R.color.color_FF8300), getResources().getColor(R.color.color_333333)});
        for (int i = 0; i < TITLES.length; i++) {
            RadioButton button = new RadioButton(this);
            // The id is offset by one so onCheckedChanged recovers the index as checkedId - 1.
            button.setId(i + 1);
            button.setText(TITLES[i]);
            button.setTextColor(tabColors);
            // The radio circle is removed; only the text colour marks the checked tab, FF8300 when
            // checked and 333333 otherwise.
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            // A width of 0 with weight 1 splits the bar evenly between the tabs.
            bar.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1));
        }
        bar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId - 1);
            }
        });
        // Checking id 1 fires the listener, which shows tab 0.
        bar.check(1);
    }

    /**
     * Each tab is made on its first show and only hidden afterwards, so it keeps its list.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every existing tab is hidden first, so only the chosen one shows, including tabs
        // restored after recreation.
        for (Fragment tab : tabs) {
            if (tab != null) {
                transaction.hide(tab);
            }
        }
        if (tabs[index] == null) {
            tabs[index] = index == 0 ? new IntegralShopFragment() : new IntegralShopFragment2();
            transaction.add(R.id.integral_main_content, tabs[index], "tab" + index);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commit();
    }
}

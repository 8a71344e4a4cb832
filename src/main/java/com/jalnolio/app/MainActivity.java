package com.jalnolio.app;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.customview.NoScrollViewPager;

/**
 * The tab shell. Callers choose its tab by writing the int preference "home" (the index in
 * TITLES) before opening it; the extra tag="quanzi" opens the circle tab.
 * The pages are fragments in a pager that does not swipe, so the live fragments get
 * setUserVisibleHint when their tab shows.
 */
public class MainActivity extends BaseActivity {

    /**
     * The tab words, at the index callers store under "home"; the services hubs (6-8) come after
     * the ones callers use.
     */
    static final String[] TITLES = {"直播", "商城", "圈子", "我的", "购物车", "个人", "发现", "福利", "服务",
            "会员", "分销", "出借首页", "出借活动", "出借账户", "出借我的", "关注", "赛事未开始", "赛事进行中",
            "赛事已结束", "发布", "消息"};

    /**
     * Must stay the index of the circle title in TITLES and of FragmentQuanZi in tabs, or the
     * quanzi extra opens another page.
     */
    static final int TAB_QUANZI = 2;

    /**
     * One page per title, same length as TITLES; getItem returns these by index, so every slot has
     * to be filled before the adapter is set.
     */
    private final Fragment[] tabs = new Fragment[TITLES.length];

    private NoScrollViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // ActivityUtils.onExit shows its toast on this activity.
        ActivityUtils.setBaseActivity(this);

        // Each tab's page, by index.
        tabs[0] = new com.jalnolio.app.view.activity.zhibou.home.ZhiBoFragment();
        tabs[1] = new com.jalnolio.app.view.fragment.HomeFrag2();
        tabs[2] = new com.jalnolio.app.view.activity.zhibou.home.FragmentQuanZi();
        tabs[3] = new com.jalnolio.app.mine.MineFragment2();
        tabs[4] = new com.jalnolio.app.shopcart.ShopCartFragment();
        tabs[5] = new com.jalnolio.app.view.activity.zhibou.home.MyFragment1();
        tabs[6] = new com.jalnolio.app.view.fragment.FindFrg();
        tabs[7] = new com.jalnolio.app.view.fragment.FuliFrag();
        tabs[8] = new com.jalnolio.app.view.fragment.MyFragment();
        // The pages of the app's other editions that no screen hosts: the older mine page, the
        // distribution page, the lending tabs, the sports tabs, publishing and messages.
        tabs[9] = new com.jalnolio.app.mine.MineFragment();
        tabs[10] = new com.jalnolio.app.view.activity.fenxiao.FragmentFengXiaoHome();
        tabs[11] = new com.jalnolio.app.view.fragment.HomeFrag();
        tabs[12] = new com.jalnolio.app.view.fragment.FindFrag2();
        tabs[13] = new com.jalnolio.app.view.fragment.MyFrag2();
        tabs[14] = new com.jalnolio.app.view.fragment.MyFrag();
        tabs[15] = new com.jalnolio.app.view.fragment.ConcernFrag();
        tabs[16] = new com.jalnolio.app.view.fragment.CompitionFrag1();
        tabs[17] = new com.jalnolio.app.view.fragment.CompitionFrag2();
        tabs[18] = new com.jalnolio.app.view.fragment.CompitionFrag3();
        tabs[19] = new com.jalnolio.app.view.fragment.PublishFrag();
        tabs[20] = new com.jalnolio.app.view.fragment.IMFrag();

        pager = (NoScrollViewPager) findViewById(R.id.main_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // A page keeps its views once made: a tab's reply can arrive after the user moved
                // on, and the pages write into their bound views when it does.
            }

            @Override
            public int getCount() {
                // TITLES sets the page count, so a title without a fragment in tabs would make
                // getItem return null.
                return TITLES.length;
            }
        });

        RadioGroup bar = (RadioGroup) findViewById(R.id.main_tabs);
        // The first matching state set wins: red when checked, gray otherwise. The empty set
        // matches every state, so it has to stay last.
        ColorStateList tabColors = new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{getResources().getColor(R.color.red), getResources().getColor(R.color.gray)});
        for (int i = 0; i < TITLES.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids are index + 1, and both the listener and the final check convert back by the
            // same 1; change all three together.
            button.setId(i + 1);
            button.setText(TITLES[i]);
            button.setTextColor(tabColors);
            // No radio circle; the checked tab shows only by its text color.
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            // The bar scrolls sideways; 12sp keeps the words short enough to show several tabs at once.
            button.setTextSize(12);
            int padding = AppTools.dip2px(this, 10);
            button.setPadding(padding, 0, padding, 0);
            bar.addView(button, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.MATCH_PARENT));
        }
        // Set before bar.check below, so that first check already moves the pager to the chosen
        // tab.
        bar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // false jumps without the scroll animation.
                pager.setCurrentItem(checkedId - 1, false);
            }
        });

        // 0 opens the live tab when nothing has been stored yet.
        int tab = (Integer) SPUtil.get(this, "home", 0);
        // The extra wins over the stored tab; equals on the literal also covers a missing extra.
        if ("quanzi".equals(getIntent().getStringExtra("tag"))) {
            tab = TAB_QUANZI;
        }
        bar.check(tab + 1);
    }

    @Override
    public void onBackPressed() {
        // Back twice within 3 s leaves the app (ActivityUtils.onExit).
        ActivityUtils.onExit();
    }
}

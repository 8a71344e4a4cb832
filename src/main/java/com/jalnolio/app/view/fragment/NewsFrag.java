/*
 * Shows a message screen with two tabbed pages in a view pager, driven by a title indicator, plus
 * a header action that marks all messages read on the server. onActivityCreated sets the header,
 * loads the titles from resources, then wires the indicator, its page listener and the pager
 * adapter in that order. sel_position is read by the header choice and updated by initIndicator
 * and the page listener. objectListener handles the read-all reply and only shows a toast.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.customview.SimpleViewPagerIndicator;
import com.jalnolio.app.view.viewholder.News_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewsFrag extends BasicFragment<News_frag> {

    private List<Fragment> fragments;
    private String[] mTitles;
    private MyAdapter mAdapter;
    /**
     * Index of the selected page; it starts at 0 and is written by initIndicator and by the
     * page-change listener.
     */
    int sel_position;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a fresh instance sel_position holds its default 0, so this branch is taken and the
        // header gets the read-all action.
        if (sel_position == 0) {
            setHeader(false, "消息","全部已读", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts Consult/read_all with the saved token; the what value 0 is handed back
                    // to objectListener, which reports the result.
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.p2plend.example/" + "Consult/read_all", RequestMethod.POST);
                    request.add("token", OldSharedInfo.getInstance().gettToken());
                    CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
                }
            });
        } else {
            setHeader(false, "消息",null);
        }
        // Titles must be loaded before initIndicator, which hides the indicator when the array is
        // null or empty.
        mTitles = getResources().getStringArray(R.array.news_titles);
        initIndicator();
        bindEvent();
        initViewPager();
    }

    private void initViewPager() {
        // Both pages are built once and kept in this list, so getItem hands back these same
        // instances and the count is two.
        fragments = new ArrayList<>();
        fragments.add(MyNewContent.newInstance(1));
        fragments.add(MyConsultContent.newInstance(2));
        // The child fragment manager keeps the page fragments nested inside this fragment.
        mAdapter = new MyAdapter(getChildFragmentManager());
        getViewHolder().invest_list.setAdapter(mAdapter);
    }

    private class MyAdapter extends FragmentStatePagerAdapter
    {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }
        @Override
        public int getCount()
        {
            return fragments.size();
        }
    }


    private void bindEvent()
    {
        getViewHolder().invest_indicator
                .setOnPageChangeListener(new SimpleViewPagerIndicator.OnPageChangeListener()
                {
                    @Override
                    public void onPageSelected(int position)
                    {
                        // Keeps the indicator highlight and sel_position in step with the page the
                        // user moved to.
                        getViewHolder().invest_indicator.setCurrentItem(position);
                        sel_position = position;
                    }
                });
    }
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("首页", jsonObject.toString());
            Gson gson = new Gson();
            // A code of 1 means the server marked everything read; any other code shows the
            // server's str message instead.
            if (jsonObject.optInt("code") == 1) {
                AppTools.toast("已全部标记已读");
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    private void initIndicator()
    {
        if (mTitles == null || mTitles.length == 0)
        {
            getViewHolder().invest_indicator.setVisibility(View.GONE);
        } else
        {
            getViewHolder().invest_indicator.setTitles(mTitles);
            // Links the indicator to the pager so a title tap or a swipe moves both; the first
            // page is then selected.
            getViewHolder().invest_indicator.setViewPager(getViewHolder().invest_list);
            getViewHolder().invest_list.setCurrentItem(0);
            sel_position = 0;
        }
    }



}

/*
 * Requests the user's badge progress once when the screen is created and draws a four-stage badge
 * track from it. callhttp sends the request with tag 0. objectListener parses the reply with Gson
 * into a GuoXiaoQuanMyBadge and calls initData, but only when the reply's code is 10000; any other
 * code, or a failed request, only shows a toast. initData writes into the bound views, so
 * ButterKnife binding in onCreate runs before the request is sent.
 */
package com.jalnolio.app.view.activity.guoxiaoquan;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanMyBadge;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityMyXunZhang extends BaseActivity {
    /**
     * Handle returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it, so it must be
     * set before the activity can be destroyed.
     */
    Unbinder mUnbinder;
    /**
     * tv2 to tv5 show the names of list entries 0 to 3 in that order, while tv1 shows the name
     * from the last earned record.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    /**
     * sum1 to sum4 put each badge's success_num inside a fixed sentence; time1 to time4 show the
     * create_time of records 0 to 3.
     */
    @BindView(R.id.sum1)
    TextView sum1;
    @BindView(R.id.sum2)
    TextView sum2;
    @BindView(R.id.sum3)
    TextView sum3;
    @BindView(R.id.sum4)
    TextView sum4;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.time3)
    TextView time3;
    @BindView(R.id.time4)
    TextView time4;
    /**
     * Stage icons that initData switches to the completed icon for every stage the record count
     * reaches.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_xun_zhang);
        // Binding comes before callhttp because the reply handler writes into these fields.
        mUnbinder = ButterKnife.bind(this);
        callhttp();
    }
    /**
     * Parsed reply, set in onSucceed just before initData reads it.
     */
    private GuoXiaoQuanMyBadge bean;
    private TagAdapter<String> tagAdapter;
    List<String> labelList = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Connectors between the four stages: view1 is recoloured once a second record exists, view2
     * with a third and view3 with a fourth.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;

    private void callhttp() {
        // POST with no parameters; the 0 passed to CallServer is the what value that onSucceed
        // switches on.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.demo-shop.example/FruitcircleBadge/my_badge", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 leads to parsing; any other code toasts the server's message
                    // and leaves the views as laid out.
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), GuoXiaoQuanMyBadge.class);
                        initData();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request only toasts the exception's message, so the track keeps its layout
            // defaults.
            AppTools.toast(exception.getMessage());
        }
    };

    private void initData() {
        // List entries 0 to 3 are read by position, so the reply's list must hold at least four
        // badges in display order.
        tv2.setText(bean.getResult().getList().get(0).getBadge_name());
        tv3.setText(bean.getResult().getList().get(1).getBadge_name());
        tv4.setText(bean.getResult().getList().get(2).getBadge_name());
        tv5.setText(bean.getResult().getList().get(3).getBadge_name());
        sum1.setText("推荐商品给好友成功下单" + bean.getResult().getList().get(0).getSuccess_num() + "次");
        sum2.setText("推荐商品给好友成功下单" + bean.getResult().getList().get(1).getSuccess_num() + "次");
        sum3.setText("推荐商品给好友成功下单" + bean.getResult().getList().get(2).getSuccess_num() + "次");
        sum4.setText("推荐商品给好友成功下单" + bean.getResult().getList().get(3).getSuccess_num() + "次");
        // This guard stops an empty record list from being indexed at -1; with no records tv1
        // keeps its layout text.
        if (bean.getResult().getRecord().size() > 0) {
            tv1.setText(bean.getResult().getRecord().get(bean.getResult().getRecord().size() - 1).getBadge_name());
        }
        // Each earned badge record marks its stage (and all before it) as completed
        for (int i = 0; i < bean.getResult().getRecord().size(); i++) {
            // Indices past 3 match no branch and are ignored. Each branch repeats the earlier
            // stages' icon and connector changes, so the end result depends only on the record
            // count. With 3 records, pass i = 2 leaves iv1 to iv3 completed and view1 and view2
            // coloured, while iv4, view3 and time4 keep their layout state.
            if (i == 0) {
                time1.setText(bean.getResult().getRecord().get(0).getCreate_time());
                tv2.setTextColor(getResources().getColor(R.color.color_FF6722));
                iv1.setImageResource(R.mipmap.completed_icon_xz);
            } else if (i == 1) {
                time2.setText(bean.getResult().getRecord().get(1).getCreate_time());
                tv3.setTextColor(getResources().getColor(R.color.color_FF6722));
                iv1.setImageResource(R.mipmap.completed_icon_xz);
                iv2.setImageResource(R.mipmap.completed_icon_xz);
                view1.setBackgroundColor(getResources().getColor(R.color.color_ffff7944));
            } else if (i == 2) {
                time3.setText(bean.getResult().getRecord().get(2).getCreate_time());
                tv4.setTextColor(getResources().getColor(R.color.color_FF6722));
                iv1.setImageResource(R.mipmap.completed_icon_xz);
                iv2.setImageResource(R.mipmap.completed_icon_xz);
                iv3.setImageResource(R.mipmap.completed_icon_xz);
                view1.setBackgroundColor(getResources().getColor(R.color.color_ffff7944));
                view2.setBackgroundColor(getResources().getColor(R.color.color_ffff7944));
            } else if (i == 3) {
                time4.setText(bean.getResult().getRecord().get(3).getCreate_time());
                tv5.setTextColor(getResources().getColor(R.color.color_FF6722));
                iv1.setImageResource(R.mipmap.completed_icon_xz);
                iv2.setImageResource(R.mipmap.completed_icon_xz);
                iv3.setImageResource(R.mipmap.completed_icon_xz);
                iv4.setImageResource(R.mipmap.completed_icon_xz);
                view1.setBackgroundColor(getResources().getColor(R.color.color_ffff7944));
                view2.setBackgroundColor(getResources().getColor(R.color.color_ffff7944));
                view3.setBackgroundColor(getResources().getColor(R.color.color_ffff7944));
            }
        }
    }

    /**
     * Public and takes a View so it can serve as a click handler; it only closes the screen.
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings after the base class has done its own teardown.
        mUnbinder.unbind();
    }
}

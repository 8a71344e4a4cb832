/*
 * Shows an order filter screen. On creation it posts the stored token to the server, parses the
 * reply into a list of members and a list of date ranges, and renders each list as tappable tags.
 * Tapping a tag records that item's id in member_id or date_type, both of which start as "0" when
 * nothing is picked. The confirm button passes both values as intent extras to MyOrderAct through
 * ActivityUtils.push, and the back button pops this screen. Tags only appear after the request
 * succeeds, because initTagView runs from the response listener.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.OrderFilterBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.MyOrderAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyOrderFilterAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.expert_flow)
    TagFlowLayout expertFlow;
    @BindView(R.id.time_flow)
    TagFlowLayout timeFlow;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    /**
     * Backing lists for the two tag adapters. They are refilled in place, so the adapters built
     * from them read the current list objects.
     */
    List<OrderFilterBean.DataBean.MemberBean> memberBeanList = new ArrayList<>();
    List<OrderFilterBean.DataBean.DateBean> dateList = new ArrayList<>();
    /**
     * Both values are sent as strings, and "0" is what goes out when the user taps no tag in that
     * group.
     */
    private String member_id="0";//专家ID
    private String date_type="0";//时间段


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_filter);
        // Binding must come before setText, since titleName stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        titleName.setText("订单筛选");
        // Starts the request. The tag layouts stay empty until onSucceed calls initTagView.
        callhttp();
    }

    /**
     * A single listener serves every request, and the what argument is the code passed when the
     * request was queued.
     */
    private HttpListener<JSONObject> objectListener=new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject=response.get();
            Gson gson=new Gson();
            Log.e("订单筛选",jsonObject.toString());
            switch (what)
            {
                case 0:
                    // A code of 1 marks success. Any other code shows the server's str message as
                    // a toast and leaves the lists untouched.
                    if (jsonObject.optInt("code")==1)
                    {
                        OrderFilterBean bean=gson.fromJson(jsonObject.toString(),OrderFilterBean.class);
                        // Clearing before addAll replaces the old items instead of appending, so a
                        // repeated reply does not duplicate tags. A success reply must carry data
                        // with both member and date lists, because addAll throws on null.
                        memberBeanList.clear();
                        dateList.clear();
                        memberBeanList.addAll(bean.getData().getMember());
                        dateList.addAll(bean.getData().getDate());
                        initTagView();
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code")!=1)
                    {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
        }
    };

    /**
     * 获取筛选条件
     */
    private void callhttp() {
        Request<JSONObject> request= NoHttp.createJsonObjectRequest("https://api.live-shop.example/user/order_cond", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // The 0 here is the what value that routes the reply to case 0 of objectListener.
        CallServer.getRequestInstance().add(this,0,request,objectListener,true,true );
    }

    private void initTagView() {

        final LayoutInflater mInflater = LayoutInflater.from(this);
        // Each adapter inflates one tag view per item, passing the flow layout only for layout
        // parameters, and labels it from the list entry at the given position.
        TagAdapter tagMemerAdapter = new TagAdapter<OrderFilterBean.DataBean.MemberBean>(memberBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, OrderFilterBean.DataBean.MemberBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tagflowlayout_item,
                        expertFlow, false);
                if (memberBeanList.size() > 0) {
                    tv.setText(memberBeanList.get(position).getUsername());
                }
                return tv;
            }
        };
        expertFlow.setAdapter(tagMemerAdapter);
        TagAdapter tagDateAdapter = new TagAdapter<OrderFilterBean.DataBean.DateBean>(dateList) {
            @Override
            public View getView(FlowLayout parent, int position, OrderFilterBean.DataBean.DateBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tagflowlayout_item,
                        timeFlow, false);
                if (dateList.size() > 0) {
                    tv.setText(dateList.get(position).getName());
                }
                return tv;
            }
        };
        timeFlow.setAdapter(tagDateAdapter);
        expertFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Stores the tapped member's id as a string; for example, an id of 7 becomes "7".
                // The latest tap overwrites any earlier choice.
                member_id=""+memberBeanList.get(position).getId();
                return true;
            }
        });
        timeFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Stores the tapped date range's id in the same way, replacing whatever was picked
                // before.
                date_type=""+dateList.get(position).getId();
                return true;
            }
        });
    }


    @OnClick({R.id.ic_back, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.confirm_btn:
                // The intent carries only the two extras. The destination class is passed
                // separately to ActivityUtils.push.
                Intent intent=new Intent();
                intent.putExtra("member_id",member_id);
                intent.putExtra("date_type",date_type);
                ActivityUtils.push(this,MyOrderAct.class,intent);
                break;
        }
    }
}

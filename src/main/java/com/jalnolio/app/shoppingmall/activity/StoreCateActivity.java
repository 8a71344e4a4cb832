/*
 * Loads the store categories from the server once on creation and shows their names as tappable
 * tags in a flow layout. The JSON reply is parsed into info, and initTag turns it into a name list
 * for the tag adapter. Tapping a tag looks the category up again in info at the same position and
 * opens StoreStreetActivity with its id. Failures are reported as toasts.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.StroreCateInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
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

public class StoreCateActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.store_lable)
    TagFlowLayout storeLable;

    /**
     * Last parsed reply; the tag click handler reads category ids from it, so it must stay the
     * object the tags were built from.
     */
    private StroreCateInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_cate);
        ButterKnife.bind(this);
        titleName.setText("店铺分类");

        callhttp();
    }

    private void callhttp() {
        Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.mall.example/" + "store/get_store_class", RequestMethod.POST);
        // Request id 0 matches the single case in onSucceed.
        CallServer.getRequestInstance().add(this, 0, objectRequest, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("店铺分类", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 is parsed; other codes show the server's message and leave
                    // the tags as they were.
                    if (jsonObject.optInt("code") == 10000) {
                        info = gson.fromJson(jsonObject.toString(), StroreCateInfo.class);
                        // A null category list skips building tags and leaves the layout empty.
                        if (info.getResult().getStore_class() != null) {
                            initTag();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // The exception's message can be null, in which case the exception itself is shown.
            String message = exception.getMessage();
            AppTools.toast(message != null ? message : exception.toString());
        }
    };

    private void initTag() {
        final List<String> taglist = new ArrayList<>();
        // Names are collected in the same order as store_class, so a tag's position indexes
        // straight back into that list when it is clicked.
        for (int i = 0; i < info.getResult().getStore_class().size(); i++) {
            taglist.add(info.getResult().getStore_class().get(i).getStoreclass_name());
        }

        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(taglist) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating against storeLable with attach set to false gives the item matching
                // layout params and leaves adding the view to TagFlowLayout.
                TextView tv = (TextView) mInflater.inflate(R.layout.store_cate_flowlayout_item,
                        storeLable, false);
                if (taglist.size()>0) {
                    tv.setText(taglist.get(position));
                }
                return tv;
            }
        };
        storeLable.setAdapter(tagAdapter);
        storeLable.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent();
                // The id is turned into a string by concatenation, e.g. 7 becomes "7", so the
                // receiving screen must read cat_id as a string extra.
                intent.putExtra("cat_id",info.getResult().getStore_class().get(position).getStoreclass_id()+"");
                ActivityUtils.push(StoreCateActivity.this, StoreStreetActivity.class, intent);
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}

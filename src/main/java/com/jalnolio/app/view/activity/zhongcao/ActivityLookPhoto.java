package com.jalnolio.app.view.activity.zhongcao;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.UMShareUtils;
import com.jalnolio.app.view.adapter.ImgPagerAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The pictures of one want-buy dynamic, page by page, with the store name, the text, the like
 * button and sharing. The dynamic comes in the extras of MyZhongCaoAdapter: listImage, title,
 * cotent, id, fabulous_num, is_fabulous, share_url.
 */
public class ActivityLookPhoto extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_dianzan)
    ImageView iv_dianzan;
    @BindView(R.id.dianzan_sum)
    TextView dianzan_sum;

    private List<String> listImage;
    private String title;
    private String content;
    private String id;
    private int fabulous_num;
    private boolean is_fabulous;
    private String share_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_photo);
        ButterKnife.bind(this);
        // A missing extra becomes an empty list, so the pager and the counter still work and show
        // no pages.
        listImage = (List<String>) getIntent().getSerializableExtra("listImage");
        if (listImage == null) {
            listImage = new ArrayList<>();
        }
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("cotent");
        id = getIntent().getStringExtra("id");
        try {
            // The count arrives as a string. A missing or non-numeric value throws
            // NumberFormatException here, and the screen then shows 0.
            fabulous_num = Integer.parseInt(getIntent().getStringExtra("fabulous_num"));
        } catch (NumberFormatException e) {
            fabulous_num = 0;
        }
        // Only "1" counts as liked. Null or any other value shows the unliked icon.
        is_fabulous = "1".equals(getIntent().getStringExtra("is_fabulous"));
        share_url = getIntent().getStringExtra("share_url");
        initView();
    }

    private void initView() {
        tv_title.setText(title);
        tv_content.setText(content);
        viewpager.setAdapter(new ImgPagerAdapter(this, listImage));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is 0-based and shown 1-based, so the third of five pages reads
                // "3/5".
                tv_num.setText((position + 1) + "/" + listImage.size());
            }
        });
        // An empty list reads "0/0" rather than "1/0". Otherwise the counter starts at "1/total",
        // for example "1/4".
        tv_num.setText((listImage.size() == 0 ? 0 : 1) + "/" + listImage.size());
        showFabulous();
    }

    private void showFabulous() {
        dianzan_sum.setText("" + fabulous_num);
        iv_dianzan.setImageResource(is_fabulous ? R.mipmap.dianzan2 : R.mipmap.dianzan1);
    }

    @OnClick({R.id.ic_back, R.id.dianzan_ll, R.id.ll_shan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.dianzan_ll:
                callHttp();
                break;
            case R.id.ll_shan:
                // A missing or empty link shows a toast instead of opening the share panel.
                if (TextUtils.isEmpty(share_url)) {
                    AppTools.toast("暂无分享链接");
                } else {
                    new UMShareUtils().initShare(this, share_url, title, content, null);
                }
                break;
        }
    }

    /**
     * 点赞 / 取消点赞
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Wantbuy/fabulous", RequestMethod.POST);
        request.add("wantbuy_id", id);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("点赞", jsonObject.toString());
            // Only code 10000 changes the shown state. The server message is toasted whatever the
            // code.
            if (jsonObject.optInt("code") == 10000) {
                // The same call likes and takes the like back, so the shown state flips.
                is_fabulous = !is_fabulous;
                // The count follows the flipped state. Liking takes 7 to 8, and taking the like
                // back returns it to 7.
                fabulous_num = fabulous_num + (is_fabulous ? 1 : -1);
                showFabulous();
            }
            AppTools.toast(jsonObject.optString("message"));
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };
}

package com.jalnolio.app.view.activity.zhibou.dabang;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GiftBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打榜守护: guarding a star of the charts (extra "star_id") with a gift. The four gifts of the
 * gift list are offered; a tap picks one. Its views are those of DaBangShouHuActivity_ViewBinding.
 * Nothing in the app sends a guard gift to its server (no such path, and gifts carry no id), so
 * the guard button goes no further than the pick.
 */
public class DaBangShouHuActivity extends BaseActivity {

    TextView titleName;
    LinearLayout icBack;
    LinearLayout titleView;
    SuperRecyclerView rcyview;
    TextView nodataTxt;
    LinearLayout llNoData;
    TextView tv_gif1;
    TextView tv_gif2;
    TextView tv_gif3;
    TextView tv_gif4;
    ImageView iv_gif1;
    ImageView iv_gif2;
    ImageView iv_gif3;
    ImageView iv_gif4;

    private int star_id;
    private final List<GiftBean.ContentBean.ListBean> gifts = new ArrayList<>();
    /** The picked gift, -1 before a pick. */
    private int selected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dabang_shouhu);
        ButterKnife.bind(this);
        titleName.setText("打榜守护");
        star_id = getIntent().getIntExtra("star_id", 0);
        // The list stays hidden with "暂无守护" shown. Nothing in this class makes the list visible.
        rcyview.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        nodataTxt.setText("暂无守护");
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example" + Constants.api_gift_list, RequestMethod.POST);
        request.add("type", 0);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("打榜守护", jsonObject.toString());
            try {
                // A missing "result" or "success" key throws a JSONException, which is only
                // printed. The screen then shows nothing more and gives no toast.
                if (jsonObject.getJSONObject("result").getBoolean("success")) {
                    GiftBean giftBean = new Gson().fromJson(jsonObject.toString(), GiftBean.class);
                    // Clearing first keeps the gifts as the server's current list rather than an
                    // appended one.
                    gifts.clear();
                    gifts.addAll(giftBean.getContent().getList());
                    showGifts();
                } else {
                    AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
        }
    };

    /** Fills the four gift places with the first four gifts: picture, name and price. */
    private void showGifts() {
        TextView[] names = {tv_gif1, tv_gif2, tv_gif3, tv_gif4};
        ImageView[] pictures = {iv_gif1, iv_gif2, iv_gif3, iv_gif4};
        // There are always four places. Places without a gift get empty text, and their pictures
        // are left as they were.
        for (int i = 0; i < names.length; i++) {
            if (i < gifts.size()) {
                // Name over price: a gift with num 10 shows its name and then "10星币" on a second
                // line.
                names[i].setText(gifts.get(i).getName() + "\n" + gifts.get(i).getNum() + "星币");
                Glide.with(this).load(gifts.get(i).getImage_url()).error(R.mipmap.default_user_icon).into(pictures[i]);
            } else {
                names[i].setText("");
            }
        }
    }

    /** Marks the picked gift's place, as the room's gift grid does. */
    private void select(int index) {
        // A place without a loaded gift cannot be picked, so before the list arrives every tap is
        // ignored and selected stays -1.
        if (index >= gifts.size()) {
            return;
        }
        selected = index;
        View[] places = {findViewById(R.id.ll_gift1), findViewById(R.id.ll_gift2),
                findViewById(R.id.ll_gift3), findViewById(R.id.ll_gift4)};
        for (int i = 0; i < places.length; i++) {
            // The picked place gets color_343240 and the others 0, which is fully transparent.
            places[i].setBackgroundColor(i == index ? getResources().getColor(R.color.color_343240) : 0);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.ll_gift1:
                select(0);
                break;
            case R.id.ll_gift2:
                select(1);
                break;
            case R.id.ll_gift3:
                select(2);
                break;
            case R.id.ll_gift4:
                select(3);
                break;
            case R.id.tv_dabang_shouhu:
                // With a gift picked, this button does nothing further.
                if (selected < 0) {
                    AppTools.toast("请选择礼物");
                }
                break;
        }
    }
}

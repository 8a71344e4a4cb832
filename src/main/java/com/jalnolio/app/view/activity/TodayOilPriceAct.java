/*
 * Lists today's oil prices for a region and lets the user switch regions. On creation it reads the
 * "city" extra into city and the label, loads the province list, posts city as the "province"
 * parameter, and sets up a non-refreshing vertical list backed by mList. Tapping the city label
 * opens a single-level picker over the provinces; a choice strips a suffix, updates the label and
 * requests again. A code 200 reply replaces the list contents in place and stamps the update time
 * from the device clock.
 */
package com.jalnolio.app.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.JsonBean;
import com.jalnolio.app.bean.TodayOildayBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.CityAndGradeDataUtil;
import com.jalnolio.app.view.adapter.TodayOilPriceAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TodayOilPriceAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.city)
    TextView current_city;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.current_time)
    TextView current_time;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    private TodayOilPriceAdapter adapter;
    /**
     * Passed by reference to the adapter, so it is refilled in place and never replaced.
     */
    List<TodayOildayBean.DataBean> mList = new ArrayList<>();
    /**
     * Overwritten in onCreate by the "city" extra, which becomes null when the intent lacks that
     * key.
     */
    private String city = " ";
    private ArrayList<JsonBean> provinceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_oil_price);
        ButterKnife.bind(this);
        titleName.setText("今日油价");
        if (getIntent() != null) {
            city = getIntent().getStringExtra("city");
            current_city.setText(city);
        }
        // Supplies both the picker entries and the names read back on selection.
        provinceList = CityAndGradeDataUtil.getProvinceList(this);
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/find/oil_city", RequestMethod.POST);
        // The region name travels as the "province" form field.
        request.add("province", city);
        // Request id 0 routes the reply to case 0 of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void initRecycler() {
        adapter = new TodayOilPriceAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are off, so the list changes only through a new region
        // request.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setAdapter(adapter);
    }


    @OnClick({R.id.ic_back, R.id.city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.city:
                selctCity();
                break;
        }
    }

    private void selctCity() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String select_city = provinceList.get(options1).getPickerViewText();
                // The two checks are independent: a name containing neither suffix is sent as
                // picked.
                city = select_city;
                // Both replaces start from select_city, so for a name ending in 市 the second
                // result wins; a name ending only in 省 is sent without that character.
                if (select_city.contains("省")) {
                    city = select_city.replace("省", "");
                }
                if (select_city.contains("市")) {
                    city = select_city.replace("市", "");
                }
                // The label shows the full picked name while the request carries the stripped one.
                current_city.setText(select_city);
                callHttp();
            }
        }).setTitleText("").setDividerColor(Color.BLACK).setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org).setTextColorCenter(Color.BLACK)
                .setContentTextSize(18).build();
        // JsonBean's getPickerViewText supplies each row's text.
        pvOptions.setPicker(provinceList);
        pvOptions.show();
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("今日油价", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Success here is code 200; any other code only toasts the server's "message".
                    if (jsonObject.optInt("code") == 200) {
                        TodayOildayBean todayOildayBean = gson.fromJson(jsonObject.toString(), TodayOildayBean.class);
                        // The shown time is the device's current time in seconds when the reply
                        // arrives, not a value from the server.
                        current_time.setText("更新时间：" + AppTools.timestampTotime(System.currentTimeMillis()/1000, "yyyy/MM/dd HH:mm"));
                        // Clearing and refilling the shared list, then notifying, keeps the
                        // adapter's reference valid.
                        mList.clear();
                        mList.addAll(todayOildayBean.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code")==200){
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    }else{
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failures toast the exception's message text.
            AppTools.toast(exception.getMessage());
        }

        @Override
        public void onStart(int what) {

        }
    };
}

/*
 * Lists fuel stations near the device's current position, lets the user re-sort them, filter them
 * by fuel grade and start navigation to one. onCreate only starts a LocationUtil fix, and its
 * callback stores the coordinates and street, sends the first query and builds the list with a
 * header of filter buttons. Every query goes through callHttp, which posts lon, lat, status and
 * type from the fields with request id 0, and objectListener then refills mList from the response.
 * The title refresh button, pull-to-refresh, the two sort buttons and the fuel-grade pop-up change
 * status, type or isLoading and then call callHttp again. A row's map action opens a bottom pop-up
 * that hands that station's address and coordinates to MapUtil for one of three map apps.
 */
package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.NearByGasStationBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.LocationUtil;
import com.jalnolio.app.utils.MapUtil;
import com.jalnolio.app.view.adapter.NearGasStationAdapter;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 附近加油站
 */
public class NearbyGasStationAct extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;

    /**
     * Created and started in initLocation; its callback is what drives the first query and the
     * list setup.
     */
    private LocationUtil locationUtil =null;
    private int page = 1;
    /**
     * Passed through as the last flag of each CallServer request. It is set true by the title
     * refresh and the two sort buttons, set false by pull refresh and load more, and left as it is
     * by a fuel-grade pick.
     */
    boolean isLoading = true;
    /**
     * Same list object handed to the adapter's constructor and read by position in showMapPop, so
     * onSucceed refills it in place rather than assigning a new list.
     */
    List<NearByGasStationBean.DataBean> mList = new ArrayList<>();
    /**
     * Last successfully parsed response, kept only as the source of the rows copied into mList.
     */
    private NearByGasStationBean bean;
    private NearGasStationAdapter adapter;
    /**
     * Views inside the list header; they stay null until initRecycler inflates the header, so code
     * touching them must run after that.
     */
    private TextView location_txt, shortest_filter_btn, price_filter_btn, oil_filter_btn;
    double longitude;
    double latitude;
    /**
     * Replaced by the street from the location fix before it is written to location_txt.
     */
    String city = "杭州";
    /**
     * Sort value sent as "status": 1 while shortest_filter_btn is the active button (the starting
     * state), 2 after price_filter_btn is tapped.
     */
    int status = 1;
    /**
     * Fuel-grade code sent as "type"; the starting value is the code the grade pop-up assigns to
     * its second row.
     */
    String type = "E93";
    /**
     * Both pop-ups are recreated on every show and kept in fields so their inner listeners and the
     * go* methods can dismiss the current instance.
     */
    PopWindowUtil menuPop;
    PopWindowUtil mapPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_gas_station);
        ButterKnife.bind(this);
        titleName.setText("附近加油站");
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.shuaxin);
        // No request is sent here; the list only loads once the location callback supplies
        // coordinates.
        initLocation();
    }

    private void initLocation() {
        locationUtil = new LocationUtil();
        locationUtil.startLocate(this);
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double lat, double lgt, AMapLocation aMapLocation) {
                longitude = lgt;
                latitude = lat;
                city = aMapLocation.getStreet();
                Log.e("=====", "city：" + city);
                Log.e("=====", "精度：longitude：" + longitude);
                Log.e("=====", "维度：latitude：" + latitude);
                callHttp();
                initRecycler();
                location_txt.setText(city);
            }
        });
    }


    private void callHttp() {
        // A fresh request is built on each call and reads the current field values, so changing
        // status or type and calling this again is all a filter needs. The id 0 routes the reply
        // to case 0 in objectListener.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/find/oil_local", RequestMethod.POST);
        request.add("lon", longitude);
        request.add("lat", latitude);
        request.add("status", status);
        request.add("type", type);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private void initRecycler() {
        // Adapter receives mList itself, not a copy made here.
        adapter = new NearGasStationAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        // 刷新监听
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                callHttp();
            }
        });
        // Header is inflated without a parent and its buttons are looked up by hand, because they
        // are not in the activity layout that ButterKnife binds.
        View headview = LayoutInflater.from(this).inflate(R.layout.near_gas_station_headview, null);
        location_txt = (TextView) headview.findViewById(R.id.location_txt);
        TextView recharge_oilfees_btn = (TextView) headview.findViewById(R.id.recharge_oilfees_btn);
        shortest_filter_btn = (TextView) headview.findViewById(R.id.shortest_filter_btn);
        price_filter_btn = (TextView) headview.findViewById(R.id.price_filter_btn);
        oil_filter_btn = (TextView) headview.findViewById(R.id.oil_filter_btn);
        // Header is attached to the adapter before the adapter is set on the list.
        adapter.addHeaderView(headview);

        recharge_oilfees_btn.setOnClickListener(this);
        shortest_filter_btn.setOnClickListener(this);
        price_filter_btn.setOnClickListener(this);
        oil_filter_btn.setOnClickListener(this);

        // The index i from the adapter is used directly as an index into mList by showMapPop.
        adapter.setOnItemMapClickListener(new NearGasStationAdapter.OnItemMapClickListener() {
            @Override
            public void onMapClick(int i) {
                showMapPop(i);
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.title_right_btn:
                // Re-runs the query with the current sort and grade; the fields set here do not
                // reset status or type.
                isLoading = true;
                page = 1;
                callHttp();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_oilfees_btn:
                ActivityUtils.push(this, OilCardStraightAct.class);
                break;
            case R.id.shortest_filter_btn:
                // The active sort button gets color_4d4d4d and the other color_999999, then the
                // query is re-sent with status 1.
                shortest_filter_btn.setTextColor(getResources().getColor(R.color.color_4d4d4d));
                price_filter_btn.setTextColor(getResources().getColor(R.color.color_999999));
                isLoading = true;
                status = 1;
                callHttp();
                break;
            case R.id.price_filter_btn:
                // Mirror of the case above: colours swap and status becomes 2.
                shortest_filter_btn.setTextColor(getResources().getColor(R.color.color_999999));
                price_filter_btn.setTextColor(getResources().getColor(R.color.color_4d4d4d));
                isLoading = true;
                status = 2;
                callHttp();
                break;
            case R.id.oil_filter_btn:
                showOilPop();
                break;
        }
    }

    private void showOilPop() {
        menuPop = new PopWindowUtil(this);
        menuPop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                popWindow.setWidth(250);

                // Row order here defines the mapping to type codes in onItemClick below.
                final List<String> stringList = new ArrayList<>();
                stringList.add("90#汽油");
                stringList.add("93#汽油");
                stringList.add("97#汽油");
                stringList.add("0#柴油");
                ListView listview = (ListView) contentView.findViewById(R.id.listview);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(NearbyGasStationAct.this, R.layout.item_text_view, stringList);
                listview.setAdapter(arrayAdapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        oil_filter_btn.setText("" + stringList.get(position));
                        // Position picks the code, e.g. tapping the third row (position 2) sets
                        // type "E97" and shows that row's label on oil_filter_btn. With four rows,
                        // positions 0 to 3 cover every case.
                        if (position == 0) {
                            type = "E90";
                        } else if (position == 1) {
                            type = "E93";
                        } else if (position == 2) {
                            type = "E97";
                        } else if (position == 3) {
                            type = "E0";
                        }
                        // Query is re-sent with the new grade and whatever isLoading value was
                        // last set.
                        callHttp();
                        menuPop.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_oil_type_view).showDropDown(oil_filter_btn);
    }

    private void showMapPop(final int position) {
        mapPop = new PopWindowUtil(this);
        mapPop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                popWindow.setWidth(-1);
                TextView map_baidu = (TextView) contentView.findViewById(R.id.map_baidu);
                TextView map_gaode = (TextView) contentView.findViewById(R.id.map_gaode);
                TextView map_tengxun = (TextView) contentView.findViewById(R.id.map_tengxun);
                TextView cancel_btn = (TextView) contentView.findViewById(R.id.cancel_btn);

                // Address and coordinates are read and parsed while the pop-up is built, so a lat
                // or lon that is not a number throws here before any map choice is shown.
                final String mAddressStr = mList.get(position).getAddress();
                final double lat = Double.parseDouble(mList.get(position).getLat());
                final double lon = Double.parseDouble(mList.get(position).getLon());

                map_baidu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBaiduMap(mAddressStr, lat, lon);
                    }
                });
                map_gaode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goGaodeMap(mAddressStr, lat, lon);
                    }
                });
                map_tengxun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goTengxunMap(mAddressStr, lat, lon);
                    }
                });

                // Cancel only closes the pop-up; the map buttons close it themselves through the
                // go* methods.
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mapPop.dismiss();
                    }
                });

            }
        }).setConView(R.layout.pop_map_select_view).showInBottom(rcyview);
    }

    /**
     * 百度地图
     *
     * @param mAddressStr
     * @param lat
     * @param lon
     */
    private void goBaiduMap(String mAddressStr, double lat, double lon) {
        // The pop-up is closed only when the app is installed; otherwise a toast is shown and the
        // pop-up stays open so another map can be chosen.
        if (MapUtil.isBaiduMapInstalled()) {
            if (mapPop != null) {
                mapPop.dismiss();
            }
            // Passes 0, 0 and null ahead of the station's coordinates and address.
            MapUtil.openBaiDuNavi(this, 0, 0, null, lat, lon, mAddressStr);
        } else {
            Toast.makeText(this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 高德地图
     *
     * @param mAddressStr
     * @param lat
     * @param lon
     */
    private void goGaodeMap(String mAddressStr, double lat, double lon) {
        // Same pattern as goBaiduMap, with its own install check and toast.
        if (MapUtil.isGdMapInstalled()) {
            if (mapPop != null) {
                mapPop.dismiss();
            }
            MapUtil.openGaoDeNavi(this, 0, 0, null, lat, lon, mAddressStr);
        } else {
            Toast.makeText(this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 腾讯地图
     *
     * @param mAddressStr
     * @param lat
     * @param lon
     */
    private void goTengxunMap(String mAddressStr, double lat, double lon) {
        // Same pattern again for the third map app.
        if (MapUtil.isTencentMapInstalled()) {
            if (mapPop != null) {
                mapPop.dismiss();
            }
            MapUtil.openTencentMap(this, 0, 0, null, lat, lon, mAddressStr);
        } else {
            Toast.makeText(this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
        }
    }

    //--------------------------------http 结果回调------------------------
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("附近加油站", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://附近加油站
                    // Only code 200 is treated as success; Gson maps the whole JSON into the bean
                    // and its data replaces the list contents.
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), NearByGasStationBean.class);
                        mList.clear();
                        mList.addAll(bean.getData());
                        // completeRefresh is called on success, on a non-200 code and in onFailed,
                        // so the pull-refresh indicator is always stopped.
                        rcyview.completeRefresh();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        rcyview.completeRefresh();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

                // Id 1 only reports the server message when the code is not 200.
                case 1:
                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Stops the refresh indicator and shows the exception's message as a toast.
            rcyview.completeRefresh();
            AppTools.toast(exception.getMessage());
        }
    };
}

/*
 * Shows the brand hall: one request loads the brand groups, the recommended brands and the brand
 * class names in a single reply. The reply replaces mList, tuijianList and nameList, and names
 * each group from nameList by index. It then rebuilds the four-column recommended grid in the list
 * header and notifies the main adapter. The list is reloaded only by pull-to-refresh, since
 * load-more is disabled.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomeBrandListInfo;
import com.jalnolio.app.bean.HomePintuanInfo;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.BrandListAdapter;
import com.jalnolio.app.shoppingmall.adapter.BrandListChildAdapter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeBrandActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Created in initRecycler; the success handler calls it, so initRecycler must have run before
     * the first reply is handled.
     */
    private BrandListAdapter adapter;
    /**
     * Passed as the last argument of each request; it starts true, and pull-to-refresh sets it to
     * false for all later requests.
     */
    boolean loading = true;
    private int p = 1;
    /**
     * Brand groups shown by the main list; the adapter wraps this instance, so it is refilled in
     * place.
     */
    List<HomeBrandListInfo.ResultBean.BrandCAppBean> mList = new ArrayList<>();
    /**
     * Recommended brands, copied into the header grid by initTuiJianRecycler.
     */
    List<HomeBrandListInfo.ResultBean.BrandRBean> tuijianList = new ArrayList<>();
    private SuperRecyclerView headRecycler;
    private BrandListChildAdapter tuijianAdapter;
    private HomePintuanInfo.ResultBean.PintuanListBean bean;
    /**
     * The same instance is given to the adapter through setNameList, so clearing and refilling it
     * here updates what the adapter sees.
     */
    List<HomeBrandListInfo.ResultBean.BrandClassAppBean> nameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_brand);
        ButterKnife.bind(this);
        titleName.setText("品牌馆");
        // The request is queued before initRecycler creates the adapter and header, and the
        // success handler depends on both.
        callHttp();
        initRecycler();
    }

    /**
     * The single request uses code 0 and sends no parameters, so every refresh reloads the full
     * list.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mallapp.example"+"/Brand/get_list", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("品牌列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        HomeBrandListInfo bean = gson.fromJson(jsonObject.toString(), HomeBrandListInfo.class);
                        // The reply is ignored once rcyview has been unbound.
                        if (rcyview != null) {
                            mList.clear();
                            tuijianList.clear();
                            // All three lists are replaced, not appended, so a refresh never
                            // duplicates groups, recommendations or names.
                            mList.addAll(bean.getResult().getBrand_c_app());
                            tuijianList.addAll(bean.getResult().getBrand_r());
                            rcyview.completeRefresh();
                            nameList.clear();
                            nameList.addAll(bean.getResult().getBrand_class_app());
                            // Each brand group takes its name from the class list at the same
                            // index; groups beyond the end of nameList keep their names
                            // untouched.
                            for (int i = 0; i < mList.size(); i++) {
                                if(i < nameList.size())
                                {
                                    mList.get(i).setName(nameList.get(i).getBrand_value().getBrand_class());
                                }
                            }
                            // Rebuilds the header grid from the new recommendations on every
                            // successful reply.
                            initTuiJianRecycler();
                            adapter.notifyDataSetChanged();

                        }
                    } else {
                        // The refresh indicator is stopped on a rejected reply too, so a pull
                        // gesture never stays spinning.
                        if (rcyview != null) {
                            rcyview.completeRefresh();
                        }
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure also ends the refresh before showing the toast.
            if (rcyview != null) {
                rcyview.completeRefresh();
            }
            AppTools.toast("网络异常");
        }
    };

    private void initRecycler() {
        adapter = new BrandListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        // Load-more is off because the whole list arrives in one reply; onLoadMore is left empty.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The header holds the recommended-brands grid; headRecycler is kept so
        // initTuiJianRecycler can fill it later.
        View headView = LayoutInflater.from(this).inflate(R.layout.brand_head_view, null);
        headRecycler = headView.findViewById(R.id.head_recycler);
        adapter.addHeaderView(headView);
        adapter.setNameList(nameList);
        rcyview.setAdapter(adapter);
    }

    private void initTuiJianRecycler() {
        // Recommended brands are shown four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        headRecycler.setLayoutManager(gridLayoutManager);
        List<HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean> headList = new ArrayList<>();
        headList.clear();
        for (int i = 0; i < tuijianList.size(); i++) {
            // Each recommended brand is copied into a BrandValueBean with its id, picture and
            // gc_id, the type BrandListChildAdapter takes.
            HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean bean = new HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean();
            bean.setBrand_id(tuijianList.get(i).getBrand_id());
            bean.setBrand_pic(tuijianList.get(i).getBrand_pic());
            bean.setGc_id(tuijianList.get(i).getGc_id());
            headList.add(bean);
        }
        // A new adapter is built on every call, so the header always shows the latest tuijianList.
        tuijianAdapter = new BrandListChildAdapter(this, headList);
        headRecycler.setAdapter(tuijianAdapter);

    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}

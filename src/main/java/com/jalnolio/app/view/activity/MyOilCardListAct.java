/*
 * Shows the user's fuel cards in a pull-to-refresh list. The list is requested from the server on
 * every resume and parsed with Gson into a list that the adapter is built from. Tapping a card
 * either returns its fields to the calling activity as a result or opens a detail screen,
 * depending on the int extra read in onCreate. Deleting a card goes through a confirmation dialog
 * and a second request. Both requests share one listener, which tells them apart by request code:
 * 0 for the list and 1 for deletion. A successful deletion triggers a fresh list request.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyPersonalInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.MyOidCardListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyOilCardListAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;

    /**
     * Passed to the adapter and refilled in place by the list response with clear and addAll
     * before notifyDataSetChanged. The click and delete handlers index into it by adapter
     * position.
     */
    List<MyPersonalInfo.DataBean.FuelcardBean> oidLst = new ArrayList<>();
    private MyOidCardListAdapter adapter;
    private String uid = "";
    /**
     * Passed to CallServer as the last argument of each list request. It starts true for the first
     * load and becomes false after the first pull-to-refresh.
     */
    boolean isLoading = true;
    // 1: pick a card and return it to the caller; otherwise open the card detail
    int oidType;
    private AppDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil_card_list);
        ButterKnife.bind(this);
        titleName.setText("我的油卡");
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.tjiaotubiao);
        if (getIntent() != null){
            // Defaults to 0 when the extra is absent, which selects detail mode.
            oidType=getIntent().getIntExtra("oid",0);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the foreground, for example after AddOilCardAct closes, so a card
        // added there can appear in the list.
        callhttp();
        initRecycler();
    }

    /**
     * Sends the token and uid. The reply reaches objectListener under request code 0.
     */
    private void callhttp() {

        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {

        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/Member/index", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("uid", uid);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                ActivityUtils.push(this, AddOilCardAct.class);
                break;
        }
    }

    private void initRecycler() {
        adapter = new MyOidCardListAdapter(this, oidLst);

        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // From now on, list requests pass false as the loading argument.
                isLoading = false;
                callhttp();
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.setOnItemClickListener(new MyOidCardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
               // In pick mode the card id is turned into a String with +"" while the other fields
               // are passed as they are. The activity is then closed with RESULT_OK.
               if (oidType==1){
                   Intent intent=new Intent();
                   intent.putExtra("name",oidLst.get(i).getName());
                   intent.putExtra("num",oidLst.get(i).getCardno());
                   intent.putExtra("imgUrl",oidLst.get(i).getPic());
                   intent.putExtra("oilId",oidLst.get(i).getId()+"");
                   intent.putExtra("oilType",oidLst.get(i).getType());
                   MyOilCardListAct.this.setResult(RESULT_OK,intent);
                   MyOilCardListAct.this.finish();
               }else {
                   Intent intent = new Intent();
                   // Passes the whole card bean as one extra. This putExtra overload accepts only
                   // Parcelable or Serializable values.
                   intent.putExtra("oidlist", oidLst.get(i));
                   ActivityUtils.push(MyOilCardListAct.this, OilCardDetailAct.class, intent);
               }

            }
        });
       adapter.setDelectListener(new MyOidCardListAdapter.OnItemDelectListener() {
            @Override
            public void onItemDelectClick(int i) {
                // Only opens the confirmation dialog. The delete request is sent from its confirm
                // button.
                initDialog(i,"确认删除当前油卡吗？","确定");
            }

        });
        rcyview.setAdapter(adapter);
    }

    /**
     * i is the adapter position of the card. Its id is read from oidLst when confirm is pressed,
     * not when the dialog opens.
     */
    private void initDialog(int i,CharSequence hint,CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();

                // The delete request goes out under request code 1, which routes its reply to the
                // deletion branch of objectListener.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/user/del_fuelcard", RequestMethod.POST);
                request.add("token", OldSharedInfo.getInstance().gettToken());
                request.add("uid", uid);
                request.add("id", oidLst.get(i).getId());

                CallServer.getRequestInstance().add(MyOilCardListAct.this, 1, request, objectListener, true, true);
            }
        },ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        // Holds the most recently parsed list response.
        private MyPersonalInfo info;

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的油卡", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Code 200 means success. Any other code shows the server message and still
                    // stops the refresh spinner.
                    if (jsonObject.optInt("code") == 200) {
                        info = gson.fromJson(jsonObject.toString(), MyPersonalInfo.class);
                        // When data is null, the previous cards stay in the list but the adapter
                        // is still notified.
                        if (null != info.getData()) {
                            oidLst.clear();
                            oidLst.addAll(info.getData().getFuelcard());
                        }
                        adapter.notifyDataSetChanged();
                        rcyview.completeRefresh();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        rcyview.completeRefresh();
                    }
                    break;
                case 1:
                    // After a successful deletion the list is requested again, and the server
                    // message is shown whether or not the deletion succeeded.
                    if (jsonObject.optInt("code") == 200) {
                        callhttp();
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // The exception message is shown and the refresh spinner is stopped.
            AppTools.toast(exception.getMessage());
            rcyview.completeRefresh();
        }
    };

}

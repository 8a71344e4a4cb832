/*
 * Shows a list of shipping companies fetched from the server and lets the user pick one for the
 * calling screen. onCreate binds the views and sends a single POST request. The shared listener
 * parses a successful reply into WuliuGsListBean and passes its company list to initRecycler,
 * which builds an adapter over that list. Tapping a row puts the chosen name and express_id into a
 * result Intent with result code 111 and closes the screen, so the caller must start this screen
 * for a result to receive them.
 */
package com.jalnolio.app.mine.tuikuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.WuliuGsListBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

import org.json.JSONObject;

public class SelectWuLiuListActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.parent_view)
    LinearLayout parentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlgs_list);
        // Binding has to run before titleName is touched, and the later reply relies on
        // recyclerView being bound.
        ButterKnife.bind(this);
        titleName.setText("物流公司");

        callHttp();
    }

    private void callHttp() {
        // The request sends no parameters. The endpoint path is built by joining the base address
        // with "Member" and "return/get_express".
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/" + "Member" + "return/get_express", RequestMethod.POST);
        // Request id 0 is the value onSucceed switches on; this is the only request this screen
        // sends, so case 0 is the only branch handled.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }


    /**
     * One listener is shared by every request this screen queues, and its onStart does nothing.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("选择物流",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only a code of 10000 counts as success. Any other code shows the server's
                    // message as a toast, and the list gets no adapter.
                    if (jsonObject.optInt("code") == 10000) {
                        // The reply is turned back into a JSON string and parsed by Gson, and the
                        // company list sits under getResult().
                        WuliuGsListBean wuliuGsListBean = gson.fromJson(jsonObject.toString(), WuliuGsListBean.class);
                        initRecycler(wuliuGsListBean.getResult().getExpress_list_app());
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request only shows the exception message as a toast.
            AppTools.toast(exception.getMessage());

        }
    };

    /**
     * Each call installs a new layout manager and adapter. The adapter reads straight from the
     * passed list, so the rows and the item count follow its contents.
     */
    private void initRecycler(List<WuliuGsListBean.ResultBean.ExpressListAppBean> express_list_app) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                // The anonymous ViewHolder keeps no references, so each bind looks up wuliu_txt
                // again.
                return new RecyclerView.ViewHolder(LayoutInflater.from(SelectWuLiuListActivity.this).inflate(R.layout.select_wuliu_list_item,viewGroup,false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
                TextView wuliu_txt = viewHolder.itemView.findViewById(R.id.wuliu_txt);
                wuliu_txt.setText(express_list_app.get(position).getExpress_name());
                // The listener is set again on every bind so that it captures the position of the
                // row now shown.
                wuliu_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        intent.putExtra("name",express_list_app.get(position).getExpress_name());
                        // Appending "" turns express_id into a String whatever its type in the
                        // bean, so the caller reads both extras as strings.
                        intent.putExtra("express_id",express_list_app.get(position).getExpress_id()+"");
                        // The result code is 111 rather than RESULT_OK, so the caller has to
                        // compare against 111.
                        setResult(111,intent);
                        finish();

                    }
                });
            }

            @Override
            public int getItemCount() {
                return express_list_app.size();
            }
        });
    }

    /**
     * The back button closes the screen without setting a result.
     */
    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }
}

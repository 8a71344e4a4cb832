/*
 * Runs the recharge screen. It asks the server for the recharge packages, shows them in a
 * three-column grid and lets the user either tap a package or type an amount, where the coin count
 * is the amount times ten. The grid click handler, the text watcher and the network callback all
 * write to the same three fields, money, num and selectPosition. A selectPosition of -1 means a
 * typed amount has priority over the first package. Tapping the submit button forwards num and
 * money to PayAct. Each successful response also writes the star-coin balance back into the
 * SharedInfo cache and shows it.
 */
package com.jalnolio.app.view.activity.zhibou.zhifu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyAccountBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.IntegeralRecordAct;
import com.jalnolio.app.view.adapter.MyAccountAdapter;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAccountAct extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.current_jifen)
    TextView currentJifen;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.login_et_password)
    EditText login_et_password;
    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi;
    @BindView(R.id.comist)
    TextView comist;


    private int page = 1;
    boolean refreshFlag = true;
    boolean loadMoreFlag;
    /**
     * Passed as the last argument of every recharge-list request to CallServer.
     */
    boolean isLoading = true;
    MyAccountAdapter adapter;
    /**
     * Replaced by the server's list on each successful response, and read by index when a grid
     * cell is clicked.
     */
    List<MyAccountBean.ContentBean.ListBean> mList = new ArrayList<>();
    PopWindowUtil menuPop;
    /**
     * Holds the index of the tapped package, or -1 once a valid amount has been typed. It starts
     * at 0, so the first response fills in package 0.
     */
    private int selectPosition = 0;
    /**
     * The price string sent to PayAct. It is null or empty when nothing usable has been chosen,
     * and submit is blocked in that case.
     */
    private String money;
    /**
     * The coin count that goes with money. It comes either from the package or from the typed
     * amount times ten.
     */
    private int num;

    /**
     * ButterKnife must bind before initRecycler, which uses rcyview. initRecycler must build the
     * adapter before callHttp, because the response handler writes into the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        titleName.setText("充值");
        finishBtn.setVisibility(View.GONE);

        initRecycler();

        callHttp();

        // Shows the cached balance at once, and a successful response later overwrites it.
        currentJifen.setText(SharedInfo.getInstance().getUserInfo().getContent().getUser().getStar_coin_num() + "星币");


        login_et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty field changes nothing. This matters because a grid click clears the
                // field, which fires this watcher with empty text, and the chosen package has to
                // survive that.
                if (TextUtils.isEmpty(s.toString().trim())){
                }else{
                    // Typing takes precedence over the grid. The highlight is cleared, and -1 also
                    // stops the next response from resetting money to the first package.
                    selectPosition = -1;
                    adapter.setSelectPo(selectPosition);
                    adapter.notifyDataSetChanged();
                    String edi = s.toString().trim();
                    int coins;
                    try {
                        // For example "25" gives 250 coins. Text that is not a whole int, such as
                        // "2.5", throws and goes to the catch.
                        coins = Integer.valueOf(edi)*10;
                    } catch (NumberFormatException e) {
                        // Clearing money makes submit refuse. num and the button label keep their
                        // previous values.
                        money = null;
                        tv_jinbi.setText("");
                        return;
                    }
                    tv_jinbi.setText(coins + "");
                    money = edi;
                    num = coins;
                    comist.setText("立即充值" + money + "元");
                }


            }
        });
    }

    /**
     * Requests the list again on every resume, so the balance refreshes after the user comes back
     * from another screen. On first launch, onCreate and onResume each send a request.
     */
    @Override
    protected void onResume() {
        super.onResume();

        callHttp();

    }

    /**
     * 充值列表
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example" + Constants.api_recharge_list, RequestMethod.POST);
        // Request code 0 sends the response to case 0 of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();
            Log.e("我的账户", jsonObject.toString());
            Gson gson = new Gson();

            // Only request code 0 is handled, and any other code is ignored.
            switch (what) {
                case 0:

                    try {
                        // The body is parsed into MyAccountBean only when result.success is true.
                        // Otherwise the server's msg is shown as a toast.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            MyAccountBean bean = gson.fromJson(jsonObject.toString(), MyAccountBean.class);
                            mList = bean.getContent().getList();
                            // The first entry becomes the default amount unless a typed amount is
                            // in place. An empty list throws IndexOutOfBoundsException here, and
                            // that exception is not caught by the JSONException handler.
                            if (selectPosition != -1) {
                                money = mList.get(0).getPrice();
                                num = mList.get(0).getNum();
                                comist.setText("立即充值" + money + "元");
                            }
                            // The adapter's data is swapped for the same list object as mList, so
                            // grid positions line up with the indexes the click handler reads.
                            adapter.mData = mList;
                            adapter.notifyDataSetChanged();
                            // Stores the server balance in the shared user cache, so the next
                            // onCreate starts from the updated value.
                            SharedInfo.getInstance().getUserInfo().getContent().getUser().setStar_coin_num(bean.getContent().getUser().getStar_coin_num());
                            currentJifen.setText(SharedInfo.getInstance().getUserInfo().getContent().getUser().getStar_coin_num() + "星币");

                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;


            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows the exception's message as the only feedback for a failed request.
            AppTools.toast(exception.getMessage());
        }
    };


    /**
     * Builds a three-column grid with pull-to-refresh and load-more turned off, so the whole
     * package list comes from a single response.
     */
    private void initRecycler() {
        adapter = new MyAccountAdapter(this, mList);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);

        rcyview.setLayoutManager(mGridLayoutManager);


        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);

        adapter.setOnItemClickListener(new MyAccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap overrides any typed amount. Clearing the text fires the watcher with empty
                // input, which leaves this selection in place.
                selectPosition = position;
                money = mList.get(position).getPrice();
                num = mList.get(position).getNum();
                login_et_password.setText("");
                tv_jinbi.setText("");
                comist.setText("立即充值" + money + "元");

            }
        });
        rcyview.setAdapter(adapter);
    }


    /**
     * finish_btn is hidden in onCreate, and its case does nothing.
     */
    @OnClick({R.id.ic_back, R.id.finish_btn, R.id.comist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                break;
            case R.id.comist:
                // money is empty before the list loads and before anything is typed, or when the
                // typed amount is not a whole number.
                if (TextUtils.isEmpty(money)){
                    AppTools.toast("请输入或选择充值金额");
                    return;
                }
                // PayAct receives num as an int extra and money as a String extra.
                Intent intent = new Intent();
                intent.putExtra("num", num);
                intent.putExtra("money", money);
                ActivityUtils.push(this, PayAct.class, intent);
                break;
        }
    }

    /**
     * Builds a popup anchored under finishBtn. Each entry opens IntegeralRecordAct with its own
     * type code, 0, 3, 1, 2 or 4, and its own title, then closes the popup.
     */
    private void showMeduchPop() {
        menuPop = new PopWindowUtil(this);
        menuPop.setWidthSize(WindowManager.LayoutParams.WRAP_CONTENT);
        menuPop.setOnViewClickListener(
                new PopWindowUtil.ContentView() {
                    @Override
                    public void getContentView(View contentView, PopWindowUtil popWindow) {
                        popWindow.setFocusable(true);
                        TextView jifen_record = (TextView) contentView.findViewById(R.id.jifen_record);
                        TextView recharge_record = (TextView) contentView.findViewById(R.id.recharge_record);
                        TextView qingzhuang_record = (TextView) contentView.findViewById(R.id.qingzhuang_record);
                        TextView touzhu_record = (TextView) contentView.findViewById(R.id.touzhu_record);
                        TextView shop_record = (TextView) contentView.findViewById(R.id.shop_record);

                        jifen_record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent();
                                intent.putExtra("type", 0);
                                intent.putExtra("title", "全部记录");
                                ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class, intent);

                                // Dismissing after push closes the menu behind the screen that was
                                // just opened.
                                menuPop.dismiss();
                            }
                        });
                        recharge_record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent();
                                intent.putExtra("type", 3);
                                intent.putExtra("title", "储值记录");
                                ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class, intent);

                                menuPop.dismiss();
                            }
                        });
                        qingzhuang_record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent();
                                intent.putExtra("type", 1);
                                intent.putExtra("title", "清账记录");
                                ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class, intent);

                                menuPop.dismiss();
                            }
                        });

                        touzhu_record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent();
                                intent.putExtra("type", 2);
                                intent.putExtra("title", "投注记录");
                                ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class, intent);
                                menuPop.dismiss();
                            }
                        });
                        shop_record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent();
                                intent.putExtra("type", 4);
                                intent.putExtra("title", "商城记录");
                                ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class, intent);

                                menuPop.dismiss();
                            }
                        });
                    }
                })
                .setConView(R.layout.pop_menu_view)
                .showDropDown(finishBtn);
    }


}

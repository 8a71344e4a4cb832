/*
 * Lists the user's bank cards and lets them pick one or delete several. A list request (what 0)
 * fills mList, which BankListAdapter displays, and a delete request (what 1) reloads page 1 on
 * success. The title button toggles edit mode, which switches the adapter into selection mode and
 * swaps the add-card row for a bottom bar holding select-all and delete. When opened with the
 * select_bank extra, tapping a card returns its details as the activity result.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.BankInfoBean1;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.BankListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡管理页面
 */
public class MyBankListActivity extends BaseActivity {

    /**
     * Page number sent with each list request; on 1 the reply replaces the list, on higher pages
     * it is appended.
     */
    int p = 1;
    /**
     * Passed as the last argument of the list request; it starts true, and refresh, load-more and
     * the reload after a delete set it false before calling callHttp.
     */
    boolean loading = true;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    List<BankInfoBean1.ContentBean> mList = new ArrayList<>();
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    private BankListAdapter adapter;
    /**
     * Last list reply; item taps read card data from it by position.
     */
    private BankInfoBean1 bean;
    @BindView(R.id.delete_btn)
    TextView delete_btn;
    private AppDialog hintDialog;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.add_bank)
    LinearLayout add_bank;
    /**
     * Comma-separated ids of the selected cards, rebuilt by getDelectId before each delete.
     */
    private String delectId;
    private boolean select_bank;
    private int select_id;
    /**
     * Whether select-all is on; it picks the tv_all icon and which way the next tap flips every
     * card.
     */
    private Boolean allType = false;


    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_list);
        ButterKnife.bind(this);
        titleName.setText("银行卡管理");
        finishBtn.setText("编辑");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setTextColor(getResources().getColor(R.color.color_F03D73));
        // Defaults to false, in which case tapping a card does nothing.
        select_bank = getIntent().getBooleanExtra("select_bank", false);
        initRecycler();
        // onResume runs right after onCreate and also calls callHttp, so the first display sends
        // two list requests.
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example" + Constants.api_userBank_list, RequestMethod.POST);
        request.add("page", p);
        // Twenty cards per page.
        request.add("page_size", 20);

        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private void initRecycler() {
        adapter = new BankListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        // With pull refresh and load more both turned off, the listener below is not triggered by
        // the list, so p normally stays 1.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1, so its reply replaces the list.
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                p++;
                loading = false;
                callHttp();
            }
        });
        adapter.setOnItemClickListener(new BankListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, ImageView view) {
                if (select_bank) {
                    // Reads from bean, the latest page reply, at the tapped position; with only
                    // page 1 loaded this lines up with mList.
                    BankInfoBean1.ContentBean getBankInfo = bean.getContent().get(i);
                    Intent intent = new Intent();
                    intent.putExtra("bankLogo", getBankInfo.getImage());
                    // bankLogo and image_bg both carry getImage, while the separate logo extra
                    // carries getLogo.
                    intent.putExtra("image_bg", getBankInfo.getImage());
                    intent.putExtra("bankName", getBankInfo.getBank_name());
                    intent.putExtra("bankNum", getBankInfo.getCardno());
                    intent.putExtra("bankId", getBankInfo.getId());
                    intent.putExtra("logo", getBankInfo.getLogo());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        adapter.setItemCancelClickListener(new BankListAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int i) {
                // Flips one card's select flag, which getDelectId later reads to build the delete
                // ids.
                mList.get(i).setSelect(!mList.get(i).getSelect());
                adapter.notifyDataSetChanged();
            }
        });
        rcyview.setAdapter(adapter);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("银行卡列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            bean = gson.fromJson(jsonObject.toString(), BankInfoBean1.class);
                            // The whole update is skipped if the bound list view is null.
                            if (rcyview != null) {
                                // Page 1 replaces the list; a later page is appended only when it
                                // has entries.
                                if (p == 1) {
                                    mList.clear();
                                    mList.addAll(bean.getContent());
                                    rcyview.completeRefresh();
                                } else {
                                    if (bean.getContent().size() > 0)
                                        mList.addAll(bean.getContent());
                                    rcyview.completeLoadMore();
                                }
                                //默认不选中银行卡
                                for (int i = 0; i < mList.size(); i++) {
                                    // Runs over the whole list, not only the new page, so every
                                    // reload drops any earlier selection, including after a
                                    // delete.
                                    mList.get(i).setSelect(false);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // After a successful delete the list is reloaded from page 1, which
                            // also clears the selections.
                            p = 1;
                            loading = false;
                            callHttp();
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
            // Shown for any failed request, whether list or delete.
            AppTools.toast("网络异常");
        }
    };

    /**
     * With type 1 the confirm button runs deleteBank; cancel only dismisses the dialog.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        deleteBank();
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    @OnClick({R.id.finish_btn, R.id.ic_back, R.id.add_bank, R.id.tv_all, R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_btn:
                // isClearing true means the list is not in edit mode; entering edit mode with no
                // cards is refused, while leaving it always works.
                if (isClearing && mList.size() == 0) {
                    AppTools.toast("暂无可编辑的银行卡");
                    return;
                }
                delealWithBottom();
                break;
            case R.id.ic_back:
                finish();
                break;
            case R.id.add_bank:
                ActivityUtils.push(this, AddBankActivity.class);
                break;
            case R.id.tv_all:
                // When select-all is on, a tap clears every card; otherwise it selects every card,
                // and the icon is swapped to match.
                if (allType) {//取消全选
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(false);
                    }
                    allType = false;
                    tv_all.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.select_quan1), null, null, null);
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(true);
                    }
                    allType = true;
                    tv_all.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.select_quan2), null, null, null);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete_btn:
                // Deletion only happens if the user confirms this dialog.
                initDialog(1, "确定要删除该银行卡吗", "确定");
                break;
        }
    }

    private void deleteBank() {
        // Must run first because it fills delectId from the current selections.
        getDelectId();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example" + Constants.api_userBank_del, RequestMethod.POST);
        request.add("ids", delectId);

        // What code 1 routes the reply to the delete branch of objectListener.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    /**
     * Example: cards with ids 4, 7 and 9, with the first and third selected, give "4," at index 0
     * and then "4,9" at index 2, where no comma follows because it is the last index; no selection
     * leaves "".
     */
    private void getDelectId() {
        delectId = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSelect()) {
                // The id is taken from adapter.mData at the same index as the mList flag, so both
                // lists must stay in the same order; the adapter was built over mList.
                delectId =delectId +adapter.mData.get(i).getId();
                if (i != adapter.mData.size() - 1)
                    delectId = delectId +",";
            }
        }
    }

    /**
     * true means not editing and the title button reads "编辑"; delealWithBottom flips it.
     */
    private boolean isClearing = true;

    private void delealWithBottom() {
        // Passes the state before the flip, so true turns adapter edit mode on and false turns it
        // off.
        adapter.setBianJi(isClearing);
        adapter.notifyDataSetChanged();
        if (isClearing) {
            finishBtn.setText("完成");
            isClearing = false;
            add_bank.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.VISIBLE);
        } else {
            finishBtn.setText("编辑");
            isClearing = true;
            add_bank.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, for example from AddBankActivity, using the
        // current p and loading values.
        callHttp();
    }
}

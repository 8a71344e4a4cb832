/*
 * Shows the detail screen for one plan. The plan id arrives as an int intent extra; when present,
 * a POST request fetches the detail, and Gson parses the JSON into a PlanDetailBean stored in
 * bean. A single shared listener tells responses apart by request code: 0 is the detail load, 1 is
 * following the author and 2 is buying, and a success for codes 1 and 2 reloads the detail. Each
 * successful load fills the author header, the status badge, the pay button state and a recycler
 * whose header view shows team entries and the author's other plans. The pay button opens a popup
 * where a quantity is chosen and then submitted with the plan id.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PlanDetailBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.LogUtils;
import com.jalnolio.app.view.adapter.PlanDetailAdapter;
import com.jalnolio.app.view.adapter.PlanDetailTeamAdapter;
import com.jalnolio.app.view.adapter.PlanDetailTeamAdapter2;
import com.jalnolio.app.view.customview.ChangeTextViewSpace;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.umeng.socialize.utils.ContextUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PlanDetailActivity extends AppCompatActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.care_txt)
    TextView careTxt;
    @BindView(R.id.expert_icon)
    ImageView expertIcon;
    @BindView(R.id.expert_name)
    TextView expertName;
    @BindView(R.id.title_view)
    RelativeLayout titleView;
    @BindView(R.id.plan_state)
    TextView planState;
    @BindView(R.id.content)
    ChangeTextViewSpace content;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.need_integral)
    TextView needIntegral;
    @BindView(R.id.r2)
    RelativeLayout r2;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.pay_integral)
    TextView payIntegral;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.rel_view)
    RelativeLayout rel_view;
    /**
     * -1 means no id extra was supplied; then no request is ever sent and the views keep their
     * layout defaults.
     */
    private int id = -1;
    /**
     * Null until the first successful detail response; setHeadData and the follow click check it,
     * while setTitleData relies on it being set.
     */
    private PlanDetailBean bean;
    private View head_view;
    PlanDetailAdapter adapter;

    boolean isLoading = true;
    boolean loading = true;
    private PopWindowUtil pop;
    private EditText input_num_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_detail2);
        ButterKnife.bind(this);
        // A missing extra yields -1, which skips the request below.
        id = getIntent().getIntExtra("id", -1);
        titleName.setText("方案详情");
        if (id != -1) {
            callHttp();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    private void callHttp() {
        // Request code 0 in the call below routes the response to the detail branch of
        // objectListener.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.sample-app.example/plan/details", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("id", id);
        CallServer.getRequestInstance().add(PlanDetailActivity.this, 0, request, objectListener, true, isLoading);
    }

    private AppDialog hintDialog;

    /**
     * Builds and shows a confirm dialog whose confirm label is ensuere; on confirm, type 2 opens
     * the login screen and any other type only closes the dialog.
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
                    case 2:
                        ActivityUtils.push(PlanDetailActivity.this, Login2Act.class);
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

    private void setTitleData() {
        // Called only from the code 0 branch right after bean is parsed, so bean's data, member
        // and plan are read with no null checks.
        expertName.setText(bean.getData().getMember().getUsername());
        Glide.with(this).load(bean.getData().getMember().getHead()).transform(new GlideRoundTransform(this, 50)).error(R.mipmap.app_logo).into(expertIcon);
        // isFollow 0 shows the follow prompt in the accent style; any other value shows the
        // followed state in gray.
        if (bean.getData().getMember().getIsFollow() == 0) {
            careTxt.setText("+关注");
            careTxt.setTextColor(getResources().getColor(R.color.zhuti_org));
            careTxt.setBackground(getResources().getDrawable(R.drawable.rec_yellow_bg));
        } else {
            careTxt.setText("已关注");
            careTxt.setTextColor(getResources().getColor(R.color.bid_gray));
            careTxt.setBackground(getResources().getDrawable(R.drawable.rec_hui_bg_20));
        }
        PlanDetailBean.DataBean.PlanBean planBean = bean.getData().getPlan();
        // The formatted start time appears only in the deadline text used for match states 1 and
        // 2.
        String startime = AppTools.timestampTotime(planBean.getStartTime(), "yyyy-MM-dd HH:mm");
        // Match state is checked before isWin. States 1, 2, 4 and 5 each get fixed text, and only
        // other states fall through to the win badge, where isWin 0 means not won and any other
        // value means won.
        if (planBean.getMatchState() == 1) {
            planState.setTextColor(getResources().getColor(R.color.color_FFD74439));
            planState.setBackground(null);
            planState.setText("截至日期: " + startime);
        } else if (planBean.getMatchState() == 2) {
            planState.setTextColor(getResources().getColor(R.color.color_FFD74439));
            planState.setBackground(null);
            planState.setText("截至日期: " + startime);
        } else if (planBean.getMatchState() == 4) {
            planState.setTextColor(getResources().getColor(R.color.color_FFD74439));
            planState.setBackground(null);
            planState.setText("该方案已取消");
        } else if (planBean.getMatchState() == 5) {
            planState.setText("兑奖中");
            planState.setTextColor(getResources().getColor(R.color.white));
            planState.setBackground(getResources().getDrawable(R.drawable.btn_zhuti_yuan_30));
        } else if (planBean.getIsWin() == 0) {
            planState.setText("未中");
            planState.setTextColor(getResources().getColor(R.color.color_666666));
            planState.setBackground(getResources().getDrawable(R.drawable.bg_bid_yuan));
        } else {
            planState.setText("中");
            planState.setTextColor(getResources().getColor(R.color.white));
            planState.setBackground(getResources().getDrawable(R.drawable.bg_red_yuan));
        }
        content.setText(planBean.getTitle());
        content.setSpacing(3);
        time.setText(planBean.getTime());
        // Cost is shown as the plan's money value followed by the points label, e.g. 20 becomes 20
        // plus that label.
        needIntegral.setText(planBean.getMoney() + "积分");
    }

    private void initRecycler() {
        // Runs after each successful detail response, so a new adapter and header view are built
        // every time and replace the previous ones on rcyview.
        adapter = new PlanDetailAdapter(PlanDetailActivity.this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both turned off here.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                callHttp();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The header is inflated without a parent and filled before it is attached, so setHeadData
        // sees the bean that was just parsed.
        head_view = LayoutInflater.from(ContextUtil.getContext()).inflate(R.layout.plan_detail_headview2, null);
        setHeadData();
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);
    }

    private void setHeadData() {
        TextView recomand_txt = head_view.findViewById(R.id.recomand_txt);
        TextView other_plan = head_view.findViewById(R.id.other_plan);
        RecyclerView team_recy = head_view.findViewById(R.id.team_recy);
        // bean is null only before the first successful load; in that case the header views stay
        // empty.
        if (bean != null) {
            PlanDetailBean.DataBean.MemberBean memberBean = bean.getData().getMember();
            PlanDetailBean.DataBean.PlanBean planBean = bean.getData().getPlan();
            // Plan type 2 uses the second team adapter; every other type uses the first adapter,
            // which also receives the type.
            if (planBean.getPlanType() == 2) {
                PlanDetailTeamAdapter2 imageAdapter = new PlanDetailTeamAdapter2(bean.getData().getPlan().getList(), this);
                team_recy.setLayoutManager(new LinearLayoutManager(PlanDetailActivity.this));
                team_recy.setAdapter(imageAdapter);
            } else {
                PlanDetailTeamAdapter imageAdapter = new PlanDetailTeamAdapter(bean.getData().getPlan().getList(), this, bean.getData().getPlan().getPlanType());
                team_recy.setLayoutManager(new LinearLayoutManager(PlanDetailActivity.this));
                team_recy.setAdapter(imageAdapter);
            }
            recomand_txt.setText(bean.getData().getPlan().getRecommend());
            // The header line shows the author's name and, in parentheses, the number of other
            // plans; five plans give (5).
            other_plan.setText(memberBean.getUsername() + "其他在售方案(" + bean.getData().getPlans().size() + ")");
            planBean.getList();
        }
    }

    @OnClick({R.id.ic_back, R.id.care_txt, R.id.pay_btn, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.care_txt:
                // The follow request needs the author's id, so it is sent only once the detail has
                // loaded; code 1 routes the reply to the follow branch.
                if (bean != null && bean.getData() != null) {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.sample-app.example/member/follow", RequestMethod.POST);
                    request.add("token", OldSharedInfo.getInstance().gettToken());
                    request.add("id", bean.getData().getMember().getId());
                    CallServer.getRequestInstance().add(PlanDetailActivity.this, 1, request, objectListener, true, true);
                }
                break;
            case R.id.pay_btn:
              // Only opens the quantity popup; the purchase request is sent from the popup's
              // confirm button.
              showPayPop();
                break;
        }
    }

    /**
     * Holds the author's other plans. The adapter is built on this same list, which is cleared and
     * refilled in place on each load.
     */
    List<PlanDetailBean.DataBean.PlansBean> mList = new ArrayList<>();
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Each response is read as JSON: code 1 means success, and otherwise the str message
            // is shown as a toast.
            JSONObject jsonObject = response.get();
            LogUtils.e("方案详情", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        // The whole response is mapped by Gson, so PlanDetailBean's field names
                        // must match the JSON keys.
                        bean = gson.fromJson(jsonObject.toString(), PlanDetailBean.class);
                        payIntegral.setText("" + bean.getData().getPlan().getMoney());
                        setTitleData();
                        // isPay 0 turns the pay button gray and makes it unclickable; any other
                        // value restores the red style and clicks. This runs after ButterKnife
                        // attached the listener, so this flag decides whether a click reaches
                        // onViewClicked.
                        if (bean.getData().getIsPay() == 0) {
                            payBtn.setBackground(getResources().getDrawable(R.drawable.grid_solid_circle2));
                            payBtn.setClickable(false);
                            payBtn.setFocusable(false);
                        } else {
                            payBtn.setBackground(getResources().getDrawable(R.drawable.red_solid_circle2));
                            payBtn.setClickable(true);
                            payBtn.setFocusable(true);
                        }

                        mList.clear();
                        mList.addAll(bean.getData().getPlans());
                        initRecycler();
                        rcyview.completeRefresh();
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        // After a successful follow, the detail is fetched again so the follow
                        // label shows the new isFollow value.
                        callHttp();
                        AppTools.toast(jsonObject.optString("str"));
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 1) {
                        // A successful purchase closes the popup and reloads, so the pay button
                        // and header reflect the new state.
                        if (pop != null) pop.dismiss();
                        callHttp();
                        AppTools.toast(jsonObject.optString("str"));
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failed request, whatever its code, gets the same network-error toast and is
            // not retried.
            AppTools.toast("网络异常");
        }
    };

    private void showPayPop(){
        // A new popup is built on each call; pop always points to the latest one, which cancel and
        // a successful purchase dismiss.
        pop = new PopWindowUtil(this);
        pop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtil popWindow) {
                TextView add_btn = contentView.findViewById(R.id.add_btn);
                TextView sub_btn = contentView.findViewById(R.id.sub_btn);
                popWindow.setFocusable(true);
                TextView confirm_btn = contentView.findViewById(R.id.confirm_btn);
                // Kept in a field so toPay can read the entered quantity after confirm is pressed.
                input_num_edit = contentView.findViewById(R.id.input_num_edit);
                SpannableString ss = new SpannableString("请输入您要买的数量");//定义hint的值
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(10, true);//设置字体大小 true表示单位是dp
                // The span runs from index 0 to the end of the hint, so only the placeholder text
                // is resized, not the typed number.
                ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                input_num_edit.setHint(new SpannedString(ss));
                contentView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop.dismiss();
                    }
                });
                confirm_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toPay();
                    }
                });
                add_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The current text is parsed on every press, so a manual edit is picked
                        // up; empty text counts as 0 and non-numeric text makes parseInt throw.
                        String num = input_num_edit.getText().toString();
                        count = num.isEmpty() ? 0 : Integer.parseInt(num);
                        count += 1;
                        input_num_edit.setText("" + count);
                    }
                });
                sub_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String num = input_num_edit.getText().toString();
                        int count = num.isEmpty() ? 0 : Integer.parseInt(num);
                        // The decrement happens before the check, so 1 is the lowest value that
                        // can be set; pressing at 1 shows a toast and leaves the text as it was.
                        // This count is a local variable, so the field is not changed.
                        if (--count < 1) {
                            AppTools.toast("已经不能再减了");
                        } else {
                            input_num_edit.setText("" + count);
                        }
                    }
                });
            }
        }).setConView(R.layout.pay_pop_view).showInCenter(rel_view);
    }
    /**
     * The quantity last set by the add button or by toPay; it is sent as payCount.
     */
    private int count;

    private void toPay() {
        // When no popup has been created yet, the current value of the count field is sent
        // unchanged.
        if (input_num_edit != null) {
            // The text is trimmed before the empty check, so input made only of spaces is rejected
            // with a prompt.
            String num = input_num_edit.getText().toString().trim();
            if (num.isEmpty()) {
                AppTools.toast("请输入您要买的数量");
                return;
            }
            count = Integer.parseInt(num);
        }
        Log.e("=====", "count: " + count);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.sample-app.example/plan/buy", RequestMethod.POST);
        request.add("id", id);
        request.add("payCount", count);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // Request code 2 routes the reply to the purchase branch of objectListener.
        CallServer.getRequestInstance().add(PlanDetailActivity.this, 2, request, objectListener, true, true);
    }
}

/*
 * Shows the details of one lending project, with its terms and the borrower's personal and
 * business facts. The project id is read from the host activity's intent when the view is created.
 * Each onResume posts that id, with the saved token, to project/project_details. objectListener
 * parses a code-1 reply into info and, for request 0, setInfo copies its fields into the
 * ButterKnife-bound views. Views are bound in onCreateView and released in onDestroyView.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.AssetDetailsBean;
import com.jalnolio.app.bean.HuiFuBean;
import com.jalnolio.app.bean.ProductDetailInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.adapter.ProductDetaiImgAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

/**
 * 项目详情
 */
public class ProductDtailFragment extends SupportFragment {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.product_intro_txt)
    TextView productIntroTxt; //项目简述
    @BindView(R.id.loan_account)
    TextView loanAccount;//分期金额
    @BindView(R.id.loan_days)
    TextView loanDays;//分期期限
    @BindView(R.id.apr)
    TextView apr; //项目预期年化收益率
    @BindView(R.id.value_date_txt)
    TextView valueDateTxt; //起息日期
    @BindView(R.id.loan_use_intro)
    TextView loanUseIntro; //借款用途
    @BindView(R.id.purpose_loan_txt)
    TextView purposeLoanTxt; //借款用途简述
    @BindView(R.id.payment_resource_txt)
    TextView paymentResourceTxt; //还款来源简述
    @BindView(R.id.danbao_intro_txt)
    TextView danbaoIntroTxt; //担保分析简述
    @BindView(R.id.shesu_intro_txt)
    TextView shesuIntroTxt; //法律诉讼简述
    @BindView(R.id.fengxian_intro_txt)
    TextView fengxianIntroTxt; //风险控制简述
    @BindView(R.id.anquandengji_txt)
    TextView anquandengjiTxt; //安全等级
    @BindView(R.id.borrower_name)
    TextView borrowerName;//借款人姓名
    @BindView(R.id.borrower_name2)
    TextView borrowerName2;//借款人姓名
    @BindView(R.id.borrower_sex)
    TextView borrowerSex;//借款人性别
    @BindView(R.id.borrower_sex2)
    TextView borrowerSex2;//借款人性别
    @BindView(R.id.borrower_age)
    TextView borrowerAge;//借款人年龄
    @BindView(R.id.borrower_age2)
    TextView borrowerAge2;//借款人年龄
    @BindView(R.id.borrower_isjob)
    TextView borrowerIsjob;//当前是否在职
    @BindView(R.id.borrower_work)
    TextView borrowerWork;//工作
    @BindView(R.id.borrower_erea)
    TextView borrowerErea;//所在地区
    @BindView(R.id.borrower_location)
    TextView borrowerLocation;//住址
    @BindView(R.id.borrower_huji)
    TextView borrowerHuji;//户口归属地
    @BindView(R.id.borrower_caiwu_intro_txt)
    TextView borrowerCaiwuIntroTxt;//借款人财务
    @BindView(R.id.borrower_chufa_intro_txt)
    TextView borrowerChufaIntroTxt;//借款人处罚
    @BindView(R.id.borrower_idcard)
    TextView borrowerIdcard;//借款人身份证号
    @BindView(R.id.borrower_overdue_time)
    TextView borrowerOverdueTime;//逾期次数
    @BindView(R.id.borrower_education)
    TextView borrowerEducation; //学历
    @BindView(R.id.rongziqingkuang)
    TextView rongziqingkuang; //融资情况
    @BindView(R.id.fuzhaiqingkuang)
    TextView fuzhaiqingkuang; //负债情况
    @BindView(R.id.shouruqingkuang)
    TextView shouruqingkuang; //收入情况
    @BindView(R.id.zhengxin_intro_txt)
    TextView zhengxinIntroTxt; //征信情况
    @BindView(R.id.loan_agreement_view)
    AutoLinearLayout loanAgreementView;
    @BindView(R.id.prodetail_detail_view)
    LinearLayout prodetailDetailView;
    @BindView(R.id.buy_buy)
    TextView buyBuy;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.huankuan_type_intro)
    TextView huankuanTypeIntro; //还款类型
    @BindView(R.id.business_scope_txt)
    TextView businessScopeTxt; // 经营范围
    @BindView(R.id.regist_account)
    TextView registAccount; // 注册资本
    @BindView(R.id.suoshuhangye)
    TextView suoshuhangye; // 所属行业
    @BindView(R.id.daibiaoren)
    TextView daibiaoren; // 法人代表
    @BindView(R.id.sex_icon)
    ImageView sexIcon; // 借款人头像

    AssetDetailsBean.DataBean bean;
    Unbinder unbinder;
    /**
     * Project id sent to the server; it is empty until onCreateView reads the intent.
     */
    private String id = "";
    private String id2 = "";
    private HuiFuBean huiFuBean;
    private ProductDetailInfo info;
    private ProductDetaiImgAdapter mAdapter;
    private List<ProductDetailInfo.DataBean.ImgListBean> imgList = new ArrayList<>();

    /**
     * The arguments bundle stays empty because the project id comes from the activity intent, not
     * from arguments.
     */
    public static ProductDtailFragment newInstance() {
        Bundle args = new Bundle();

        ProductDtailFragment fragment = new ProductDtailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_product_dtail, container, false);
        // Binding must come before any bound view is used, such as titleName on the next line.
        // unbinder is kept so onDestroyView can release these references.
        unbinder = ButterKnife.bind(this, view);
        titleName.setText("项目介绍");
        Intent intent = getActivity().getIntent();
        // The id stays empty when there is no intent. If the intent lacks project_id,
        // getStringExtra yields null and id becomes null.
        if (intent != null) {
            id = intent.getStringExtra("project_id");
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again on every resume, so the details refresh each time the screen comes back
        // into view.
        callHttp();

    }

    private void callHttp() {
        Log.e("=======", "id: " + id);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.p2plend.example/" + "project/project_details", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // The what value 0 passed below is the value onSucceed switches on to call setInfo.
        request.add("id", id);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("借款人信息", jsonObject.toString());

            Gson gson = new Gson();
            if (jsonObject.optInt("code") == 1) {
                // Only a code-1 reply is parsed: an error reply's data need not be an object.
                info = gson.fromJson(jsonObject.toString(), ProductDetailInfo.class);
                // Only request 0 is sent here, so other what values would be parsed but not shown.
                switch (what) {
                    case 0:
                        if (info != null) {
                            setInfo();
                        }
                        break;
                }

            } else {
                // A code other than 1 shows the server's str text and leaves the views as they
                // were.
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };


    /**
     * Fills the views from info.getData(); it is called only after a successful parse that gave a
     * non-null info.
     */
    private void setInfo() {

        productIntroTxt.setText(info.getData().getInvest_direction());//项目简述描述
        borrowerName.setText(info.getData().getFinancing()); // 借款人姓名
        // Server numbers get unit suffixes. For example, an amount of 5000 shows as 5000元 and a
        // duration of 30 shows as 30天.
        loanAccount.setText(info.getData().getAmount() + "元"); //分期金额
        huankuanTypeIntro.setText(info.getData().getPayType());//还款类型
        loanDays.setText(info.getData().getDuration() + "天");//分期期限
        loanUseIntro.setText(info.getData().getUses());//借款用途
        // A user_interest of 8.5 shows as 8.5%.
        apr.setText(info.getData().getUser_interest() + "%"); //预期年化收益率
        // The value date is fixed text rather than a server field.
        valueDateTxt.setText("T(满标日)+0天"); //起息日
        paymentResourceTxt.setText(info.getData().getRepaymentSourceDescr()); //还款来源
        registAccount.setText(info.getData().getRegMoney());
        daibiaoren.setText(info.getData().getRepresent());
        businessScopeTxt.setText(info.getData().getArea());
        suoshuhangye.setText(info.getData().getCategory());
        danbaoIntroTxt.setText(info.getData().getEnsureAna()); //担保分析
        fengxianIntroTxt.setText(info.getData().getRisk());//风险控制描述
        anquandengjiTxt.setText(info.getData().getRiskLevel()); //安全等级

        // The ID number is set only when StringUtil reports it non-empty; an empty value leaves
        // the layout's own text in place.
        if (!StringUtil.isEmpty(info.getData().getIdcard())) {
            String idcard = info.getData().getIdcard() + "";
            borrowerIdcard.setText(idcard);
        }
        borrowerLocation.setText(info.getData().getLocation());
        borrowerEducation.setText(info.getData().getDegree());
        borrowerWork.setText(info.getData().getJob());
        // Appending an empty string hands setText a string rather than a number; the same age
        // fills both age views.
        borrowerAge.setText(info.getData().getAge() + "");
        borrowerAge2.setText(info.getData().getAge() + "");
        // Province and city are joined with one space, so province A and city B show as A B.
        borrowerHuji.setText(info.getData().getProvince() + " " + info.getData().getCity());
        // A have_record of "1" shows 有 in the employment view; any other value shows 无.
        if (info.getData().getHave_record().equals("1")) {
            borrowerIsjob.setText("有");
        } else {
            borrowerIsjob.setText("无");
        }
        // purposeLoanTxt repeats the uses value already shown in loanUseIntro.
        purposeLoanTxt.setText(info.getData().getUses());

        // Only a sex of 1 picks 男 and the man avatar; every other value, 0 included, picks 女 and
        // the woman avatar.
        if (info.getData().getSex() == 1) {
            borrowerSex.setText("男");
            borrowerSex2.setText("男");
            sexIcon.setImageResource(R.mipmap.heads_icon_man);
        } else {
            borrowerSex.setText("女");
            borrowerSex2.setText("女");
            sexIcon.setImageResource(R.mipmap.heads_icon_women);
        }



    }


    @OnClick({ R.id.ic_back})
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler, and it passes the activity to
        // ActivityUtils.pop.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(getActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. ButterKnife clears the @BindView fields here, so they must not
        // be touched until the next onCreateView binds them again.
        unbinder.unbind();
    }
}

/*
 * Shows the oil-card direct recharge screen. On create it posts the user's id, token, page and
 * gt_money, then fills the amount grid, the bound-card header and the coupon count from the reply.
 * Picking an amount sets price, sorcePrice, sparePrice and gt_money, then sends the request again
 * to refresh the lists and the coupon count. Card and coupon choices come back through
 * onActivityResult and overwrite the same fields. The recharge button reads those fields into an
 * OrderInfoBean for PayAct. It needs a parsed reply in bean, a non-empty oilId and a chosen
 * amount.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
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
import com.jalnolio.app.bean.OidCardStraightBean;
import com.jalnolio.app.bean.OrderInfoBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.adapter.OidCardStraightAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OilCardStraightAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView title_right_btn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.add_oidcard)
    TextView addOidcard;
    @BindView(R.id.get_oidcard)
    TextView getOidcard;
    @BindView(R.id.no_oidcard_view)
    LinearLayout noOidcardView;
    @BindView(R.id.oidcard_name)
    TextView oidcardName;
    @BindView(R.id.oidcard_num)
    TextView oidcardNum;
    @BindView(R.id.oid_icon)
    ImageView oid_icon;
    @BindView(R.id.have_oidcard_view)
    RelativeLayout haveOidcardView;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.economy_txt)
    TextView economy_txt;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.my_coupon_view)
    LinearLayout my_coupon_view;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;


    /**
     * Built over mList itself, so the reply handler refills mList in place and notifies the
     * adapter; putting a new list object in mList would leave the adapter showing the old one.
     */
    private OidCardStraightAdapter adapter;
    /**
     * Amount options shown in the grid; an item is looked up by the clicked position.
     */
    List<OidCardStraightBean.DataBean.OilBean> mList = new ArrayList<>();
    /**
     * Bound cards from the last reply; only the entry at index 0 is shown and used for oilId and
     * oilType.
     */
    List<OidCardStraightBean.DataBean.MemberOilBean> memberOilBeanList = new ArrayList<>();


    private String uid;
    /**
     * Passed to CallServer.add as its last argument; it is true for the first request and set
     * false when an amount is picked, so every later request sends false.
     */
    boolean isLoading = true;
    /**
     * Nothing here changes it, so each request asks for page 1 with page_size 10.
     */
    int page = 1;
    /**
     * Null until a reply with code 200 is parsed; the coupon and recharge handlers check it.
     */
    private OidCardStraightBean bean;
    /**
     * Sent with every request; 0.0 until an amount is picked, then that amount's original price.
     */
    private double gt_money;
    /**
     * The picked amount; null until the first grid click, and the coupon and recharge buttons
     * refuse to go on while it is null.
     */
    private OidCardStraightBean.DataBean.OilBean oilSelectInfo;
    /**
     * Amount payable: the discounted price, less the coupon value once a coupon is chosen; it
     * becomes the order price.
     */
    private double price;
    /**
     * Product id for the picked amount; it uses the first item id when oilType is 1 and the other
     * id for any other type, including 0 when no card is known.
     */
    private int oil_item_id;
    /**
     * Comes from the first bound card in initData or from the card chosen in the list screen.
     */
    private int oilType;
    /**
     * An empty string means no card, and recharge stops with a toast.
     */
    private String oilId = "";
    /**
     * Reset to "" on every amount pick, so a coupon chosen for an earlier amount is not carried
     * over.
     */
    private String coupon_id = "";
    /**
     * Original price of the picked amount; it is the base for sparePrice and is sent to the coupon
     * screen.
     */
    private double sorcePrice;
    /**
     * Saving shown to the user, always sorcePrice minus price.
     */
    private double sparePrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_straight);

        // Must run before the setText and setVisibility calls, since the bound view fields are
        // null until then.
        ButterKnife.bind(this);
        titleName.setText("油卡直充");
        title_right_btn.setVisibility(View.GONE);

        callHttp();
        // Creates the adapter that the reply handler refills and notifies.
        initRecycler();
    }

    private void callHttp() {
        // Without stored user info no request is sent, bean stays null and the grid stays empty.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/index/oil", RequestMethod.POST);
            // Read again on each call, so a reload uses the currently stored member id.
            uid = OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_id();
            request.add("uid", uid);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("page", page);
            request.add("page_size", 10);
            request.add("gt_money", gt_money);
            // The what value 0 is the one matched by case 0 in onSucceed.
            CallServer.getRequestInstance().add(OilCardStraightAct.this, 0, request, objectListener, true, isLoading);
        } else {
            AppTools.toast("您尚未登录，请先登录");
        }

    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("油卡直充", jsonObject.toString());
            Gson gson = new Gson();
            //解析
            switch (what) {
                case 0:
                    // Only code 200 is parsed; any other code leaves bean and both lists unchanged
                    // without a message.
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), OidCardStraightBean.class);
                        // The message toast is shown only when rcyview is null, not when the code
                        // is wrong.
                        if (rcyview != null) {
                            // Clearing and refilling both lists keeps the adapter's list object
                            // the same.
                            mList.clear();
                            memberOilBeanList.clear();
                            mList.addAll(bean.getData().getOil());
                            memberOilBeanList.addAll(bean.getData().getMember_oil());
                            rcyview.completeRefresh();
                            // initData runs on every reload, including the one started by an
                            // amount pick, so it resets oilId and oilType to the first bound card
                            // each time.
                            initData();
                            // Notified after initData, once the header and coupon count are
                            // already updated.
                            adapter.notifyDataSetChanged();
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    }
                    break;
                default:
                    break;

            }
        }

        // Failures are ignored: no toast, and the lists keep what they held.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    /**
     * An empty card list shows the add/get-card panel and leaves oilId and oilType as they were.
     */
    private void initData() {
        if (memberOilBeanList.size() > 0) {
            haveOidcardView.setVisibility(View.VISIBLE);
            noOidcardView.setVisibility(View.GONE);
            oidcardName.setText(memberOilBeanList.get(0).getName());
            oidcardNum.setText(memberOilBeanList.get(0).getCardno());
            oilId = memberOilBeanList.get(0).getId() + "";
            oilType = memberOilBeanList.get(0).getType();
            // Falls back to the bundled mipmap image when the picture URL fails to load.
            Glide.with(this).load(memberOilBeanList.get(0).getPic()).error(R.mipmap.shiyou2).into(oid_icon);
        } else {
            haveOidcardView.setVisibility(View.GONE);
            noOidcardView.setVisibility(View.VISIBLE);
        }
        // Replaces any selected-coupon text set in onActivityResult with the count from the reply.
        couponCount.setText(bean.getData().getCoupon() + "张");

    }

    private void initRecycler() {
        adapter = new OidCardStraightAdapter(this, mList);
        // Lays the amount options out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rcyview.setLayoutManager(gridLayoutManager);
        // Pull-to-refresh and load-more are both off, so the grid only changes through callHttp.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        adapter.setOnItemClickListener(new OidCardStraightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                oilSelectInfo = mList.get(position);
                // Both prices arrive as strings; a non-numeric value throws NumberFormatException
                // from this click handler.
                price = Double.parseDouble(oilSelectInfo.getDis_price());
                sorcePrice = Double.parseDouble(oilSelectInfo.getPrice());
                coupon_id = "";
                //油卡选择的商品id
                if (oilType == 1) {
                    oil_item_id = oilSelectInfo.getOil_item_id();
                } else {
                    oil_item_id = oilSelectInfo.getZsy_oil_item_id();
                }
                // For example, an original price of 100 and a discounted price of 98 give
                // sparePrice = 100 − 98 = 2.
                sparePrice = sorcePrice - price;
                moneyAll.setText("总计： ￥" + AppTools.scienceTurnNum(price));
                economy_txt.setText("(省" + AppTools.scienceTurnNum(sparePrice) + "元)");
                // The reload sends this amount's original price as gt_money, and its reply updates
                // the coupon count for the picked amount.
                gt_money = sorcePrice;
                isLoading = false;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Code 100 is the card list opened from the bound-card header; every other code,
            // including 200 from the coupon screen, takes the coupon branch. resultCode is not
            // checked.
            if (requestCode == 100) {
                //选择油卡
                String name = data.getStringExtra("name");
                String num = data.getStringExtra("num");
                String imgUrl = data.getStringExtra("imgUrl");
                // These values are in place before the item-id step, so they stay set even if that
                // step throws.
                oilId = data.getStringExtra("oilId");
                oilType = data.getIntExtra("oilType", 0);
                haveOidcardView.setVisibility(View.VISIBLE);
                noOidcardView.setVisibility(View.GONE);
                oidcardName.setText(name);
                oidcardNum.setText(num);
                Glide.with(this).load(imgUrl).error(R.mipmap.shiyou2).into(oid_icon);
                // If no amount has been picked, oilSelectInfo is null here and the exception ends
                // the block after the header has already been updated.
                if (oilType == 1) {
                    oil_item_id = oilSelectInfo.getOil_item_id();
                } else {
                    oil_item_id = oilSelectInfo.getZsy_oil_item_id();
                }
            } else {
                //选择优惠券回调
                coupon_id = data.getStringExtra("coupon_id");
                // The coupon value arrives as a string; a null data Intent or a missing or
                // non-numeric money extra throws and is caught below.
                double useMoney = (Double.parseDouble(data.getStringExtra("money")));
                // The coupon is taken off the discounted price, e.g. 98 − 10 = 88, and the saving
                // grows from 2 to 12.
                price = Double.parseDouble(oilSelectInfo.getDis_price()) - useMoney;
                sparePrice = sorcePrice - price;
                // useMoney is a double, so a value of 10 shows as "10.0".
                couponCount.setText("已选" + useMoney + "元优惠券");
                moneyAll.setText("总计： ￥" + AppTools.scienceTurnNum(price));
                economy_txt.setText("(省" + AppTools.scienceTurnNum(sparePrice) + "元)");

            }
        } catch (Exception e) {

        }
    }


    /**
     * title_right_btn is listed but has no case, so its click does nothing; it is also hidden in
     * onCreate.
     */
    @OnClick({R.id.ic_back, R.id.title_right_btn, R.id.add_oidcard, R.id.get_oidcard, R.id.have_oidcard_view, R.id.recharge, R.id.my_coupon_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back://返回键
                ActivityUtils.pop(this);
                break;
            case R.id.add_oidcard://添加油卡
                ActivityUtils.push(this, AddOilCardAct.class);
                break;
            case R.id.my_coupon_view:  //我的优惠券
                // Opens the coupon screen only after a reply with a non-zero coupon count and
                // after an amount has been picked.
                if (bean != null && bean.getData().getCoupon() != 0) {
                    if (oilSelectInfo == null) {
                        AppTools.toast("请选择充值金额");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(this, SelectCouponAct.class);
                    intent.putExtra("use_num", 0);
                    intent.putExtra("class_type", 2);
                    // The original price is sent, not the discounted one.
                    intent.putExtra("price", sorcePrice + "");
                    // The result arrives in the else branch of onActivityResult.
                    startActivityForResult(intent, 200);
                } else {
                    AppTools.toast("暂无优惠券");
                }

                break;
            case R.id.get_oidcard://领取油卡
                ActivityUtils.push(this, GetOilCardAct.class);
                break;
            case R.id.have_oidcard_view://已绑定的油卡
                Intent intent = new Intent();
                intent.setClass(this, MyOilCardListAct.class);
                intent.putExtra("oid", 1);
                // The result with code 100 sets the shown card, oilId and oilType.
                startActivityForResult(intent, 100);

                break;
            case R.id.recharge: //充值
                // The checks run in this order, so only the first unmet condition is reported.
                if (bean == null) {
                    AppTools.toast("系统异常，请重新登陆尝试");
                    return;
                }
                if (StringUtil.isEmpty(oilId)) {
                    AppTools.toast("请添加油卡");
                    return;
                }
                if (oilSelectInfo == null) {
                    AppTools.toast("请选择充值金额");
                    return;
                }

                Log.e("======", "oil_item_id: " + oil_item_id);
                OrderInfoBean orderInfoBean = new OrderInfoBean();
                orderInfoBean.setOil_id(oilId);
                // price already includes any coupon deduction, while amount is the original price
                // string of the picked option.
                orderInfoBean.setPrice(price + "");
                orderInfoBean.setAmount(oilSelectInfo.getPrice() + "");
                orderInfoBean.setType("1");
                orderInfoBean.setTotal_periods("1");
                orderInfoBean.setSale("0");
                orderInfoBean.setCoupon_id(coupon_id);
                orderInfoBean.setOil_item_id(oil_item_id + "");
                // Points value taken from the last parsed reply.
                orderInfoBean.setIntegral(bean.getData().getIntegral() + "");

                Intent infoIntent = new Intent();
                infoIntent.putExtra("cardOrderInfo", orderInfoBean);
                ActivityUtils.push(OilCardStraightAct.this, PayAct.class, infoIntent);
                break;
        }
    }


}

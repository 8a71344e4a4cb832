/*
 * Shows a fuel-card claim page and turns the user's choices into an order for the payment screen.
 * On creation it posts the stored token to the server with request code 0. The shared listener
 * parses the reply into info, shows the first returned address and calls initData to draw both
 * cards and the postage of the selected one. Tapping a card, the address panel or the plan row
 * updates the fields type, address_id and the package values. The address and plan rows work
 * through onActivityResult. The confirm button reads all of these fields, builds an OrderInfoBean
 * and pushes PayAct with it.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.OidCardRecieveBean;
import com.jalnolio.app.bean.OrderInfoBean;
import com.jalnolio.app.bean.ProductDetailBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.ConsigeeAddressListAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetOilCardAct extends AppCompatActivity {

    @BindView(R.id.economy_txt)
    TextView economyTxt;

    private ProductDetailBean bean;
    @BindView(R.id.postfee_txt)
    TextView postfee_txt;
    @BindView(R.id.rl_view)
    RelativeLayout rl_view;
    PopWindowUtils popWindowUtils;
    @BindView(R.id.get_rule_txt)
    TextView getRuleTxt;
    /**
     * Both ids come from the package picker's result; at confirm, oilType decides which one is
     * sent.
     */
    private int oil_item_id;
    private int zsy_oil_item_id;
    /**
     * 1 selects the first fuel card and any other value selects the second; callbacks pass this
     * field to initData, so the choice survives a reload.
     */
    int type = 1;
    private String packageId;
    private double packageMoney;
    private double sparePrice;
    private double sorcePrice;
    private int month;
    private String sale;
    /**
     * An empty string means no address is chosen, and confirm tests for exactly "". It is set to
     * the first address's id whenever a load returns at least one address.
     */
    private String address_id="";
    private String oilId;
    /**
     * Filled by initData from the selected card; postageFee stays "0" until a response with cards
     * arrives.
     */
    private String num = "0";
    private String postageFee = "0";
    private String yuechongMoney = "";
    @BindView(R.id.no_Address_view)
    RelativeLayout noAddressView;
    @BindView(R.id.have_Address_view)
    RelativeLayout haveAddressView;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;

    @BindView(R.id.consignee_name)
    TextView consigneeName;
    @BindView(R.id.consignee_phone)
    TextView consigneePhone;
    @BindView(R.id.consignee_address)
    TextView consigneeAddress;
    @BindView(R.id.kapian1_select)
    ImageView kapian1Select;
    @BindView(R.id.kapian1_icon)
    ImageView kapian1Icon;
    @BindView(R.id.kapian2_select)
    ImageView kapian2Select;
    @BindView(R.id.kapian2_icon)
    ImageView kapian2Icon;
    @BindView(R.id.product_old_price)
    TextView productOldPrice;
    @BindView(R.id.kapian1_rest)
    TextView kapian1_rest;
    @BindView(R.id.kapian2_rest)
    TextView kapian2_rest;
    @BindView(R.id.card_num)
    TextView cardNum;
    @BindView(R.id.ce_r2)
    AutoLinearLayout ceR2;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.select_oidpac)
    TextView select_oidpac;
    @BindView(R.id.confirm_exchange_btn)
    TextView confirmExchangeBtn;
    private String coupon_id;
    private int jifen;
    private int count;
    private int count1;
    private int id;
    Unbinder unbinder;
    @BindView(R.id.select_plan)
    RelativeLayout selectPlan;

    /**
     * Request code for the address list; the package picker uses the literal 200 instead, and
     * onActivityResult tells the two apart by these values.
     */
    private final int CHANGE_ADDRESS = 100;
    private OidCardRecieveBean info;
    /**
     * Addresses from the latest response; cleared before refilling so a reload after an address
     * change does not append duplicates.
     */
    List<OidCardRecieveBean.DataBean.AddressBean> list = new ArrayList<>();
    /**
     * Replaced by the picker's "integral" extra, which becomes null if the picker did not set it.
     */
    private String integral = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getoidcard_view);
        // Binding must happen before titleName is used, since every @BindView field is null until
        // then; the Unbinder is kept so onDestroy can release the views.
        unbinder = ButterKnife.bind(this);
        titleName.setText("领取油卡");

        callHttp();
    }


    /**
     * Shared by every request this screen sends; the what argument is the code given to
     * CallServer.add, and only 0 is handled.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            Log.e("领取油卡: ", jsonObject.toString());
            // The check is on the code field inside the JSON body, not on the HTTP status; any
            // other code shows the server's message and leaves the screen unchanged.
            if (jsonObject.optInt("code") == 200) {
                switch (what) {
                    case 0:
                        info = gson.fromJson(jsonObject.toString(), OidCardRecieveBean.class);
                        list.clear();
                        list.addAll(info.getData().getAddress());
                        // Only index 0 is used as the default; with three addresses returned, the
                        // first is shown and its id becomes address_id.
                        if (list.size() > 0) {
                            noAddressView.setVisibility(View.GONE);
                            haveAddressView.setVisibility(View.VISIBLE);
                            consigneeName.setText(list.get(0).getName());
                            consigneePhone.setText(list.get(0).getPhone() + "");
                            // Province, city and county are joined with no separator, and a single
                            // space comes before the street part.
                            consigneeAddress.setText(list.get(0).getProvince() + list.get(0).getCity() + list.get(0).getCounty() + " " + list.get(0).getAddress());
                            address_id = list.get(0).getId() + "";
                        } else {
                            noAddressView.setVisibility(View.VISIBLE);
                            haveAddressView.setVisibility(View.GONE);
                        }

                        // Redraws with the card selected before reloading, as the type field and
                        // the check marks keep that choice.
                        initData(type);
                        break;
                }
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }


        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A transport failure only shows the exception text; info keeps its previous value,
            // which is null on the first load.
            AppTools.toast(exception.toString());
        }
    };

    /**
     * 领取油卡详情
     **/
    private void callHttp() {
        // Without a stored user the request is never sent, so info stays null and a later confirm
        // stops at the info check.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.demo-live.example/index/oil_receive", RequestMethod.POST);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            // What = 0 routes the reply to case 0 in objectListener.
            CallServer.getRequestInstance().add(this, 0, request, objectListener,
                    true, true);
        }else {
            AppTools.toast("您尚未登录，请先登录");
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHANGE_ADDRESS:
                // Only a successful return reloads the whole page, so any address added or changed
                // in the list shows up as the new first address.
                if (resultCode == RESULT_OK) {
                    callHttp();
                }

                break;
            case 200:
                // Unlike the address case, the result code is not checked; any return that carries
                // data replaces the package fields, with 0 used for numeric extras that are
                // missing.
                if (data != null) {
                    packageMoney = data.getDoubleExtra("packageMoney", 0);
                    sparePrice = data.getDoubleExtra("sparePrice", 0);
                    sorcePrice = data.getDoubleExtra("sorcePrice", 0);
                    month = data.getIntExtra("month", 0);
                    oil_item_id = data.getIntExtra("oil_item_id", 0);
                    zsy_oil_item_id = data.getIntExtra("zsy_oil_item_id", 0);
                    packageId = data.getStringExtra("packageId");
                    sale = data.getStringExtra("sale");
                    yuechongMoney = data.getStringExtra("yuechongMoney");
                    coupon_id = data.getStringExtra("coupon_id");
                    integral = data.getStringExtra("integral");

                    // A double concatenates with its decimal, so packageMoney 99 shows as "￥99.0".
                    productOldPrice.setText("￥" + packageMoney);
                    moneyAll.setText("总计： ￥" + packageMoney);
                    economyTxt.setText("(省" + sparePrice+"\u5143"+")");
                    // For example, yuechongMoney "100" and month 12 give "月充100  12个月".
                    select_oidpac.setText("月充"+ yuechongMoney + "  " + month + "个月");
                }
                break;
        }
    }

    /**
     * Does nothing when info is null or the card list is empty. Otherwise it shows the stock and
     * picture of entries 0 and 1. It then copies the number, type, id and postage of the entry
     * chosen by the parameter into the fields that confirm reads.
     */
    private void initData(int type) {
        if (info != null) {
            if (info.getData().getFuelcard().size() > 0) {
                OidCardRecieveBean.DataBean.FuelcardBean bean;
                oilId = "" + info.getData().getFuelcard().get(0).getId();
                kapian1_rest.setText("剩余" + info.getData().getFuelcard().get(0).getNum() + "张");
                kapian2_rest.setText("剩余" + info.getData().getFuelcard().get(1).getNum() + "张");
                // Glide falls back to nodata_img when a picture fails to load.
                Glide.with(this).load(info.getData().getFuelcard().get(0).getPic()).error(R.mipmap.nodata_img).into(kapian1Icon);
                Glide.with(this).load(info.getData().getFuelcard().get(1).getPic()).error(R.mipmap.nodata_img).into(kapian2Icon);
                // A parameter of 1 picks entry 0 and any other value picks entry 1, mirroring the
                // field type.
                if (type == 1) {
                    bean = info.getData().getFuelcard().get(0);
                } else {
                    bean = info.getData().getFuelcard().get(1);
                }
                num = "" + bean.getNum();
                oilType = bean.getType();
                oilId = "" + bean.getId();
                postageFee = "" + bean.getPostage();
                // For example, a postage of 10 shows as "10元".
                postfee_txt.setText(postageFee+"元");

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate; after this every bound view field is null.
        unbinder.unbind();
    }

    /**
     * Card type from the server for the selected card; before any card loads it is 0, which makes
     * confirm send zsy_oil_item_id.
     */
    private int oilType;

    /**
     * Called through the listeners that the generated binding installs on each listed view; the id
     * decides the action.
     */
    @OnClick({R.id.kapian1_icon, R.id.kapian2_icon, R.id.confirm_exchange_btn, R.id.no_Address_view, R.id.ic_back, R.id.have_Address_view, R.id.get_rule_txt,R.id.select_plan})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.select_plan:
                intent=new Intent(this,OilCardPackageAct.class);
                // The extra and the request code are both 200, matching the case that reads the
                // package result.
                intent.putExtra("intentType",200);
                startActivityForResult(intent,200);
                break;

            case R.id.kapian1_icon:
                // type is set before redrawing so that a later reload through callHttp keeps this
                // card; the two check icons are always set in opposite states.
                type=1;
                kapian1Select.setImageResource(R.mipmap.icon_check_true);
                kapian2Select.setImageResource(R.mipmap.icon_check_false);
                initData(1);

                break;
            case R.id.kapian2_icon:
                type=2;
                kapian1Select.setImageResource(R.mipmap.icon_check_false);
                kapian2Select.setImageResource(R.mipmap.icon_check_true);
                initData(2);
                break;

            // Both address views open the same list in order mode; the result comes back under
            // CHANGE_ADDRESS.
            case R.id.no_Address_view:
                intent = new Intent(GetOilCardAct.this, ConsigeeAddressListAct.class);
                intent.putExtra("is_order", true);
                startActivityForResult(intent, CHANGE_ADDRESS);
                break;
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.have_Address_view:
                intent = new Intent(GetOilCardAct.this, ConsigeeAddressListAct.class);
                intent.putExtra("is_order", true);
                startActivityForResult(intent, CHANGE_ADDRESS);
                break;
            case R.id.confirm_exchange_btn:
                // The checks run in this order: address, then package, then loaded data; the first
                // one that fails shows its toast and ends the click.
                if (address_id.equals("")) {
                    AppTools.toast("请先设置默认地址");
                    return;
                }
                if (StringUtil.isEmpty(packageId)) {
                    AppTools.toast("请先选择套餐");
                    return;
                }
                if (info == null) {
                    AppTools.toast("系统异常，请重新登陆尝试");
                    return;
                }
                // For any card type other than 1, the second item id from the package picker is
                // sent instead of the first; oil_item_id itself is kept for a later confirm.
                int itemId = oil_item_id;
                if (oilType != 1) {
                    itemId = zsy_oil_item_id;
                }

                Log.e("======", "oil_item_id: " + itemId);
                // oilId fills both oil_id and type, the quantity is fixed at "1", and price and
                // money both carry packageMoney; PayAct receives the bean under the key
                // "getOilcardInfo".
                OrderInfoBean orderInfoBean = new OrderInfoBean();
                orderInfoBean.setOil_id(oilId);
                orderInfoBean.setPrice(packageMoney + "");
                orderInfoBean.setAmount(yuechongMoney+"");
                orderInfoBean.setType(oilId);
                orderInfoBean.setTotal_periods(month + "");
                orderInfoBean.setSale(sale);
                orderInfoBean.setCoupon_id(coupon_id);
                orderInfoBean.setIntegral(integral);
                orderInfoBean.setAddr_id(address_id);
                orderInfoBean.setTitle("领取油卡");
                orderInfoBean.setNum("1");
                orderInfoBean.setMoney(packageMoney + "");
                orderInfoBean.setPostage(postageFee);
                orderInfoBean.setOil_item_id(itemId + "");
                Intent intent2 = new Intent();
                intent2.putExtra("getOilcardInfo", orderInfoBean);
                ActivityUtils.push(GetOilCardAct.this, PayAct.class, intent2);


                break;
            case R.id.get_rule_txt:
                // The rules page opens in WebViewMarkAct, which is given the page address and
                // title as extras.
                intent = new Intent();
                intent.putExtra("url", "https://api.demo-live.example/index/html5/id/5");
                intent.putExtra("title", "领取规则");
                ActivityUtils.push(GetOilCardAct.this, WebViewMarkAct.class, intent);
                break;
        }
    }

    /**
     * Builds a centred popup from pop_rule_view over rl_view and reassigns popWindowUtils on each
     * call; the exit button dismisses it through that field.
     */
    private void showPop() {
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View view, final PopWindowUtils popWindow) {
                TextView tv1 = view.findViewById(R.id.content);
                TextView title = view.findViewById(R.id.title);
                View exitBtn = view.findViewById(R.id.exit_btn);


                exitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindowUtils.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_rule_view).showInCenter(rl_view);


    }
}

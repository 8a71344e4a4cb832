/*
 * Screen for creating or editing a consignee address: it loads the province/city/area tree from
 * the server, shows it in a three-level options picker, and posts the form to an add or edit
 * endpoint. onCreate binds views, requests the area tree (request what 1), prefills the form from
 * an optional addressInfo intent extra, and wires the click handlers. Both HTTP replies go through
 * the single objectListener, which branches on the what value: 1 fills the area lists and 0
 * handles the save result. The picker reads provinceList, so it only has entries after the what 1
 * reply has arrived. city_id, area_id and is_default are shared state, written by the prefill, the
 * picker and the default toggle and read by callHttp.
 */
package com.jalnolio.app.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.AddressInfo;
import com.jalnolio.app.bean.ConsigeeAddressListInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SoftKeyboardUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 添加收货地址界面
 */

public class AddAddressAct extends BaseActivity {
    @BindView(R.id.consignee_name)
    EditText consigneeName;
    @BindView(R.id.consignee_phone)
    EditText consigneePhone;
    @BindView(R.id.consignee_detail_address)
    EditText consigneeDetailAddress;
    @BindView(R.id.postcode_edit)
    EditText postcodeEdit;
    @BindView(R.id.set_default_btn)
    ImageView setDefaultBtn;
    @BindView(R.id.consignee_address)
    TextView consignee_address;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    /**
     * Either 0 or 1 once set, and sent as address_is_default; the edit prefill and the check image
     * toggle keep it matching the image shown.
     */
    private int is_default;
    boolean flag = true;
    OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    /**
     * Stays -1 unless initData receives an addressInfo extra, when it takes the intent's
     * address_edit_flag; only the value 1 turns a save into an edit.
     */
    int address_edit_flag = -1;
    private String mobile;
    Unbinder unbinder;
    /**
     * Taken from the add_addr_flag extra (0 when absent); when it is 1, a successful save calls
     * finish().
     */
    private int add_addr_flag;
    /**
     * The address being edited, passed as a Serializable extra; null when adding a new address.
     */
    private ConsigeeAddressListInfo.ResultBean.AddressListBean addressInfo;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        unbinder = ButterKnife.bind(this);

        // initData overwrites this title with the edit title when an address was passed in, so
        // this call must run before it.
        titleName.setText("添加收货地址");
        callGetAddressInfoHttp();
        initData();
        initEvent();
    }

    //网络请求
    private void callGetAddressInfoHttp() {
        // Uses what 1, so objectListener parses the reply as the area tree; the reply arrives
        // asynchronously, after initData and initEvent have run.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example" + Constants.API_Area_Info, RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private void initData() {
        if (getIntent().getSerializableExtra("addressInfo") != null) {
            addressInfo = (ConsigeeAddressListInfo.ResultBean.AddressListBean) getIntent().getSerializableExtra("addressInfo");
            consigneeName.setText(addressInfo.getAddress_realname());
            consigneePhone.setText(addressInfo.getAddress_mob_phone() + "");
            consignee_address.setText(addressInfo.getArea_info());
            consigneeDetailAddress.setText(addressInfo.getAddress_detail());
            // Because the ids are prefilled, an edit saved without reopening the picker resends
            // the address's original city and area.
            area_id = addressInfo.getArea_id() + "";
            city_id = addressInfo.getCity_id() + "";
            is_default = Integer.parseInt(addressInfo.getAddress_is_default());
            address_edit_flag = getIntent().getIntExtra("address_edit_flag", -1);
            titleName.setText("编辑收货地址");
            // Re-derives is_default from the string flag ("1" gives 1, anything else 0) and shows
            // the matching check image.
            changeDefautBtn();
        }
        // add_addr_flag is only assigned when the extra is present and non-zero, so it otherwise
        // stays 0.
        if (getIntent().getIntExtra("add_addr_flag", 0) != 0) {
            add_addr_flag = getIntent().getIntExtra("add_addr_flag", 0);
        }

    }


    /**
     * 改变默认地址按钮
     */
    private void changeDefautBtn() {
        if (addressInfo.getAddress_is_default().equals("1")) {
            setDefaultBtn.setImageResource(R.mipmap.icon_check_true);
            is_default = 1;
        } else {
            setDefaultBtn.setImageResource(R.mipmap.icon_check_false);
            is_default = 0;
        }
    }

    private void initEvent() {

        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.pop(AddAddressAct.this);
            }
        });
        setDefaultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current state is read back from the image itself: its ConstantState is
                // compared with those of the two check resources, and is_default flips to match
                // the new image. An image that matches neither leaves both the image and
                // is_default unchanged.
                Drawable.ConstantState isImg = getResources().getDrawable(R.mipmap.icon_check_true).getConstantState();
                Drawable.ConstantState noImg = getResources().getDrawable(R.mipmap.icon_check_false).getConstantState();
                if (setDefaultBtn.getDrawable().getConstantState().equals(isImg)) {
                    setDefaultBtn.setImageResource(R.mipmap.icon_check_false);
                    is_default = 0;
                } else if (setDefaultBtn.getDrawable().getConstantState().equals(noImg)) {
                    setDefaultBtn.setImageResource(R.mipmap.icon_check_true);
                    is_default = 1;
                }
            }
        });
        consignee_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard first so it does not cover the picker.
                SoftKeyboardUtil.hideSoftKeyboard(AddAddressAct.this);
                selctCity();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHttp();
            }
        });

    }

    private void callHttp() {
        // The checks run in order and only the first failure is toasted. For example, a filled
        // name with a 10-digit phone shows the phone prompt and sends nothing. The phone is only
        // checked for exactly 11 characters after trimming.
        String mobile = consigneePhone.getText().toString().trim();
        String user_name = consigneeName.getText().toString().trim();
        String address = consignee_address.getText().toString().trim();
        String address_detail = consigneeDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(user_name)) {
            AppTools.toast("请输入收货人姓名");
        } else if (mobile.length() != 11) {
            AppTools.toast("请输入收货手机号码");
        } else if (TextUtils.isEmpty(address)) {
            AppTools.toast("请选择收货地址");
        } else if (TextUtils.isEmpty(address_detail)) {
            AppTools.toast("请输入详细地址");
        } else {
            // Chooses the endpoint; any flag value other than 1, including the default -1, posts a
            // new address.
            if (address_edit_flag == 1) {
                url = "memberaddress/address_edit";
            } else {
                url = "memberaddress/address_add";
            }
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/" + url, RequestMethod.POST);
            if (address_edit_flag == 1) {
                // Only edits carry address_id; addressInfo is non-null here because the flag can
                // only be 1 after initData has loaded it.
                request.add("address_id", addressInfo.getAddress_id());
            }
            request.add("address_realname", user_name);
            request.add("city_id", city_id);
            request.add("area_id", area_id);
            // area_info is the picker's concatenated text as shown, not the trimmed copy validated
            // above.
            request.add("area_info", consignee_address.getText().toString());
            request.add("address_detail", address_detail);
            // The landline, longitude and latitude are sent as fixed values: an empty string and
            // "0.0".
            request.add("address_tel_phone", "");
            request.add("address_mob_phone", mobile);
            request.add("address_is_default", is_default);
            request.add("address_longitude", "0.0");
            request.add("address_latitude", "0.0");
            // what 0 routes the reply to the save branch of objectListener.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        }

    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("添加地址", jsonObject.toString());
            Gson gson = new Gson();
            // what tells the two requests apart: 0 is the save from callHttp and 1 is the area
            // tree from callGetAddressInfoHttp. For either request, a code other than 10000 only
            // toasts the server message.
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        // After a successful edit, the activity returns result code 101 with an
                        // empty intent and pops itself. A new address only closes here when
                        // add_addr_flag is 1; otherwise the screen stays open after the toast.
                        if (address_edit_flag == 1) {
                            Intent intent = new Intent();
                            setResult(101, intent);
                            ActivityUtils.pop(AddAddressAct.this);
                        }
                        if (add_addr_flag == 1) {
                            finish();
                        }

                        AppTools.toast("操作成功");
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        // Replaces provinceList with the parsed area_list. It then flattens every
                        // province's children into cityList and every city's children into
                        // areaList, across all provinces.
                        AddressInfo addressInfo = gson.fromJson(jsonObject.toString(), AddressInfo.class);
                        provinceList.clear();
                        cityList.clear();
                        areaList.clear();
                        provinceList.addAll(addressInfo.getResult().getArea_list());
                        provinceList = addressInfo.getResult().getArea_list();
                        for (int i = 0; i < provinceList.size(); i++) {
                            cityList.addAll(provinceList.get(i).getChild());
                        }
                        for (int i = 0; i < cityList.size(); i++) {
                            areaList.addAll(cityList.get(i).getChild());
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };
    /**
     * Area tree from the what 1 reply: provinceList holds the nested beans the picker indexes
     * into, while cityList and areaList are flat collections of all cities and all areas.
     */
    List<AddressInfo.ResultBean.AreaListBean> provinceList = new ArrayList<>();
    List<AddressInfo.ResultBean.AreaListBean.ChildBeanX> cityList = new ArrayList<>();
    List<AddressInfo.ResultBean.AreaListBean.ChildBeanX.ChildBean> areaList = new ArrayList<>();

    /**
     * Ids sent with the save; set by initData when editing and by a picker selection, and empty
     * until one of these runs.
     */
    String area_id = "";
    String city_id = "";
    /**
     * Picker label tables indexed like provinceList: citList[p] lists the city names of province
     * p, and areaStringList[p][c] lists the area names of city c in province p.
     */
    ArrayList<ArrayList<ArrayList<String>>> areaStringList = new ArrayList<>();
    ArrayList<ArrayList<String>> citList = new ArrayList<>();

    private void selctCity() {

        //选项选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceList.get(options1).getArea_name()
                        + citList.get(options1).get(option2)
                        + areaStringList.get(options1).get(option2).get(options3);
                consignee_address.setText(tx);
                city_id = provinceList.get(options1).getChild().get(option2).getArea_id() + "";
                // If a city has no areas, the picker shows a single "" entry and no area id is set.
                if (provinceList.get(options1).getChild().get(option2).getChild() == null || provinceList.get(options1).getChild().get(option2).getChild().isEmpty()) {
                    area_id = "";
                } else {
                    area_id = provinceList.get(options1).getChild().get(option2).getChild().get(options3).getArea_id() + "";
                }
            }
        }).setTitleText("").setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();


        // Builds the label tables so that each index path matches provinceList. For example, a
        // province with city A (areas x, y) and city B (no areas) yields the citList entry [A, B]
        // and the areaStringList entry [[x, y], [""]].
        for (int i = 0; i < provinceList.size(); i++) {
            ArrayList<ArrayList<String>> CityStringList = new ArrayList<>();
            ArrayList<String> AreaStringList;
            ArrayList<String> citArFItem;

            AreaStringList = new ArrayList<>();
            for (int j = 0; j < provinceList.get(i).getChild().size(); j++) {
                AreaStringList.add(provinceList.get(i).getChild().get(j).getArea_name());
                citArFItem = new ArrayList<>();
                // A city without areas gets one empty label, so the third column still has an item
                // to select.
                if (provinceList.get(i).getChild().get(j).getChild() == null || provinceList.get(i).getChild().get(j).getChild().size() == 0) {
                    citArFItem.add("");
                } else {
                    for (int y = 0; y < provinceList.get(i).getChild().get(j).getChild().size(); y++) {
                        citArFItem.add(provinceList.get(i).getChild().get(j).getChild().get(y).getArea_name());

                    }
                }
                CityStringList.add(citArFItem);
            }
            citList.add(AreaStringList);
            areaStringList.add(CityStringList);

        }
        // The three lists must share the same index structure, because onOptionsSelect reads
        // positions from all of them.
        pvOptions.setPicker(provinceList, citList, areaStringList);
        pvOptions.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings, which nulls the view fields; no view field may be
        // used after this.
        unbinder.unbind();
    }
}

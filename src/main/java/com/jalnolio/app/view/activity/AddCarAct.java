/*
 * Form for adding a vehicle, or editing one passed in as the "carInfo" extra. The user picks a
 * small or large car type and a province abbreviation, then enters the plate, identification code,
 * engine number, license number, file number, name and phone. Confirm checks the fields in order.
 * It then posts to user/edit_car when editing or user/add_car otherwise, or opens login when no
 * user info is stored. A reply code of 200 shows the server message and opens the violations
 * inquiry screen. The question icons open a centered help popup.
 */
package com.jalnolio.app.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyCarListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddCarAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.small_car_select)
    ImageView smallCarSelect;
    @BindView(R.id.small_car)
    LinearLayout smallCar;
    @BindView(R.id.big_car_select)
    ImageView bigCarSelect;
    @BindView(R.id.big_car)
    LinearLayout bigCar;
    @BindView(R.id.city_location)
    TextView cityLocation;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.et_car_shibie_num)
    EditText etCarShibieNum;
    @BindView(R.id.car_wenti2)
    ImageView carWenti2;
    @BindView(R.id.et_fadongji_num)
    EditText etFadongjiNum;
    @BindView(R.id.et_jiashizhen)
    EditText et_jiashizhen;
    @BindView(R.id.et_dangan)
    EditText et_dangan;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.car_wenti1)
    ImageView carWenti1;
    @BindView(R.id.llview)
    LinearLayout llview;
    /**
     * Car type sent as "type": 1 for small and 2 for large. It starts at 1 and is changed by the
     * toggles or by the car being edited.
     */
    private int type = 1;//小车
    PopWindowUtils popWindowUtils;
    /**
     * Non-null only in edit mode; callHttp uses it to choose the edit endpoint and the id to send.
     */
    private MyCarListBean.DataBean dataBean;
    /**
     * Stays at its default 0 unless an edit is submitted, and it is always sent as "id".
     */
    private int carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        ButterKnife.bind(this);
        titleName.setText("添加车辆");
        // The form is prefilled only when the extra is present; otherwise it opens empty as an add
        // form.
        if(getIntent().getSerializableExtra("carInfo") != null){
            dataBean = (MyCarListBean.DataBean) getIntent().getSerializableExtra("carInfo");
            editInfo();
        }
    }

    /**
     * Copies every field of the car into the form. Any type other than 1 selects large, so a
     * stored type of 3 shows large and sets type to 2.
     */
    private void editInfo() {
        if(dataBean.getType() == 1){
            smallCarSelect.setImageResource(R.mipmap.xuanzhong_radio);
            bigCarSelect.setImageResource(R.mipmap.weixuanzhong);
            type = 1;
        }else {
            smallCarSelect.setImageResource(R.mipmap.weixuanzhong);
            bigCarSelect.setImageResource(R.mipmap.xuanzhong_radio);
            type = 2;
        }
        cityLocation.setText(dataBean.getRegion());
        etCarNum.setText(dataBean.getCar_number());
        etCarShibieNum.setText(dataBean.getClassno());
        etFadongjiNum.setText(dataBean.getEngineno());
        et_jiashizhen.setText(dataBean.getDir_no());
        et_dangan.setText(dataBean.getDir_file_no());
        et_name.setText(dataBean.getName());
        etPhone.setText(dataBean.getPhone());

    }

    /**
     * The two car rows act as a radio pair by swapping the selected and unselected icons, and both
     * question icons open the same popup.
     */
    @OnClick({R.id.ic_back, R.id.small_car, R.id.confirm_btn, R.id.city_location, R.id.car_wenti1, R.id.car_wenti2, R.id.big_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.small_car:
                smallCarSelect.setImageResource(R.mipmap.xuanzhong_radio);
                bigCarSelect.setImageResource(R.mipmap.weixuanzhong);
                type = 1;
                break;
            case R.id.big_car:
                smallCarSelect.setImageResource(R.mipmap.weixuanzhong);
                bigCarSelect.setImageResource(R.mipmap.xuanzhong_radio);
                type = 2;
                break;
            case R.id.confirm_btn:
                callHttp();
                break;
            case R.id.city_location:
                selctCity();
                break;
            case R.id.car_wenti1:
                showPop();
                break;
            case R.id.car_wenti2:
                showPop();
                break;
        }
    }
    private void callEditHttp(){
    }
    private void callHttp() {
        // All inputs are trimmed first, so input made only of spaces counts as empty.
        String car_number = etCarNum.getText().toString().trim();
        String classno = etCarShibieNum.getText().toString().trim();
        String engineno = etFadongjiNum.getText().toString().trim();
        String jiashizheng = et_jiashizhen.getText().toString().trim();
        String dangan = et_dangan.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Checks run in order and stop at the first failure with its own toast. Phone is only
        // checked for length: 10 or 12 characters are rejected, while any 11 characters pass.
        if (StringUtil.isEmpty(car_number)) {
            AppTools.toast("请输入车牌号");
            return;
        } else if (StringUtil.isEmpty(classno)) {
            AppTools.toast("请输入车辆识别代号");
            return;
        } else if (StringUtil.isEmpty(engineno)) {
            AppTools.toast("请输入发动机号");
            return;
        } else if (StringUtil.isEmpty(jiashizheng)) {
            AppTools.toast("请输入驾驶证号");
            return;
        } else if (StringUtil.isEmpty(dangan)) {
            AppTools.toast("请输入档案编号");
            return;
        } else if (StringUtil.isEmpty(name)) {
            AppTools.toast("请输入姓名");
            return;
        } else if (phone.length() != 11) {
            AppTools.toast("手机格式不正确");
            return;
        } else if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            String url = "";
            if(dataBean != null){
                url = "user/edit_car";
                carId = dataBean.getId();
            }else {
                url = "user/add_car";
            }
            // The endpoint path is appended to the base URL; the same parameters are sent for both
            // add and edit.
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.videomall.example/"+url, RequestMethod.POST);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("id",carId);
            request.add("type",type);
            // Region is the picker's text as shown; it is sent as is, including an empty value if
            // nothing was picked.
            request.add("region",cityLocation.getText().toString().trim());
            request.add("car_number",car_number);
            request.add("phone",phone);
            request.add("classno",classno);
            request.add("engineno",engineno);
            request.add("dir_no",jiashizheng);
            request.add("dir_file_no",dangan);
            request.add("name",name);
            // Request code 0 matches the only case handled in objectListener.
            CallServer.getRequestInstance().add(AddCarAct.this,0,request,objectListener, true, true);
        }else {
            ActivityUtils.push(AddCarAct.this, Login2Act.class);
        }
    }
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("添加车辆",jsonObject.toString());
            switch (what){
                case 0:
                    // This endpoint signals success with code 200; both branches show the server
                    // message.
                    if(jsonObject.optInt("code") == 200){
                        AppTools.toast(jsonObject.optString("message"));
                        ActivityUtils.push(AddCarAct.this,ViolationsInquiryActivity.class);
                    }else {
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
     * Offers 31 province abbreviations in a single-column picker; choosing one replaces the text
     * of cityLocation.
     */
    private void selctCity() {
        List<String> stringList = new ArrayList<>();
        stringList.add("京");
        stringList.add("津");
        stringList.add("沪");
        stringList.add("渝");
        stringList.add("川");
        stringList.add("贵");
        stringList.add("冀");
        stringList.add("豫");
        stringList.add("云");
        stringList.add("辽");
        stringList.add("黑");
        stringList.add("吉");
        stringList.add("湘");
        stringList.add("宁");
        stringList.add("青");
        stringList.add("皖");
        stringList.add("鲁");
        stringList.add("新");
        stringList.add("苏");
        stringList.add("浙");
        stringList.add("赣");
        stringList.add("鄂");
        stringList.add("桂");
        stringList.add("甘");
        stringList.add("晋");
        stringList.add("蒙");
        stringList.add("陕");
        stringList.add("闽");
        stringList.add("粤");
        stringList.add("琼");
        stringList.add("藏");
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Only the first column index is used, and it maps straight into stringList.
                String select_city = stringList.get(options1);
                cityLocation.setText(select_city);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色

                .setContentTextSize(18).build();

        pvOptions.setPicker(stringList);
        pvOptions.show();
    }

    /**
     * Builds a new centered popup over llview on each tap; its exit button dismisses it.
     */
    private void showPop() {
        popWindowUtils = new PopWindowUtils(AddCarAct.this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindowUtils.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_car_shibie_view).showInCenter(llview);
    }
}

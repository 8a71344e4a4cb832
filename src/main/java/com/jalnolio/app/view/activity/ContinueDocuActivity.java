/*
 * Lets the user pick an expert and a play type from lists sent by the server, enter points per bet
 * and a count, and submit them. Tapping either selector sets the type field and posts a list
 * request with request code 0. The shared objectListener fills list from the reply and calls
 * selectItem(type) to show a picker. The choice made in the picker stores the expert id or the
 * play type and refreshes the icons. Confirm checks the four inputs and posts them with request
 * code 1, and on success the record screen is opened; the title-bar button opens that screen
 * directly.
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
import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GengdanBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 连续跟单
 */
public class ContinueDocuActivity extends AppCompatActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.select_zhuanjia_txt)
    TextView selectZhuanjiaTxt;
    @BindView(R.id.select_zhuanjia_view)
    LinearLayout selectZhuanjiaView;
    @BindView(R.id.wanfa_txt)
    TextView wanfaTxt;
    @BindView(R.id.wanfa_view)
    LinearLayout wanfaView;
    @BindView(R.id.jifen_txt)
    EditText jifenTxt;
    @BindView(R.id.jifen_view)
    LinearLayout jifenView;
    @BindView(R.id.lunshu_txt)
    EditText lunshuTxt;
    @BindView(R.id.confirm_btn)
    TextView confirm_btn;
    @BindView(R.id.select_icon1)
    ImageView select_icon1;
    @BindView(R.id.select_icon2)
    ImageView select_icon2;
    @BindView(R.id.lunshu_view)
    LinearLayout lunshuView;
    /**
     * Holds the selector tapped last. It is read again when the list reply arrives, so it decides
     * which picker gets built.
     */
    int type; //1选择专家2选择玩法
    /**
     * Replaced with the contents of each list reply; in the expert picker the indexes map straight
     * into it.
     */
    private List<GengdanBean.DataBean> list=new ArrayList<>();
    /**
     * -1 means no expert has been picked; confirmWith() will not submit while it stays -1.
     */
    private int id=-1;//专家id
    /**
     * Taken from the chosen entry's getType(); null until a play type is picked.
     */
    private String wanfaType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_docu);
        ButterKnife.bind(this);
        titleName.setText("连续跟单");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("跟单记录");
        // Sets both icons for the selectors, which start out empty.
        selectIcon();
    }

    @OnClick({R.id.select_zhuanjia_view, R.id.wanfa_view, R.id.confirm_btn, R.id.ic_back,R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_zhuanjia_view:
                type=1;
                // Both selectors call the same endpoint, and only the type parameter changes which
                // list comes back.
                callHttp(type);
                break;
            case R.id.wanfa_view:
                type=2;
                callHttp(type);
                break;
            case R.id.confirm_btn:
                confirmWith();
                break;
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                ActivityUtils.push(this,ContinueDocuRecordAct.class);
                break;
        }
    }

    private void confirmWith() {
        //token,id（专家id） type（方案类型） value（每注积分） count（要跟单的注数）
        if(id==-1){
            AppTools.toast("请选择专家");
        }else if(StringUtil.isEmpty(wanfaType)){
            AppTools.toast("请选择玩法");
        }else if(StringUtil.isEmpty(jifenTxt.getText().toString().trim())){
            AppTools.toast("请输入要跟投的积分");
        }else if(StringUtil.isEmpty(lunshuTxt.getText().toString().trim())){
            AppTools.toast("请输入跟投的轮数");
        }else{
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/plan/with", RequestMethod.POST);
            request.add("token",OldSharedInfo.getInstance().gettToken());
            request.add("id",id);
            request.add("type",wanfaType);
            // Points and count are sent as trimmed text; only emptiness is checked here.
            request.add("value",jifenTxt.getText().toString().trim());
            request.add("count",lunshuTxt.getText().toString().trim());
            // Request code 1 routes the reply to the submit branch of objectListener.
            CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
        }
    }

    private void callHttp(int type) {
        //token  type(1专家，2方案)
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/member/member_list ", RequestMethod.POST);
        request.add("token",OldSharedInfo.getInstance().gettToken());
        request.add("type",type);
        // Request code 0 routes to the list branch. Each tap sends a new request, so the picker is
        // rebuilt from fresh data every time.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("连续跟单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // This endpoint signals success with code 1 and carries its text in str;
                    // optInt yields 0 for a missing code, which lands in the else branch.
                    if (jsonObject.optInt("code") == 1) {
                        GengdanBean bean=gson.fromJson(jsonObject.toString(),GengdanBean.class);
                        // Cleared before refilling so that no entries from the other selector's
                        // earlier reply remain.
                        list.clear();
                        list.addAll(bean.getData());
                        // Passes the field type, that is, the selector last tapped at the moment
                        // this reply is handled.
                        selectItem(type);
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        AppTools.toast(jsonObject.optString("str"));
                        // No finish() follows, so this screen stays under the record screen.
                        ActivityUtils.push(ContinueDocuActivity.this,ContinueDocuRecordAct.class);
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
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
     * Builds the picker labels from list: every username for position 1, only non-empty titles for
     * position 2. For example, titles ["A", "", "B"] give the labels [A, B], and shown then holds
     * entries 0 and 2, so picker index 1 resolves to the entry titled B.
     */
    private void selectItem(int position){
        List<String> expertList1=new ArrayList<>();
        final List<GengdanBean.DataBean> shown=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            if(position==1){
                expertList1.add(list.get(i).getUsername());
            }else{
                // Skipping empty titles shifts the picker indexes relative to list, so case 2
                // reads from shown, which holds the entries in picker order.
                if(!StringUtil.isEmpty(list.get(i).getTitle())){
                    expertList1.add(list.get(i).getTitle());
                    shown.add(list.get(i));
                }
            }

        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // position is captured from the enclosing call, so the callback acts on the picker
                // it was built for even if type changes afterwards.
                switch (position) {
                    case 1:
                        // Every username was added without skipping, so the picker index is also a
                        // valid index into list.
                        String tx=list.get(options1).getUsername();
                        id=list.get(options1).getId();
                        selectZhuanjiaTxt.setText(tx);
                        selectIcon();
                        break;
                    case 2:
                        String tx2=shown.get(options1).getTitle();
                        wanfaType= shown.get(options1).getType();
                        wanfaTxt.setText(tx2);
                        selectIcon();
                        break;
                }
            }
        }).setTitleText("").setDividerColor(Color.BLACK).setCancelText("").setSubmitText("").setTextColorCenter(Color.BLUE).setContentTextSize(18).build();
        pvOptions.setPicker(expertList1);
        pvOptions.show();
    }
    /**
     * Each icon shows whether its selector text is filled, with one image for empty and another
     * for filled; it runs at start and after every pick.
     */
    private void selectIcon(){
        if(StringUtil.isEmpty(selectZhuanjiaTxt.getText().toString().trim())){
            select_icon1.setImageResource(R.mipmap.gengdan_zhuanjia_icon);
        }else{
            select_icon1.setImageResource(R.mipmap.gengdan_wanfa_icon);
        }
        if(StringUtil.isEmpty(wanfaTxt.getText().toString().trim())){
            select_icon2.setImageResource(R.mipmap.gengdan_zhuanjia_icon);
        }else{
            select_icon2.setImageResource(R.mipmap.gengdan_wanfa_icon);
        }
    }
}

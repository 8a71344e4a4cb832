/*
 * Shows a user's profile and, after confirmation, asks the server to make that user an
 * administrator. `onCreate` fills the header from intent extras (nickname, id, avatar, province
 * and city). The confirm dialog's type 1 branch calls `callhttp`, which posts `user_id` with
 * request code 0. `objectListener` then reads the reply, shows its message and closes the screen
 * on success. A returning activity result with code 111 hands the user's nickname, id and avatar
 * back to the caller, and `onDestroy` releases the ButterKnife binding.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanFriendDetailListBean;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAddGuanLiYuan extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.search_flow)
    TagFlowLayout search_flow;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;

    /**
     * Built in initTagView over labelList; each label carries its own text colour resource and
     * background drawable.
     */
    private TagAdapter<GuoXiaoQuanFriendDetailListBean.ResultBean.LabelsBean> tagAdapter;
    List<GuoXiaoQuanFriendDetailListBean.ResultBean.LabelsBean> labelList = new ArrayList<>();
    /**
     * The two colour lists are parallel: index i of array_color goes with index i of
     * array_color_bg (0 green, 1 red, 2 purple).
     */
    ArrayList<Integer> array_color = new ArrayList<>();
    ArrayList<Integer> array_color_bg = new ArrayList<>();
    Unbinder mUnbinder;
    private Dialog dialog1;
    private String friend_id;
    private AppDialog hintDialog;
    private String nickname;
    private int id;
    private String avatar_img;
    private String province_name;
    private String city_name;
    private GuoXiaoQuanFriendDetailListBean bean;
    private int type;
    @BindView(R.id.tv5)
    TextView tv5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_guanliyuan);
        mUnbinder = ButterKnife.bind(this);
        titleName.setText("添加管理员");
        nickname = getIntent().getStringExtra("nickname");
        // A missing id extra becomes 0, and that value is what callhttp later sends as user_id.
        id = getIntent().getIntExtra("id", 0);
        avatar_img = getIntent().getStringExtra("avatar_img");
        province_name = getIntent().getStringExtra("province_name");
        city_name = getIntent().getStringExtra("city_name");
        // CircleCrop renders the avatar URL as a round image.
        Glide.with(this).load(avatar_img).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatar);
        tv2.setText("ID:" + id);
        tv1.setText(nickname);
        // With no city the whole location row is hidden; otherwise it shows province and city
        // joined by a slash, e.g. province P and city C give "P/C".
        if (TextUtils.isEmpty(city_name)) {
            ll_city.setVisibility(View.GONE);
        } else {
            tv5.setText(province_name + "/" + city_name);
        }
        setColor();
    }

    /**
     * Appends three colour ids and three drawable ids on each call, keeping both lists the same
     * length.
     */
    private void setColor() {
        array_color.add(R.color.color_ADDA87);//绿
        array_color.add(R.color.color_E2917E);//红
        array_color.add(R.color.color_D2A1D8);//紫

        array_color_bg.add(R.drawable.my_add_label);//绿
        array_color_bg.add(R.drawable.my_add_label1);//红
        array_color_bg.add(R.drawable.my_add_label2);//紫

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTagView() {

        LayoutInflater mInflater = LayoutInflater.from(this);

        tagAdapter = new TagAdapter<GuoXiaoQuanFriendDetailListBean.ResultBean.LabelsBean>(labelList) {

            @Override
            public View getView(FlowLayout parent, int position, GuoXiaoQuanFriendDetailListBean.ResultBean.LabelsBean item) {
                View view = mInflater.inflate(R.layout.search_flowlayout_item1, search_flow, false);
                TextView flowlayout_tv = (TextView) view.findViewById(R.id.flowlayout_tv);
                LinearLayout ll1 = (LinearLayout) view.findViewById(R.id.ll1);
                ImageView delde_lable = (ImageView) view.findViewById(R.id.delde_lable);
                delde_lable.setVisibility(View.GONE);
                if (labelList.size() > 0) {
                    flowlayout_tv.setText(item.getLabel_name());
                    flowlayout_tv.setTextColor(getResources().getColor(item.getText_color()));
                    ll1.setBackgroundResource(item.getText_color_bg());
                }
                return view;
            }
        };
        search_flow.setAdapter(tagAdapter);
    }

    public void back(View view) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view references held by this activity.
        mUnbinder.unbind();
    }

    @OnClick({2131297449, 2131299443, 2131299303, 2131297583})
    public void onViewClicked(View view) {
        // The switch dispatches by view id: back closes the screen, iv1 opens the input dialog,
        // tv_xunwen asks for confirmation, and an id with no case does nothing.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.iv1:
                initDialog();
                break;
            case R.id.tv_xunwen:
                initDialog(1, "确定要添加为管理员嘛", "确定");
                break;

        }
    }

    private void initDialog() {
        // A new dialog is created each time and kept in dialog1 so that the what 2 reply branch
        // can dismiss it.
        dialog1 = new Dialog(this, R.style.dialog_style1);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dia_hint2, null);
        EditText text = inflate.findViewById(R.id.et_user_name);
        TextView view = inflate.findViewById(R.id.dia_tv_sub);

        dialog1.setContentView(inflate);
        dialog1.show();
    }

    /**
     * 初始化Hint
     *
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        // The confirmation dialog is titled with the app name.
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();

                switch (type) {
                    case 1:

                        hintDialog.dismiss();
                        callhttp();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 with RESULT_OK is handled: the same nickname, id and avatar
        // received at start go back to the caller, and this screen closes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                Intent intent = new Intent();
                intent.putExtra("nickname", nickname);
                intent.putExtra("id", id);
                intent.putExtra("avatar_img", avatar_img);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private void callhttp() {
        // POSTs to the admin-add path from Constants with user_id set to the id taken from the
        // intent.
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest("https://api.liveapp.example" + Constants.api_user_admin_add, RequestMethod.POST);
        jsonObjectRequest.add("user_id", id);
        // The what value 0 ties this request to case 0 of objectListener's onSucceed.
        CallServer.getRequestInstance().add(this, 0, jsonObjectRequest, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // Case 0 expects {"result":{"success":..., "msg":...}}. Success toasts msg
                        // and closes the screen, failure toasts msg and stays, and a missing key
                        // throws a JSONException that is only printed, with no toast.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                            finish();
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // Cases 1 and 2 read the top-level code and message, with 10000 meaning
                    // success; optInt and optString give 0 and "" for missing fields instead of
                    // throwing.
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    // On success case 2 closes the input dialog rather than the screen.
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        dialog1.dismiss();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any request failure is reported only as a toast with the exception's message.
            AppTools.toast(exception.getMessage());
        }
    };
}

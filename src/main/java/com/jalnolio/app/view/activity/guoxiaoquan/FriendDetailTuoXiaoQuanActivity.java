/*
 * Shows a friend's profile fetched from the server and lets the user set a remark for the friend
 * or delete the friend. onCreate reads the friend id, fills the colour lists and posts the detail
 * request. All three requests go through one shared objectListener, which tells them apart by the
 * request code: 0 for detail, 1 for delete and 2 for remark. A successful detail response colours
 * each label, fills the text views and avatar, and rebuilds the tag flow. A successful remark
 * update fetches the detail again and closes the remark dialog, and a successful delete closes the
 * screen.
 */
package com.jalnolio.app.view.activity.guoxiaoquan;

import android.app.Dialog;
import android.os.Bundle;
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
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanFriendDetailListBean;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FriendDetailTuoXiaoQuanActivity extends BaseActivity {

    Unbinder mUnbinder;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.tv1)
    TextView tv1;

    /**
     * Taken from the "friend_id" intent extra and sent as the friend_id parameter in each of the
     * three requests; it is null if the extra is absent.
     */
    private String friend_id;
    private int type;

    /**
     * Assigned only by a successful detail response (code 0); initData reads it, so initData must
     * not run before that response.
     */
    private GuoXiaoQuanFriendDetailListBean bean;
    /**
     * Created by the no-argument initDialog when iv1 is tapped, and dismissed by a successful
     * set_remark response; that response can only follow a tap, so the field is set by then.
     */
    private Dialog dialog1;
    /**
     * Confirmation dialog for deleting the friend; a new one is created on each tap of the delete
     * button.
     */
    private AppDialog hintDialog;
    private TagAdapter<GuoXiaoQuanFriendDetailListBean.ResultBean.LabelsBean> tagAdapter;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.search_flow)
    TagFlowLayout search_flow;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv4)
    TextView tv4;
    /**
     * Starts empty and is replaced by the response's label list in case 0, before initTagView
     * builds an adapter over it.
     */
    List<GuoXiaoQuanFriendDetailListBean.ResultBean.LabelsBean> labelList = new ArrayList<>();
    /**
     * Colour resource ids used in parallel with array_color_bg: a label that gets index i takes
     * its text colour and background from position i of both lists.
     */
    ArrayList<Integer> array_color = new ArrayList<>();
    ArrayList<Integer> array_color_bg = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guoxiao_quan_detail_friend);
        mUnbinder = ButterKnife.bind(this);
        friend_id = getIntent().getStringExtra("friend_id");
        type = getIntent().getIntExtra("type", 0);
        // Must run before callhttp so that both colour lists are filled before any detail response
        // tries to index them.
        setColor();
        callhttp();
    }

    /**
     * Adds three text colours and three backgrounds in matching order. The cycle in onSucceed
     * wraps at array_color.size(), so array_color_bg must hold at least as many entries.
     */
    private void setColor() {
        array_color.add(R.color.color_ADDA87);
        array_color.add(R.color.color_E2917E);
        array_color.add(R.color.color_D2A1D8);
        array_color_bg.add(R.drawable.my_add_label);
        array_color_bg.add(R.drawable.my_add_label1);
        array_color_bg.add(R.drawable.my_add_label2);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Posts the detail request with code 0, so the response is handled by case 0. It runs in
     * onCreate and again after a remark is saved.
     */
    private void callhttp() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/FruitcircleFriend/friend_detail", RequestMethod.POST);
        request.add("friend_id", friend_id);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);


    }

    /**
     * Posts the delete request with code 1; it is sent only from the confirm button of the delete
     * dialog.
     */
    private void callhttp1() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/FruitcircleFriend/del_friend", RequestMethod.POST);
        request.add("friend_id", friend_id);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);


    }

    /**
     * Posts the new remark (the trimmed dialog text) with code 2; an empty string is sent
     * unchanged.
     */
    private void callhttp2(String mremark) {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/FruitcircleFriend/set_remark", RequestMethod.POST);
        request.add("friend_id", friend_id);
        request.add("remark", mremark);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);


    }

    /**
     * Builds a new adapter over the current labelList on each call, so a repeated detail fetch
     * replaces the tags instead of adding to them.
     */
    private void initTagView() {
        LayoutInflater mInflater = LayoutInflater.from(FriendDetailTuoXiaoQuanActivity.this);
        tagAdapter = new TagAdapter<GuoXiaoQuanFriendDetailListBean.ResultBean.LabelsBean>(labelList) {

            @Override
            public View getView(FlowLayout parent, int position, GuoXiaoQuanFriendDetailListBean.ResultBean.LabelsBean s) {
                View view = mInflater.inflate(R.layout.search_flowlayout_item1,
                        search_flow, false);
                TextView flowlayout_tv = (TextView) view.findViewById(R.id.flowlayout_tv);
                LinearLayout ll1=(LinearLayout)view.findViewById(R.id.ll1);
                ImageView delde_lable=(ImageView)view.findViewById(R.id.delde_lable) ;
                delde_lable.setVisibility(View.GONE);
                if(labelList.size()>0){
                    flowlayout_tv.setText(s.getLabel_name());
                    // text_color holds a colour resource id taken from array_color, not a colour
                    // value, so it is resolved through getColor.
                    flowlayout_tv.setTextColor(getResources().getColor( s.getText_color()));
                    ll1.setBackgroundResource(s.getText_color_bg());
                }
                return view;
            }
        };

        search_flow.setAdapter(tagAdapter);

    }

    /**
     * Fills the views from the parsed detail. Member_sex 1 gives "male" with an icon, 2 gives
     * "female" with an icon, and any other value gives "unknown" with no icon set.
     */
    private void initData() {
        tv1.setText(bean.getResult().getRemark());
        tv4.setText("荣誉:"+bean.getResult().getBadge_name());
        if(bean.getResult().getMember_nickname()==null){
            tv2.setText("昵称:");
        }else{
            tv2.setText("昵称:" + bean.getResult().getMember_nickname());
        }
        if(bean.getResult().getMember_sex()==1){
            tv3.setText("性别：男");
            tv3.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.guoxiaonan),null);
        }else if(bean.getResult().getMember_sex()==2){
            tv3.setText("性别：女");
            tv3.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.guoxiaoquannv),null);
        }else{
            tv3.setText("性别：未知");
        }

        // Loads the avatar URL with corners rounded by GlideRoundTransform(radius 5), and shows
        // nodata_img if the load fails.
        Glide.with(this).load(bean.getResult().getAvatar()).transform(new GlideRoundTransform(this, 5)).apply(new RequestOptions().error(R.mipmap.nodata_img)).into(avatar);


    }

    /**
     * One listener serves all three requests; the request code "what" passed to CallServer decides
     * which case handles the response.
     */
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
                    // A code of 10000 means success; any other code shows the server's message as
                    // a toast.
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), GuoXiaoQuanFriendDetailListBean.class);
                        labelList = bean.getResult().getLabels();

                        // cycle through the label colours
                        int endPostion=0;
                        // With three colours, labels 0 to 4 get indices 0, 1, 2, 0, 1, because
                        // endPostion goes back to 0 each time it reaches array_color.size().
                        for(int i=0;i<labelList.size();i++){

                            labelList.get(i).setText_color(array_color.get(endPostion));
                            labelList.get(i).setText_color_bg(array_color_bg.get(endPostion));
                            endPostion=endPostion+1;
                            if(endPostion==array_color.size()){
                                endPostion=0;
                            }

                        }
                        initData();
                        initTagView();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));

                        // Once the friend is deleted, the screen closes.
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {

                        AppTools.toast(jsonObject.optString("message"));
                        // Fetches the detail again so that tv1 shows the saved remark. The dialog
                        // is closed only on success; on failure it stays open and its text can be
                        // edited and resent.
                        callhttp();
                        dialog1.dismiss();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            // Any network failure, whatever its request code, shows only the exception message.
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * Closes the screen; the View parameter lets it serve as a click handler.
     */
    public void back(View view) {
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        mUnbinder.unbind();
    }

    /**
     * iv1 opens the remark editor; tv_delect_friend opens the delete confirmation with action type
     * 1.
     */
    @OnClick({R.id.iv1, R.id.tv_delect_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                initDialog();
                break;
            case R.id.tv_delect_friend:
                initDialog(1, "确定要删除该好友嘛","确定");
                break;
        }
    }
    /**
     * Builds a new remark dialog on each call. The submit view sends the trimmed text but does not
     * close the dialog; case 2 of onSucceed closes it.
     */
    private void initDialog() {
        dialog1 = new Dialog(this, R.style.dialog_style1);
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dia_hint2, null);
        final EditText et_user_name = (EditText) viewDialog.findViewById(R.id.et_user_name);
        TextView dia_tv_sub = (TextView) viewDialog.findViewById(R.id.dia_tv_sub);

        dia_tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callhttp2(et_user_name.getText().toString().trim());

            }
        });


        dialog1.setContentView(viewDialog);
        dialog1.show();
    }
    /**
     * The type parameter hides the field of the same name: only 1 triggers the delete request, and
     * any other value just closes the dialog.
     */
    private void initDialog(final int type, CharSequence hint,CharSequence ensuere) {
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
                        callhttp1();
                        hintDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        },ensuere);
        // Cancel only closes the dialog and sends no request.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }
}

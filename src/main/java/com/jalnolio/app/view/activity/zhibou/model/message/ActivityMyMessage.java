package com.jalnolio.app.view.activity.zhibou.model.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyMessageList;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.zhibou.model.ActivityMyYuYue;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMyMessage extends BaseActivity{

    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_title1)
    TextView  tv_title1;
    @BindView(R.id.tv_title2)
    TextView  tv_title2;
    @BindView(R.id.tv_title3)
    TextView  tv_title3;
    @BindView(R.id.tv_title4)
    TextView  tv_title4;
    @BindView(R.id.tv_title5)
    TextView  tv_title5;

    @BindView(R.id.iv_icon1)
    ImageView iv_icon1;
    @BindView(R.id.iv_icon2)
    ImageView iv_icon2;
    @BindView(R.id.iv_icon3)
    ImageView iv_icon3;
    @BindView(R.id.iv_icon4)
    ImageView iv_icon4;
    @BindView(R.id.iv_icon5)
    ImageView iv_icon5;

    @BindView(R.id.tv_content1)
    TextView tv_content1;
    @BindView(R.id.tv_content2)
    TextView tv_content2;
    @BindView(R.id.tv_content3)
    TextView tv_content3;
    @BindView(R.id.tv_content4)
    TextView tv_content4;
    @BindView(R.id.tv_content5)
    TextView tv_content5;

    @BindView(R.id.tv_data1)
    TextView tv_data1;
    @BindView(R.id.tv_data2)
    TextView tv_data2;
    @BindView(R.id.tv_data3)
    TextView tv_data3;
    @BindView(R.id.tv_data4)
    TextView tv_data4;
    @BindView(R.id.tv_data5)
    TextView tv_data5;

    // 数字
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.num3)
    TextView num3;
    @BindView(R.id.num4)
    TextView num4;
    @BindView(R.id.num5)
    TextView num5;

    //    空试图
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.my_tixian_view)
    LinearLayout my_tixian_view;
    @BindView(R.id.my_invite_view1)
    LinearLayout my_invite_view1;
    @BindView(R.id.my_invite_view2)
    LinearLayout my_invite_view2;
    @BindView(R.id.my_invite_view3)
    LinearLayout my_invite_view3;
    @BindView(R.id.my_invite_view4)
    LinearLayout my_invite_view4;


    private MyMessageList bean;
    private int goneSum=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        titleName.setText("我的消息");
    }
    private void  callhttp(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.host.example/api/message", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);
    }
    private    HttpListener<JSONObject > objectListener =new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject=response.get();
            Gson gson=new Gson();
            switch (what){
                case 0:
                    try {
                        JSONObject object=jsonObject.getJSONObject("result");
                        if (object.getBoolean("success")){
                            bean=gson.fromJson(jsonObject.toString(),MyMessageList.class);
                            setMessage();
                            SPUtil.putAndApply(ActivityMyMessage.this,"total_num",bean.getContent().getTotal_num());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };
    private void setMessage(){
        if (bean.getContent().getList().getSystem()!=null){
            tv_title1.setText(bean.getContent().getList().getSystem().getTitle());
            tv_content1.setText(bean.getContent().getList().getSystem().getContent());
            tv_data1.setText(bean.getContent().getList().getSystem().getDate());
            if (bean.getContent().getList().getSystem().getNum()>99){
                num1.setText("99+");
            }else {
                num1.setText(""+bean.getContent().getList().getSystem().getNum());
            }
            if(bean.getContent().getList().getSystem().getNum()==0){
                num1.setVisibility(View.GONE);
            }else {
                num1.setVisibility(View.VISIBLE);
            }
            Glide.with(this).load(bean.getContent().getList().getSystem().getIcon()).error(R.mipmap.default_user_icon).into(iv_icon1);
            my_tixian_view.setVisibility(View.VISIBLE);
        }else {
            goneSum++;
            my_tixian_view.setVisibility(View.GONE);
        }

        if (bean.getContent().getList().getLive()!=null){
            tv_title2.setText(bean.getContent().getList().getLive().getTitle());
            tv_content2.setText(bean.getContent().getList().getLive().getContent());
            tv_data2.setText(bean.getContent().getList().getLive().getDate());
            if (bean.getContent().getList().getLive().getNum()>99){
                num2.setText("99+");
            }else {
                num2.setText(""+bean.getContent().getList().getLive().getNum());
            }
            if(bean.getContent().getList().getLive().getNum()==0){
                num2.setVisibility(View.GONE);
            }else {
                num2.setVisibility(View.VISIBLE);
            }
            Glide.with(this).load(bean.getContent().getList().getLive().getIcon()).error(R.mipmap.default_user_icon).into(iv_icon2);
            my_invite_view1.setVisibility(View.VISIBLE);
        }else {
            goneSum++;
            my_invite_view1.setVisibility(View.GONE);
        }


        if (bean.getContent().getList().getComment()!=null){
            tv_title3.setText(bean.getContent().getList().getComment().getTitle());
            tv_content3.setText(bean.getContent().getList().getComment().getContent());
            tv_data3.setText(bean.getContent().getList().getComment().getDate());
            if (bean.getContent().getList().getComment().getNum()>99){
                num3.setText("99+");
            }else {
                num3.setText(""+bean.getContent().getList().getComment().getNum());
            }
            if(bean.getContent().getList().getComment().getNum()==0){
                num3.setVisibility(View.GONE);
            }else {
                num3.setVisibility(View.VISIBLE);
            }
            Glide.with(this).load(bean.getContent().getList().getComment().getIcon()).error(R.mipmap.default_user_icon).into(iv_icon3);
            my_invite_view2.setVisibility(View.VISIBLE);
        }else {
            goneSum++;
            my_invite_view2.setVisibility(View.GONE);
        }

        if (bean.getContent().getList().getReply()!=null){
            tv_title4.setText(bean.getContent().getList().getReply().getTitle());
            tv_content4.setText(bean.getContent().getList().getReply().getContent());
            tv_data4.setText(bean.getContent().getList().getReply().getDate());
            if (bean.getContent().getList().getReply().getNum()>99){
                num4.setText("99+");
            }else {
                num4.setText(""+bean.getContent().getList().getReply().getNum());
            }
            if(bean.getContent().getList().getReply().getNum()==0){
                num4.setVisibility(View.GONE);
            }else {
                num4.setVisibility(View.VISIBLE);
            }
            Glide.with(this).load(bean.getContent().getList().getReply().getIcon()).error(R.mipmap.default_user_icon).into(iv_icon4);
            my_invite_view3.setVisibility(View.VISIBLE);
        }else {
            goneSum++;
            my_invite_view3.setVisibility(View.GONE);
        }


        if (bean.getContent().getList().getLike()!=null){
            tv_title5.setText(bean.getContent().getList().getLike().getTitle());
            tv_content5.setText(bean.getContent().getList().getLike().getContent());
            tv_data5.setText(bean.getContent().getList().getLike().getDate());
            if (bean.getContent().getList().getLike().getNum()>99){
                num5.setText("99+");
            }else {
                num5.setText(""+bean.getContent().getList().getLike().getNum());
            }
            if(bean.getContent().getList().getLike().getNum()==0){
                num5.setVisibility(View.GONE);
            }else {
                num5.setVisibility(View.VISIBLE);
            }
            Glide.with(this).load(bean.getContent().getList().getLike().getIcon()).error(R.mipmap.default_user_icon).into(iv_icon5);
            my_invite_view4.setVisibility(View.VISIBLE);
        }else {
            goneSum++;
            my_invite_view4.setVisibility(View.GONE);
        }


        if (goneSum==5){
            llNoData.setVisibility(View.VISIBLE);
        }else {
            llNoData.setVisibility(View.GONE) ;
        }
    };



    // 点击跳转
    @OnClick({R.id.my_tixian_view, R.id.my_invite_view1, R.id.my_invite_view2, R.id.my_invite_view3, R.id.my_invite_view4,R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.my_tixian_view:
                ActivityUtils.push(this, AcitivtyXiTongXiaoXi.class, new Intent());
                break;
            case R.id.my_invite_view1:
                ActivityUtils.push(this, ActivityMyYuYue.class);
                break;
            case R.id.my_invite_view2:
                ActivityUtils.push(this, AcitivtyPingLunMy.class);
                break;
            case R.id.my_invite_view3:
                ActivityUtils.push(this, AcitivtyHuiFuMy.class);
                break;
            case R.id.my_invite_view4:
                ActivityUtils.push(this, AcitivtyDianZhangMy.class);
                break;

            case R.id.ic_back:
                finish();
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        goneSum=0;
        callhttp();
    }

}

/*
 * Shows one fuel card passed in the "oidlist" intent extra, lets the user mask its recharge
 * figures and delete the card. onCreate reads the extra and initData copies its fields into the
 * views and loads the card image with Glide. The open button toggles flag, switching the four
 * recharge fields between "***" and the card's values. The delete button opens a confirm dialog
 * whose confirm action posts the delete request; on code 200 the screen shows the server message
 * and finishes.
 */
package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyPersonalInfo;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 油卡详情页
 */
public class OilCardDetailAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.oid_card_icon)
    ImageView oidCardIcon;
    @BindView(R.id.oid_card_name)
    TextView oidCardName;
    @BindView(R.id.oid_card_num)
    TextView oidCardNum;
    @BindView(R.id.holder_card_name)
    TextView holderCardName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.new_recharge_txt)
    TextView newRechargeTxt;
    @BindView(R.id.next_recharge_txt)
    TextView nextRechargeTxt;
    @BindView(R.id.sum_recharge_txt)
    TextView sumRechargeTxt;
    @BindView(R.id.jishi_recharge_txt)
    TextView jishiRechargeTxt;
    @BindView(R.id.iv_delete)
    TextView ivDelete;
    @BindView(R.id.eye_icon)
    ImageView eye_icon;
    @BindView(R.id.sum)
    TextView sum;
    @BindView(R.id.open_btn)
    LinearLayout openBtn;
    private AppDialog hintDialog;
    /**
     * Card shown on this screen; initData and the unmask branch read it without a null check, so
     * the "oidlist" extra has to be present.
     */
    MyPersonalInfo.DataBean.FuelcardBean fuelcardBean;
    /**
     * Sent as the "uid" parameter of the delete request; it keeps this empty value unless set
     * elsewhere.
     */
    private String uid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_detail);
        ButterKnife.bind(this);
        titleName.setText("油卡详情");
        if (getIntent() != null) {
            // Cast to the card type, so the extra must hold a FuelcardBean, else this throws a
            // ClassCastException.
            fuelcardBean = (MyPersonalInfo.DataBean.FuelcardBean) getIntent().getSerializableExtra("oidlist");
            initData();
        }
    }

    private void initData() {
        oidCardName.setText(fuelcardBean.getName());
        oidCardNum.setText(fuelcardBean.getCardno());
        holderCardName.setText(fuelcardBean.getFname());
        phone.setText(fuelcardBean.getPhone());
        // Recharge fields start unmasked, which is why flag starts true.
        newRechargeTxt.setText(fuelcardBean.getLatest_recharg());
        nextRechargeTxt.setText(fuelcardBean.getLast_recharg());
        sumRechargeTxt.setText(fuelcardBean.getAccumulation());
        jishiRechargeTxt.setText(fuelcardBean.getMeal_accumulation());

        // Glide falls back to shiyou2 if the card picture fails to load.
        Glide.with(this).load(fuelcardBean.getPic()).error(R.mipmap.shiyou2).into(oidCardIcon);
    }

    @OnClick({R.id.ic_back, R.id.iv_delete, R.id.open_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.iv_delete:
                // Dialog only opens when a card was received, since the delete request reads the
                // card's id.
                if (fuelcardBean != null) {
                    initDialog(1, "确认删除当前油卡吗？", "确定");
                }
                break;
            case R.id.open_btn:
                // flag true means the real figures are on screen: tapping masks all four with
                // "***" and shows the biyan icon; tapping again restores them from the card and
                // shows zhengyan.
                if (flag) {
                    eye_icon.setImageResource(R.mipmap.biyan);
                    flag = false;
                    newRechargeTxt.setText("***");
                    nextRechargeTxt.setText("***");
                    sumRechargeTxt.setText("***");
                    jishiRechargeTxt.setText("***");
                } else {
                    eye_icon.setImageResource(R.mipmap.zhengyan);
                    flag = true;
                    newRechargeTxt.setText(fuelcardBean.getLatest_recharg());
                    nextRechargeTxt.setText(fuelcardBean.getLast_recharg());
                    sumRechargeTxt.setText(fuelcardBean.getAccumulation());
                    jishiRechargeTxt.setText(fuelcardBean.getMeal_accumulation());
                }
                break;
        }
    }

    /**
     * 接口请求
     */
    private void deleteCallHttp() {
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/user/del_fuelcard", RequestMethod.POST);
        // Token comes from the stored session via OldSharedInfo at the moment of the request.
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("uid", uid);
        // The card's own id identifies which card to delete.
        request.add("id", fuelcardBean.getId());
        // Request id 0 and both flags true are passed to CallServer; the inline listener handles
        // only this request.
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                // On code 200 the message is shown and the screen closes; any other code shows the
                // message and the screen stays open.
                if (jsonObject.optInt("code") == 200) {
                    AppTools.toast(jsonObject.optString("message"));
                    finish();
                } else {
                    AppTools.toast(jsonObject.optString("message"));
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }
        }, true, true);
    }

    /**
     * Mask state for the recharge fields; true means the real values are shown.
     */
    boolean flag = true;

    //----------------------------------弹框---------------------------------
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
                    case 1:
                        deleteCallHttp();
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

}

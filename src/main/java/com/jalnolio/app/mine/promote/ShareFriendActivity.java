package com.jalnolio.app.mine.promote;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.UMShareUtils;

/**
 * 推广海报：显示推广管理传来的二维码海报（"url"），右上角分享海报图片
 */
public class ShareFriendActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.qrcode_img)
    ImageView qrcodeImg;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_fenxiao);
        ButterKnife.bind(this);
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.share_icon_btn);
        titleName.setText("推广海报");
        url = getIntent().getStringExtra("url");
        Glide.with(this).load(url).into(qrcodeImg);
    }

    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                if (StringUtil.isEmpty(url)) {
                    AppTools.toast("分享失败");
                    return;
                }
                qrcodeImg.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(qrcodeImg.getDrawingCache());
                qrcodeImg.setDrawingCacheEnabled(false);
                new UMShareUtils().initShare(this, "", "", "", bitmap);
                break;
        }
    }
}

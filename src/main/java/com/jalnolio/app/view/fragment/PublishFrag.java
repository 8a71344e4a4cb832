/*
 * Shows a publishing menu: it inflates the layout, binds its views with Butter Knife, gives the
 * top image rounded corners and turns taps into activity launches. onCreateView creates the
 * Unbinder that onDestroyView releases, so the bound fields are only usable between those two
 * calls. Taps on the four category entries start PublishActivity with a title and a status number
 * from 1 to 4, and the search field opens SearchAct.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.ImgUtil;
import com.jalnolio.app.view.activity.PublishActivity;
import com.jalnolio.app.view.activity.SearchAct;

public class PublishFrag extends Fragment {
    /**
     * Set in onCreateView and used in onDestroyView, which relies on the view having been created
     * first.
     */
    Unbinder unbinder;
    @BindView(R.id.pb_img)
    ImageView pbImg;
    @BindView(R.id.paipailianme)
    TextView paipailianme;
    @BindView(R.id.hangyezhaopin)
    TextView hangyezhaopin;
    @BindView(R.id.sj_ruzhu_view)
    RelativeLayout sjRuzhuView;
    @BindView(R.id.zhuanzuyewu)
    TextView zhuanzuyewu;
    @BindView(R.id.bendifuwu)
    TextView bendifuwu;
    @BindView(R.id.sign_btn)
    TextView signBtn;
    @BindView(R.id.search_edit)
    TextView searchEdit;

    public PublishFrag() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_publish, container, false);
        // Must follow inflation and come before any use of pbImg, which is null until this call
        // fills it.
        unbinder = ButterKnife.bind(this, view);
        Bitmap abitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.anquabaozhang);
        // ImgUtil.rectRoundBitmap wraps the decoded bitmap using the value 30, and its result
        // replaces the image drawable.
        pbImg.setImageDrawable(ImgUtil.rectRoundBitmap(getActivity(), abitmap, 30));
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the hierarchy is gone; the next onCreateView binds
        // them again.
        unbinder.unbind();
    }


    @OnClick({R.id.bendifuwu, R.id.search_edit, R.id.zhuanzuyewu, R.id.sign_btn, R.id.hangyezhaopin, R.id.paipailianme, R.id.pb_img})
    public void onViewClicked(View view) {
        // One handler serves every listed id and picks the action by the id of the tapped view.
        switch (view.getId()) {
            case R.id.search_edit:
                ActivityUtils.push(getActivity(), SearchAct.class);
                break;
            case R.id.paipailianme:
                Intent ppIntent = new Intent();
                // Each category branch builds its own Intent with a status of 1, 2, 3 or 4 and a
                // title, handed to PublishActivity through ActivityUtils.push.
                ppIntent.putExtra("status", 1);
                ppIntent.putExtra("title", "品牌加盟");
                ActivityUtils.push(getActivity(), PublishActivity.class, ppIntent);
                break;
            case R.id.hangyezhaopin:
                Intent hyIntent = new Intent();
                hyIntent.putExtra("title", "行业招聘");
                hyIntent.putExtra("status", 2);
                ActivityUtils.push(getActivity(), PublishActivity.class, hyIntent);
                break;
            case R.id.zhuanzuyewu:
                Intent zzIntent = new Intent();
                zzIntent.putExtra("title", "转租业务");
                zzIntent.putExtra("status", 3);
                ActivityUtils.push(getActivity(), PublishActivity.class, zzIntent);
                break;
            case R.id.bendifuwu:
                Intent bdIntent = new Intent();
                bdIntent.putExtra("title", "本地服务");
                bdIntent.putExtra("status", 4);
                ActivityUtils.push(getActivity(), PublishActivity.class, bdIntent);
                break;
            default:
                break;
        }
    }
}

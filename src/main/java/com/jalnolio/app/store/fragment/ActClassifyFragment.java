/*
 * Shows three tappable text views and opens the same second-level activity from each one, passing
 * an integer "type" extra that tells the target which view was tapped. ButterKnife binds the views
 * in onCreateView and releases them in onDestroyView; add_btn is bound but has no click handler in
 * this class.
 */
package com.jalnolio.app.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.store.activity.ActClassifySecondActivity;

/**
 * 营销活动分类
 */
public class ActClassifyFragment extends Fragment {


    /**
     * Holds the ButterKnife binding so onDestroyView can release the bound views; it is null until
     * onCreateView runs.
     */
    Unbinder unbinder;
    @BindView(R.id.pintuan)
    TextView pintuan;
    @BindView(R.id.kanjia)
    TextView kanjia;
    @BindView(R.id.temai)
    TextView temai;
    @BindView(R.id.add_btn)
    Button add_btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_act_classify, container, false);
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each view maps to a fixed type value: pintuan 1, kanjia 2 and temai 3. For example, tapping
     * kanjia pushes ActClassifySecondActivity with type=2 on a fresh Intent that carries only that
     * extra.
     */
    @OnClick({R.id.pintuan, R.id.kanjia, R.id.temai})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.pintuan:

                Intent i = new Intent();
                i.putExtra("type", 1);
                ActivityUtils.push(getActivity(), ActClassifySecondActivity.class, i);
                break;
            case R.id.kanjia:
                Intent i2 = new Intent();
                i2.putExtra("type", 2);
                ActivityUtils.push(getActivity(), ActClassifySecondActivity.class, i2);
                break;
            case R.id.temai:
                Intent i3 = new Intent();
                i3.putExtra("type", 3);
                ActivityUtils.push(getActivity(), ActClassifySecondActivity.class, i3);
                break;

        }
    }
}

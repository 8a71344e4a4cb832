/*
 * Shows the statistics of one live session and a horizontal strip of the top gift givers for that
 * session. The live room id comes from the fragment arguments. onCreateView binds the views, sets
 * up the strip, then posts two requests that share one listener and are told apart by their what
 * codes: 0 for session data and 1 for the gift rank. The session reply is kept in bean and written
 * to the header and five counters by setData, while rank entries go into the strip's adapter. A
 * click on the my_tixian view opens the full rank screen for the same room.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.BenChanZhiBouShuJuBean;
import com.jalnolio.app.bean.BenChangBangDangBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.BindBankAct;
import com.jalnolio.app.view.activity.zhibou.quanzi.adapter.AdapterQuanZiShouYeTouXiang;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment keeps its live room id in its arguments, so an instance the framework recreates
 * through the no-argument constructor has it too.
 */
@SuppressLint("ValidFragment")
public class FragmentZhiBouShuJu extends Fragment {
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views exist only between
     * those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.head_icon)
    ImageView head_icon;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.recycler_touxiang)
    RecyclerView recycler_touxiang;
    private AppDialog hintDialog;
    private String live_id;
    private AdapterQuanZiShouYeTouXiang mAdapterQuanZiShouYeTouXiang;
    /**
     * Backing list handed to the strip adapter when it is built in initRecyclerTouXiang.
     */
    List<BenChangBangDangBean.ContentBean> data1 = new ArrayList<>();

    /**
     * Last parsed session-data reply; setData reads only the first entry of its content list.
     */
    private BenChanZhiBouShuJuBean bean;

    /**
     * Needed by the framework to recreate the fragment; the room id then still comes from the
     * arguments stored by the other constructor.
     */
    public FragmentZhiBouShuJu() {
    }

    @SuppressLint("ValidFragment")
    public FragmentZhiBouShuJu(String live_id) {
        // Storing the id in arguments rather than in a field is what lets it survive recreation
        // through the empty constructor.
        Bundle args = new Bundle();
        args.putString("live_id", live_id);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhibo_shuju, container, false);
        // Read before the two requests below, which both send it as live_id; getArguments returns
        // null if the fragment was built without arguments, and this line then throws.
        live_id = getArguments().getString("live_id");

        unbinder = ButterKnife.bind(this, view);
        initRecyclerTouXiang();
        // Both requests are sent on every view creation; their replies may arrive in either order.
        callhttp();
        callhttp1();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example" + Constants.api_star_live_data, RequestMethod.POST);
        request.add("live_id", live_id);
        // What code 0 routes the reply to the session-data branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false);
    }
    private void callhttp1() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example" + Constants.api_star_gift_rank, RequestMethod.POST);
        // Only the first page of five entries is requested, so at most one page of givers reaches
        // the strip.
        request.add("page_size", 5);
        request.add("page", 1);
        request.add("live_id", live_id);//直播间id

        // What code 1 routes the reply to the rank branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, false);
    }
    private void initRecyclerTouXiang() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the avatars out in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_touxiang.setLayoutManager(layoutManager);

        mAdapterQuanZiShouYeTouXiang = new AdapterQuanZiShouYeTouXiang(data1, getContext());
        recycler_touxiang.setAdapter(mAdapterQuanZiShouYeTouXiang);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Both requests land here; the what code set in callhttp or callhttp1 picks the
            // branch.
            JSONObject jsonObject = response.get();
            Log.e("个人信息", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // The server reports result.success; when it is false, result.msg is shown
                        // as a toast instead.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // Errors from Gson or from setData, such as an empty content list, are
                            // caught so the callback returns normally.
                            try {
                                bean = gson.fromJson(jsonObject.toString(), BenChanZhiBouShuJuBean.class);
                                setData();
                            } catch (Exception e) {
                            }

                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            BenChangBangDangBean bean = gson.fromJson(jsonObject.toString(), BenChangBangDangBean.class);
                            // Adds the rank entries from the reply to the adapter, and the next
                            // line redraws the strip.
                            mAdapterQuanZiShouYeTouXiang.addData(bean.getContent());
                            mAdapterQuanZiShouYeTouXiang.notifyDataSetChanged();
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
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

    private void setData() {

        // Only the first content entry is shown; get(0) throws on an empty list, which the catch
        // in the case 0 branch absorbs.
        BenChanZhiBouShuJuBean.ContentBean bean1 = bean.getContent().get(0);
        Glide.with(this).load(bean1.getCover()).into(head_icon);
        // Builds "show_time /  共计N分钟"; for example show_time "20:00" and live_time 90 give "20:00
        // /  共计90分钟".
        time.setText(bean1.getShow_time() + " / " + " 共计" + bean1.getLive_time() + "分钟");
        // Counters are shown as sent with "w" appended and no scaling, so a value of 3 becomes
        // "3w".
        tv1.setText(bean1.getStar_coin_num()+"w");
        tv2.setText(bean1.getTatol_user_num()+"w");
        tv3.setText(bean1.getNew_fans_num()+"w");
        tv4.setText(bean1.getClick_num()+"w");
        tv5.setText(bean1.getTotal_barrage()+"w");
    }

    @OnClick(R.id.my_tixian)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_tixian:
                Intent intent = new Intent();
                // Passes the same room id so the rank screen loads the same session.
                intent.putExtra("live_id", live_id);
                ActivityUtils.push(getActivity(),ActivityBenChangBangDan.class,intent);
                break;
        }
    }

    /**
     * Shows a two-button dialog; with type 1 the confirm button opens BindBankAct, and any other
     * type only closes the dialog.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        ActivityUtils.push(getActivity(), BindBankAct.class);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife bindings; the next onCreateView binds again.
        unbinder.unbind();
    }




}

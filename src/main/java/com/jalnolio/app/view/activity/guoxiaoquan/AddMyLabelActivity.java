/*
 * Manages the user's own labels: it lists them in a TagFlowLayout, adds one from the text field
 * and deletes one from its icon. Three requests share objectListener and are told apart by their
 * what tag: 0 adds, 1 lists and 2 deletes. After a successful add or delete the handler calls
 * callhttp1 again. Each list reply gives every label a text colour and a background from two
 * parallel lists, then initTagView builds a fresh adapter. setColor fills those lists in onCreate
 * before callhttp1 is first called, so they are ready when the first list reply arrives.
 */
package com.jalnolio.app.view.activity.guoxiaoquan;

import android.annotation.SuppressLint;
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

import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanGoodsList;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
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

import org.json.JSONObject;

public class AddMyLabelActivity extends BaseActivity {
    Unbinder mUnbinder;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.search_flow)
    TagFlowLayout search_flow;
    /**
     * Rebuilt on every list reply, wrapping whatever list labelList points to at that moment.
     */
    private TagAdapter<GuoXiaoQuanGoodsList.ResultBean.ListBean> tagAdapter;
    private List<GuoXiaoQuanGoodsList.ResultBean.ListBean> labelList = new ArrayList<>();
    /**
     * Trimmed field text, written in onViewClicked just before callhttp sends it as label_name.
     */
    private String search_edit_string;
    private GuoXiaoQuanGoodsList bean;
    /**
     * array_color holds text colour resource ids and array_color_bg holds background drawable ids.
     * They are read at the same index, so both must keep the same length.
     */
    ArrayList<Integer> array_color = new ArrayList<>();
    ArrayList<Integer> array_color_bg = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guoxiao_quan_my_add_label);
        mUnbinder = ButterKnife.bind(this);
        setColor();
        callhttp1();

    }

    /**
     * Appends three colour resources and their three matching backgrounds; it is called once from
     * onCreate, and a second call would double the entries.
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

    private void callhttp() {
        // POST with tag 0; the label name comes from the field set by the click handler.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.demo-shop.example/FruitcircleLabel/add_label", RequestMethod.POST);
        request.add("label_name", search_edit_string);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void callhttp1() {
        // Tag 1 fetches the full label list; it is called on start and again after every
        // successful add or delete.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.demo-shop.example/FruitcircleLabel/label_list", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private void delectLable(int id) {
        // The id is the label's server id from the last list reply; tag 2 sends the reply to the
        // branch that reloads the list.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.demo-shop.example/FruitcircleLabel/del_label", RequestMethod.POST);
        request.add("id", id);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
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
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        // The field is cleared and the list reloaded from the server, so the new
                        // label appears through the list reply rather than being inserted locally.
                        search_edit.setText("");
                        callhttp1();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), GuoXiaoQuanGoodsList.class);
                        // labelList is replaced with the parsed list rather than filled, so only
                        // the adapter built below sees the new entries.
                        labelList = bean.getResult().getList();
                        // Cycle through the color sets so neighbouring labels look different
                        int endPostion = 0;
                        // With three colour pairs, five labels get indices 0, 1, 2, 0, 1. The wrap
                        // check uses array_color's size, which is why the two lists must match in
                        // length.
                        for (int i = 0; i < labelList.size(); i++) {
                            labelList.get(i).setText_color(array_color.get(endPostion));
                            labelList.get(i).setText_color_bg(array_color_bg.get(endPostion));
                            endPostion = endPostion + 1;
                            if (endPostion == array_color.size()) {
                                endPostion = 0;
                            }
                        }
                        initTagView();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        // A successful delete reloads the whole list, so the positions and ids
                        // match the server again.
                        callhttp1();
                    } else {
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

    private void initTagView() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        tagAdapter = new TagAdapter<GuoXiaoQuanGoodsList.ResultBean.ListBean>(labelList) {
            @Override
            public View getView(FlowLayout parent, final int position, GuoXiaoQuanGoodsList.ResultBean.ListBean item) {
                final View view;
                // Each tag gets its own inflated item view with a name, a coloured background and
                // a delete icon.
                view = mInflater.inflate(R.layout.search_flowlayout_item1, search_flow, false);
                TextView flowlayout_tv = (TextView) view.findViewById(R.id.flowlayout_tv);
                LinearLayout ll1 = (LinearLayout) view.findViewById(R.id.ll1);
                ImageView delde_lable = (ImageView) view.findViewById(R.id.delde_lable);
                delde_lable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured when the view is built, so the id comes from the
                        // list that was current when this adapter was created.
                        delectLable(labelList.get(position).getId());
                    }
                });
                if (labelList.size() > 0) {
                    // item is the entry at position; its colour fields were set in the list reply
                    // before this adapter existed, and getColor turns the stored resource id into
                    // a colour.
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
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                // The text is trimmed so that a field holding only spaces counts as empty; an
                // empty value shows a toast and sends nothing.
                search_edit_string = search_edit.getText().toString().trim();
                if (!TextUtils.isEmpty(search_edit_string)) {
                    callhttp();
                } else {
                    AppTools.toast("请输入标签");
                    return;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings once the activity is torn down.
        mUnbinder.unbind();
    }
}

/*
 * Lets the user enter a phone number, posts it to a user-search endpoint, and on success opens
 * ActivityAddGuanLiYuan with the found user's details under request code 111. When that screen
 * returns RESULT_OK, the nickname, id and avatar are passed back as this activity's own result and
 * it finishes. The cancel button also acts as the search button: a text watcher sets its label
 * from whether the field is empty, and the click handler branches on that label. A search history
 * is stored as JSON in the "save_list" preferences under "lableList" and shown in a tag flow
 * layout.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.SearchGuanLiYuanBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.shoppingmall.activity.SearchResultListActivity;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.MyListView;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.editUtils;
import com.jalnolio.app.view.adapter.SearchVideoListAdapter;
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

public class ActivitySearchGuanLiYuan extends BaseActivity {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.search_flow)
    TagFlowLayout searchFlow;
    @BindView(R.id.btn_clear)
    TextView btnClear;
    @BindView(R.id.search_hot_flow)
    TagFlowLayout searchHotFlow;
    @BindView(R.id.hot_listview_video)
    MyListView hotListviewVideo;
    /**
     * Set up by initData, which builds the adapter for the hot video list.
     */
    SearchVideoListAdapter adapter;

    /**
     * Backs the hot-tag flow built in initHotData.
     */
    List<String> mList = new ArrayList<>();
    /**
     * Search history, newest first, written to preferences as a JSON array by saveList.
     */
    List<String> labelList = new ArrayList<>();

    /**
     * Reassigned by both initTagView and initHotData, so it holds whichever adapter was built
     * last.
     */
    TagAdapter tagAdapter;
    /**
     * Receives responses to the request that callhttp enqueues with what = 0.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("热搜", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // The outcome sits in the "result" object, so a false "success" shows the
                        // server's "msg" instead of opening the next screen.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {

                            // The whole response is mapped onto the bean, and the user fields are
                            // read from its content part.
                            SearchGuanLiYuanBean bean = gson.fromJson(jsonObject.toString(),
                                    SearchGuanLiYuanBean.class);

                            Intent intent = new Intent(ActivitySearchGuanLiYuan.this,
                                    ActivityAddGuanLiYuan.class);
                            intent.putExtra("nickname", bean.getContent().getNickname());
                            intent.putExtra("id", bean.getContent().getId());
                            intent.putExtra("avatar_img", bean.getContent().getAvatar_img());
                            intent.putExtra("province_name", bean.getContent().getProvince_name());
                            intent.putExtra("city_name", bean.getContent().getCity_name());
                            // Request code 111 is the one onActivityResult checks before
                            // forwarding the chosen user.
                            ActivitySearchGuanLiYuan.this.startActivityForResult(intent,111);

                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any request failure is shown to the user as the exception message.
            AppTools.toast(exception.getMessage());

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_guanliyuan);
        ButterKnife.bind(this);
        initEditEvent();
    }

    /**
     * Replaces labelList with the list parsed from the stored JSON string.
     */
    private void getLableList() {
        SharedPreferences sp = getSharedPreferences("save_list", MODE_PRIVATE);
        String peopleList = sp.getString("lableList", "");
        if (peopleList != "") {
            Gson gson = new Gson();
            labelList = gson.fromJson(peopleList, new TypeToken<List<String>>() {
            }.getType());
        }
    }
    private void initEditEvent() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing "1" turns the button into "搜索", and clearing the field turns
                // it back into "取消"; onViewClicked reads this label to decide what to do.
                if (!StringUtil.isEmpty(s.toString())) {
                    cancelBtn.setText("搜索");
                } else {
                    cancelBtn.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // The keyboard's search action only hides the keyboard and consumes the event; it
                // does not send a request. Other actions return false so default handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    editUtils.hintKbOne(ActivitySearchGuanLiYuan.this);
                    flag = true;
                }
                return flag;
            }
        });
    }
    private void callhttp(String content) {
        // The typed text is sent as the "phone" form field of a POST request.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.livehost.example" + Constants.api_star_user_search, RequestMethod.POST);
        request.add("phone",content);
        // The 0 passed here is the what value that onSucceed switches on.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }
    private void initData() {
        adapter=new SearchVideoListAdapter(this);
        hotListviewVideo.setAdapter(adapter);
    }
    private void initTagView() {
        final LayoutInflater mInflater = LayoutInflater.from(this);

        // Builds a fresh adapter over the current labelList each time it is called, so the history
        // display follows the list's latest contents.
        tagAdapter=new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_flowlayout_item,
                        searchFlow, false);
                // Guards the lookup when the history list is empty.
                if (labelList.size()>0) {
                    tv.setText(labelList.get(position));
                }
                return tv;
            }
        };
        searchFlow.setAdapter(tagAdapter);

        searchFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // The tapped history entry is passed as "content". Because this is not started
                // with request code 111, its result is not forwarded by onActivityResult.
                Intent intent = new Intent();
                intent.putExtra("content", labelList.get(position));
                ActivityUtils.push(ActivitySearchGuanLiYuan.this, ActivityAddGuanLiYuan.class,intent);
                return true;
            }
        });
    }

        @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the search launch (code 111) is forwarded; other results leave
        // this screen open.
        if (resultCode==RESULT_OK && requestCode==111){

            Intent intent = new Intent();
            intent.putExtra("nickname", data.getStringExtra("nickname"));
            // If the reply has no "id", 0 is forwarded. Province and city are not passed back.
            intent.putExtra("id", data.getIntExtra("id",0));
            intent.putExtra("avatar_img", data.getStringExtra("avatar_img"));
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    private void initHotData() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Builds the adapter for the hot tags from mList.
        tagAdapter=new TagAdapter<String>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_flowlayout_item,
                        searchFlow, false);
                if (mList.size()>0) {
                    tv.setText(mList.get(position));
                }
                return tv;
            }
        };
        searchHotFlow.setAdapter(tagAdapter);

        // Hot-tag clicks are consumed and do nothing else.
        searchHotFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }

    @OnClick({R.id.cancel_btn, R.id.btn_clear,R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                // Clearing empties the list in memory, saves the empty list without opening
                // results (type 2), then redraws the history view.
                labelList.clear();
                saveList(2);
                initTagView();
                break;
            case R.id.cancel_btn:
                // The label set by the text watcher decides the action: "取消" closes the screen,
                // and otherwise the field text is searched.
                if (cancelBtn.getText().toString().equals("取消")){
                    ActivityUtils.pop(this);
                }else {
                    String content = searchEdit.getText().toString();
                    callhttp(content);
                }
                break;
            case R.id.ic_back:
                finish();
                break;

        }
    }

    /**
     * Adds the current text to the front of the history only while it has fewer than 16 entries,
     * and never adds a duplicate or moves it to the front. For example, ["a","b"] plus "c" becomes
     * ["c","a","b"], and searching "a" again leaves it unchanged. In every case the list is saved
     * and the results screen is opened.
     */
    private void goSearch() {
        if (labelList.size() < 16) {
            String content = searchEdit.getText().toString();
            if (!labelList.contains(content)) {
                labelList.add(0, content);
            }
        }
        saveList(1);
        initTagView();
    }

    /**
     * Writes labelList to preferences synchronously with commit. Type 1 also opens
     * SearchResultListActivity with the current field text as "content"; any other type only
     * saves.
     */
    private void saveList(int type){
        SharedPreferences sp = getSharedPreferences("save_list", MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(labelList);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("lableList", jsonStr);
        editor.commit();
        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("content", searchEdit.getText().toString());
            ActivityUtils.push(this, SearchResultListActivity.class,intent);
        }
    }
}

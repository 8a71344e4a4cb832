/*
 * Search screen that keeps a history of past queries in shared preferences as a Gson-encoded
 * string list and shows it as tags. It also fetches a hot-keyword list from the server and starts
 * SearchResultListActivity with the chosen query. onCreate sends the network request first, then
 * loads the saved history and builds the history tags. The hot tags appear only later, when
 * objectListener's onSucceed builds them. The action button's label follows the edit text and
 * decides whether a tap leaves the screen or runs a search. Each search or clear rewrites the
 * stored list and rebuilds the history adapter.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.jalnolio.app.bean.SearchListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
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

import org.json.JSONObject;

public class SearchAct extends BaseActivity {
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.btn_clear)
    TextView btnClear;
    @BindView(R.id.search_flow)
    TagFlowLayout searchFlow;
    @BindView(R.id.search_hot_flow)
    TagFlowLayout searchHotFlow;
    @BindView(R.id.hot_listview_video)
    MyListView hotListviewVideo;

    /**
     * Shared by both tag rows, so it holds whichever adapter initTagView or initHotData built
     * last.
     */
    TagAdapter tagAdapter;
    SearchVideoListAdapter adapter;
    /**
     * Hot keywords from the server response, cleared and refilled on each successful response with
     * what 0.
     */
    List<String>mList= new ArrayList<>();
     @BindView(R.id.cancel_btn)
     TextView cancelBtn;
    /**
     * Search history, newest first; replaced by a new list object when saved history is loaded.
     */
    List<String> labelList= new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
         // The request is asynchronous, so its result arrives after the rest of onCreate has run.
         callhttp();
         initData();
        // Must run before initTagView, because the adapter is built over whatever list labelList
        // holds at that moment.
        getLableList();
        initTagView();
        initEditEvent();

    }

    private void getLableList(){
        // Same preferences file and key that saveList writes; an empty result means no history
        // yet, which keeps the initial empty list.
        String peopleListJson = getSharedPreferences("save_list", MODE_PRIVATE).getString("lableList", "");
       if (!TextUtils.isEmpty(peopleListJson)){
           Gson gson = new Gson();
           labelList = gson.fromJson(peopleListJson, new TypeToken<List<String>>() {}.getType());

       }
    }
    private void initEditEvent(){
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button text doubles as state: onViewClicked compares it with the empty-input
                // label to choose between leaving and searching.
                if (!StringUtil.isEmpty(s.toString())){
                    cancelBtn.setText("搜索");
                }else {
                    cancelBtn.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                 boolean isEnter = false;
                // Only the keyboard's search action is consumed; returning false for other actions
                // lets default handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    editUtils.hintKbOne(SearchAct.this);//收起键盘
                    goSearch();
                    isEnter = true;
                }
                return isEnter;
            }
        });
    }
    private void callhttp(){
        RequestMethod method = RequestMethod.POST;
        Request<JSONObject> request= NoHttp.createJsonObjectRequest("https://api.live.example/Index/search_key_list", method);
        // Request code 0 is the value onSucceed switches on to recognise this response.
        CallServer.getRequestInstance().add(this, 0,request,objectListener, true, true);
    }

    private void initData(){
        adapter= new SearchVideoListAdapter(this);
        hotListviewVideo.setAdapter(adapter);
    }

    private void initTagView() {
        LayoutInflater mInflater = LayoutInflater.from(this);
         tagAdapter = new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflated with attachToRoot false so the flow layout adds the view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.search_flowlayout_item, searchFlow, false);

                if (labelList.size() > 0) {
                    tv.setText(labelList.get(position));
                }
                return tv;
            }

        };
        searchFlow.setAdapter(tagAdapter);
        searchFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent();
                // Tapping a history tag searches that text at once and leaves the history order
                // unchanged.
                intent.putExtra("content",labelList.get(position));
                ActivityUtils.push(SearchAct.this, SearchResultListActivity.class, intent);

                return true;
            }
        });
    }

    private void initHotData() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Rebuilt each time hot keywords arrive; onSucceed calls it only when the list has at
        // least one entry.
        tagAdapter = new TagAdapter<String>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_flowlayout_item, searchFlow, false);

                if (mList.size() > 0) {
                    tv.setText(mList.get(position));
                }
                return tv;
            }

        };
        searchHotFlow.setAdapter(tagAdapter);
        searchHotFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            // Hot tags consume the click but start no search.
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                return true;
            }
        });
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject=response.get();
            Log.e("热搜",jsonObject.toString());
            Gson gson= new Gson();
            switch (what){
                case 0:
                    // Only code 10000 counts as success; any other code shows the server's
                    // message.
                    if (jsonObject.optInt("code")==10000){
                        SearchListBean bean= gson.fromJson(jsonObject.toString(),SearchListBean.class);
                        // Cleared before the size check, so an empty result empties mList but
                        // skips initHotData and leaves the tags already on screen in place.
                        mList.clear();
                        if (bean.getResult().getList().size()>0){
                            mList.addAll(bean.getResult().getList());
                            initHotData();
                        }

                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures are shown as a toast of the exception message.
            AppTools.toast(exception.getMessage());
        }

    };
    @OnClick({R.id.btn_clear, R.id.cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                labelList.clear();
                // Type 2 saves the now-empty list without opening the results screen.
                saveList(2);
                initTagView();
                break;
                case R.id.cancel_btn:
                    // Matches the label onTextChanged sets for empty input, so an empty box closes
                    // the screen and any text runs a search.
                    if (cancelBtn.getText().toString().equals("取消")){
                        ActivityUtils.pop(this);
                }else {
                        goSearch();
                    }
                    break;
        }
    }
    private void goSearch(){
        // Once the history holds 16 entries nothing more is added, but the search still goes ahead
        // with the typed text.
        if (labelList.size()<16){
            String content= searchEdit.getText().toString();
            // New queries go to index 0 and duplicates are neither re-added nor moved. For
            // example, history [a, b] plus "c" gives [c, a, b], while searching "b" leaves [a, b].
            if (!labelList.contains(content)){
                labelList.add(0,content);
            }
        }
        saveList(1);

        initTagView();
    }
    private void saveList(int type){
        SharedPreferences sp = getSharedPreferences("save_list", MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(labelList);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("lableList", jsonStr);
        // commit writes synchronously, before any results screen is launched.
        editor.commit();

        // Type 1 also opens the results screen with the current edit text, even when the 16-entry
        // limit kept it out of the history.
        if (type==1){
            Intent intent = new Intent();
            intent.putExtra("content",searchEdit.getText().toString());
            ActivityUtils.push(this, SearchResultListActivity.class, intent);

        }
    }
}

/*
 * Drives a keyword search screen with three lists: past searches, hot keywords and search results.
 * onCreate wires an adapter to each shared list, then loads history from the server when logged in
 * or from a JSON string in SPUtils otherwise, and requests hot keywords in both cases. Each
 * request carries a what code (0 history, 1 hot, 2 results, 3 delete or clear) that the single
 * objectListener switches on to refill the matching list and notify its adapter. Tapping a history
 * or hot entry, or the button once it reads as search, fires the results request with searchTxt.
 */
package com.jalnolio.app.view.activity.zhibou.zhuyemode;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.SearchBean;
import com.jalnolio.app.bean.ZhiBouSearchListBean1;
import com.jalnolio.app.bean.ZhiBouSearchListBean2;
import com.jalnolio.app.bean.ZhiBouSearchListBean3;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.adpter.AdapterHotSearch;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.adpter.AdapterLieBiaoSearch;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.adpter.AdapterLishiSearch;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索关键子页面
 */
public class ActivitySearchGuanJianZi extends BaseActivity {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.rcyview_lishi)
    RecyclerView rcyview_lishi;
    @BindView(R.id.rcyview_hot)
    RecyclerView rcyview_hot;
    @BindView(R.id.rcyview_liebiao)
    RecyclerView rcyview_liebiao;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Each adapter is built over one of the lists below and reads it directly, so those lists are
     * only mutated in place with clear, addAll or remove, followed by a notify call.
     */
    private AdapterLishiSearch mAdapterLishiSearch;
    private AdapterHotSearch mAdapterHotSearch;
    private AdapterLieBiaoSearch mAdapterLieBiaoSearch;


    /**
     * Set by the text watcher for non-blank input and by goSearch; callhttp2 sends whatever value
     * it holds at call time.
     */
    private String searchTxt;  //搜索关键字
    /**
     * Decides, for the whole life of the screen, between server-side history and the locally
     * stored JSON copy.
     */
    boolean isLogin;   //是否登录了
    Gson gson;
    List<SearchBean> search_history = new ArrayList<>();   //历史搜索记录
    List<ZhiBouSearchListBean2.ContentBean.ListBean> mList2 = new ArrayList<>();   //热门搜索记录
    List<ZhiBouSearchListBean3.ContentBean.ListBean> mList3 = new ArrayList<>();   //搜索记录列表

    /**
     * One listener serves all four requests; the what code passed to CallServer in callhttp
     * through callhttp3 selects the branch below.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Each branch first checks result.success and toasts result.msg when it is false; a
            // missing key throws JSONException, which is only printed.
            JSONObject jsonObject = response.get();
            Log.e("历史搜索", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            ZhiBouSearchListBean1 mZhiBouSearchListBean1 = gson.fromJson(jsonObject.toString(), ZhiBouSearchListBean1.class);
                            // History is cleared and then refilled; the adapter is notified only
                            // when the server returned at least one entry.
                            search_history.clear();
                            if(mZhiBouSearchListBean1.getContent().getList().size()>0) {
                                search_history.addAll(mZhiBouSearchListBean1.getContent().getList());
                                mAdapterLishiSearch.notifyDataSetChanged();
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
                            ZhiBouSearchListBean2 mZhiBouSearchListBean1 = gson.fromJson(jsonObject.toString(), ZhiBouSearchListBean2.class);
                            // Same clear-and-refill pattern as the history branch, feeding the hot
                            // keyword grid.
                            mList2.clear();
                            if(mZhiBouSearchListBean1.getContent().getList().size()>0) {
                                mList2.addAll(mZhiBouSearchListBean1.getContent().getList());
                                mAdapterHotSearch.notifyDataSetChanged();
                            }
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 2:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            ZhiBouSearchListBean3 mZhiBouSearchListBean1 = gson.fromJson(jsonObject.toString(), ZhiBouSearchListBean3.class);
                            mList3.clear();
                            if(mZhiBouSearchListBean1.getContent().getList().size()>0) {
                                // A non-empty result shows the list and hides the empty view, an
                                // empty one does the reverse, so after a successful search only
                                // one of the two is visible.
                                rcyview_liebiao.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                mList3.addAll(mZhiBouSearchListBean1.getContent().getList());
                                mAdapterLieBiaoSearch.notifyDataSetChanged();
                            }else{
                                rcyview_liebiao.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                            }

                            //保存搜索记录
                            if (!isLogin) {
                                search_history.add(new SearchBean(searchTxt));
                                mAdapterLishiSearch.notifyDataSetChanged();
                                SPUtils.getInstance().put(Constants.sp_search_history, gson.toJson(search_history));
                            }
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 3:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // preClearType and prePosition were set just before callhttp3, telling
                            // this branch whether to empty the whole list (1) or drop the single
                            // row at prePosition (0).
                            if(preClearType==1) {
                                search_history.clear();
                                mAdapterLishiSearch.notifyDataSetChanged();
                            }else {
                                // A prePosition of -1 marks a clear-all request, so no single row
                                // is removed here.
                                if(prePosition!=-1) {
                                    search_history.remove(prePosition);
                                    mAdapterLishiSearch.notifyItemRemoved(prePosition);
                                }
                            }
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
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
            // Network failures only show the exception message; none of the lists change.
            AppTools.toast(exception.getMessage());
        }
    };

    TagAdapter tagAdapter;
    /**
     * Both are written only while logged in, right before callhttp3, and read back in the what ==
     * 3 response branch.
     */
    int preClearType;   //做清除操作之前的类型
    int prePosition;   //做清除操作之前的地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_guanjianzi);
        ButterKnife.bind(this);
        // The login flag is copied once here; later changes to it are not seen by this screen.
        isLogin = MyApplication.getInstance().isLand;
        gson=new Gson();
        // The adapters must exist before either history source fills search_history, because both
        // paths call notifyDataSetChanged on them.
        initRecyclerLishi();
        initRecyclerHot();
        initRecyclerLieBiao();
        initEditEvent();
        if (isLogin) {
            callhttp();
        } else {
            // Stored history is a JSON array of SearchBean produced by gson.toJson in this class;
            // the empty string written by clear-all skips parsing.
            String sp_search_history = SPUtils.getInstance().getString(Constants.sp_search_history);
            if (!TextUtils.isEmpty(sp_search_history)) {
                search_history.addAll((Collection) gson.fromJson(sp_search_history, new TypeToken<List<SearchBean>>() {
                }.getType()));
                mAdapterLishiSearch.notifyDataSetChanged();
            }
        }
        // Hot keywords are requested whether or not the user is logged in.
        callhttp1();
    }

    private void initEditEvent() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button label doubles as its mode: non-empty text turns it into a search
                // button, empty text turns it back into cancel, and onViewClicked reads the label
                // to decide what to do.
                if (!StringUtil.isEmpty(s.toString())) {
                    cancelBtn.setText("搜索");
                } else {
                    cancelBtn.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the trimmed text: ll1 reappears for blank input and searchTxt changes only
                // for non-blank input, so emptying the box keeps the previous keyword.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    ll1.setVisibility(View.VISIBLE);
                } else {
                    ll1.setVisibility(View.GONE);
                    searchTxt = editable.toString().trim();
                }
            }
        });
    }

    //请求历史搜索
    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example"+Constants.api_search_history, RequestMethod.POST);
        request.add("page", 1);
        // Only the first page of up to ten history entries is requested.
        request.add("page_size", 10);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    //请求热门搜索
    private void callhttp1() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example"+Constants.api_hot_search, RequestMethod.POST);
        request.add("page", 1);
        // Hot keywords arrive as a single page of up to 100.
        request.add("page_size", 100);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    //请求搜索列表
    private void callhttp2() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/api/star/list", RequestMethod.POST);
        request.add("page", 1);
        request.add("page_size", 100);
        // searchTxt must already be current; the item click handlers rely on setText firing the
        // text watcher synchronously to update it before this runs.
        request.add("name", searchTxt);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    //删除或清空搜索记录
    private void callhttp3(int historyId, int type) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example"+Constants.api_search_history_del, RequestMethod.POST);
        // The id is sent only when deleting one entry; clear-all sends just the type.
        if(type==0) {
            request.add("id", historyId);
        }
        request.add("type", type);   //  0删 1空
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }


    //历史搜索记录列表
    private void initRecyclerLishi() {
        mAdapterLishiSearch = new AdapterLishiSearch(ActivitySearchGuanJianZi.this, search_history);
        LinearLayoutManager manager = new LinearLayoutManager(ActivitySearchGuanJianZi.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview_lishi.setLayoutManager(manager);
        mAdapterLishiSearch.setOnItemClickListener(new AdapterLishiSearch.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // setText runs afterTextChanged immediately, which stores the trimmed keyword in
                // searchTxt before callhttp2 reads it.
                searchEdit.setText(search_history.get(position).getKeywords());
                callhttp2();
            }
        });
        mAdapterLishiSearch.setOnShouhouClickListener(new AdapterLishiSearch.OnItemShouhouClickListener() {
            @Override
            public void onShouhouClick(int position) {
                // When logged in, the row stays until the server confirms in the what == 3 branch;
                // when logged out, it is removed at once and the shortened list is saved.
                if (isLogin) {
                    prePosition=position;
                    preClearType=0;
                    callhttp3(search_history.get(position).getId(), 0);
                } else {
                    search_history.remove(position);
                    mAdapterLishiSearch.notifyDataSetChanged();
                    SPUtils.getInstance().put(Constants.sp_search_history, gson.toJson(search_history));
                }
            }
        });
        rcyview_lishi.setAdapter(mAdapterLishiSearch);
    }

    //热门搜索列表
    private void initRecyclerHot() {
        mAdapterHotSearch = new AdapterHotSearch(ActivitySearchGuanJianZi.this, mList2);
        // Hot keywords are laid out two per row.
        GridLayoutManager manager = new GridLayoutManager(ActivitySearchGuanJianZi.this, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview_hot.setLayoutManager(manager);
        mAdapterHotSearch.setOnItemClickListener(new AdapterHotSearch.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                searchEdit.setText(mList2.get(position).getKeywords());
                callhttp2();
            }
        });
        rcyview_hot.setAdapter(mAdapterHotSearch);
    }

    //搜索列表
    private void initRecyclerLieBiao() {
        mAdapterLieBiaoSearch = new AdapterLieBiaoSearch(ActivitySearchGuanJianZi.this, mList3);
        LinearLayoutManager manager = new LinearLayoutManager(ActivitySearchGuanJianZi.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview_liebiao.setLayoutManager(manager);
        // Result rows take no action when tapped.
        mAdapterLieBiaoSearch.setOnItemClickListener(new AdapterLieBiaoSearch.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        rcyview_liebiao.setAdapter(mAdapterLieBiaoSearch);
    }


    @OnClick({R.id.ic_back, R.id.cancel_btn, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.cancel_btn:
                // The cancel label pops this activity through ActivityUtils.pop; any other label,
                // set by the text watcher, runs a search.
                if (cancelBtn.getText().toString().equals("取消")) {
                    ActivityUtils.pop(ActivitySearchGuanJianZi.this);
                } else {
                    goSearch();
                }
                break;
            case R.id.btn_clear:
                // When logged in, clear-all goes to the server with type 1 and prePosition -1 so
                // the response branch empties the list; when logged out, the stored JSON is
                // blanked and the list cleared locally.
                if (isLogin) {
                    preClearType=1;
                    prePosition=-1;
                    callhttp3(0, 1);
                } else {
                    SPUtils.getInstance().put(Constants.sp_search_history, "");
                    search_history.clear();
                    mAdapterLishiSearch.notifyDataSetChanged();
                }
                break;
        }
    }


    //搜索操作
    private void goSearch() {
        // Reads the box directly rather than relying on the watcher, so the keyword sent is
        // whatever is currently typed.
        searchTxt = searchEdit.getText().toString().trim();
        callhttp2();
    }
}

/*
 * Searches one store's goods and shows the results in a two-column grid with pull-to-refresh and
 * paging. store_id comes from the host activity's intent, and keyword comes from the search box's
 * IME search action. Every load goes through callHttp, which sends the shared page number p and
 * keyword. objectListener merges the reply into mList, replacing it when p is 1 and appending to
 * it otherwise. The refresh, load-more and search handlers set p, and sometimes loading, before
 * calling callHttp, so the listener relies on p still matching the page that was requested.
 */
package com.jalnolio.app.store.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.StoreGoodsListInfo;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.store.adapter.MyStoreAllListAdapter;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.editUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreSearchFragment extends Fragment {
  Unbinder unbinder;
  @BindView(R.id.recycler_view)
  SuperRecyclerView rcyview;
  @BindView(R.id.kongbaiye_img)
  ImageView kongbaiyeImg;
  @BindView(R.id.nodata_txt)
  TextView nodataTxt;
  @BindView(R.id.ll_no_data)
  LinearLayout llNoData;
  private MyStoreAllListAdapter adapter;
  /**
   * The current page. A value of 1 means the reply replaces mList; any other value means the reply
   * is appended.
   */
  private int p = 1;
  /**
   * Starts true for the first request. Refresh and load-more set it to false before requesting,
   * and it is passed through to CallServer.
   */
  boolean loading = true;
  /**
   * The same list instance is given to the adapter, so replies change it in place and then notify
   * the adapter.
   */
  List<StoreGoodsListInfo.ResultBean.GoodsListBean> mList = new ArrayList<>();
  private String store_id;
  private String storegc_id;
  /**
   * An empty keyword makes the first request without a search term. It is replaced only when the
   * user presses search.
   */
  private String keyword = "";
  @BindView(R.id.search_edit)
  EditText searchEdit;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_store_search, container, false);
    unbinder = ButterKnife.bind(this, view);

    // store_id is read from the host activity's intent extras, not from fragment arguments. It is
    // null if the extra is absent.
    if (getActivity().getIntent() != null) {
      store_id = getActivity().getIntent().getStringExtra("store_id");
    }
    callHttp();
    initRecycler();
    initEdit();

    return view;
  }

  private void initEdit() {
    searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean bool = false;
        // Only the IME search action is handled and consumed. Other actions return false so the
        // default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          editUtils.hintKbOne(getActivity());
          keyword = v.getText().toString();
          // Resetting to page 1 makes the new keyword's results replace the current list instead
          // of being appended to it.
          p = 1;
          callHttp();
          bool = true;
        }

        return bool;
      }
    });
  }

  private void callHttp() {
    Request<JSONObject> request = NoHttp.createJsonObjectRequest(
        "https://api.shop.example/store/store_goods", RequestMethod.GET);
    request.add("store_id", store_id);
    request.add("storegc_id", storegc_id);
    request.add("keyword", keyword);
    request.add("prom_type", "");
    request.add("price_from", "");
    request.add("price_to", "");
    request.add("sort_order", "");
    // The page size is fixed at 15. The page value is whatever the last refresh, load-more or
    // search left in p.
    request.add("page", p);
    request.add("page_size", 15);
    CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
  }

  private void initRecycler() {
    adapter = new MyStoreAllListAdapter(getActivity(), mList);

    // Two items per row.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    rcyview.setLayoutManager(gridLayoutManager);

    rcyview.setRefreshEnabled(true);
    rcyview.setLoadMoreEnabled(true);
    rcyview.setRefreshProgressStyle(2);
    rcyview.setLoadingMoreProgressStyle(2);
    rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        loading = false;
        p = 1;
        callHttp();
      }

      @Override
      public void onLoadMore() {
        loading = false;
        // p is incremented before the request is sent. If the request fails, onFailed passes this
        // incremented value to AppTools.endLoad.
        p++;
        callHttp();
      }
    });
    rcyview.setAdapter(adapter);
  }

  int firstIn = 1;
  private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
    @Override
    public void onStart(int what) {

    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
      JSONObject jsonObject = response.get();
      Log.e("商品列表", jsonObject.toString());
      Gson gson = new Gson();
      switch (what) {
        case 0:
          // This endpoint signals success with 10000, while case 1 below checks for 200.
          if (jsonObject.optInt("code") == 10000) {
            StoreGoodsListInfo bean = gson.fromJson(jsonObject.toString(), StoreGoodsListInfo.class);
            // Guards against a reply that arrives after onDestroyView, when unbinding has set
            // rcyview and llNoData to null.
            if (rcyview != null) {
              // Page 1 replaces the list and ends the refresh indicator. A later page appends only
              // a non-empty result and ends load-more. For example, p = 2 returning zero goods
              // leaves mList unchanged.
              if (p == 1) {
                mList.clear();
                mList.addAll(bean.getResult().getGoods_list());
                rcyview.completeRefresh();
              } else {
                if (bean.getResult().getGoods_list().size() > 0) {
                  mList.addAll(bean.getResult().getGoods_list());
                }
                rcyview.completeLoadMore();
              }

              // The no-data panel is shown only when the merged list is empty, whichever page was
              // loaded.
              if (mList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
                rcyview.setVisibility(View.GONE);
              } else {
                llNoData.setVisibility(View.GONE);
                rcyview.setVisibility(View.VISIBLE);
              }
            }
            adapter.notifyDataSetChanged();
          } else {
            AppTools.toast(jsonObject.optString("message"));
          }
          break;

        case 1:
          // For request code 1, a toast appears only when the code is not 200.
          if (jsonObject.optInt("code") != 200) {
            AppTools.toast(jsonObject.optString("message"));
          }
          break;

        default:
          break;
      }
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode,
        long networkMillis) {
      // Shows a fixed network-error toast and asks AppTools.endLoad to stop the indicator that
      // matches page p.
      AppTools.toast("网络异常");
      AppTools.endLoad(rcyview, p);
    }
  };

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the ButterKnife bindings, which sets the bound view fields to null. The check on
    // rcyview in onSucceed depends on this.
    unbinder.unbind();
  }
}

/*
 * Shows a list in a SuperRecyclerView through StoreMsgListAdapter, configured by a type string
 * passed in the fragment arguments. onCreateView binds the views, reads the type and builds the
 * list, which starts with five placeholder entries. callHttp requests one page of data with the
 * user's token, and objectListener handles the reply according to the request code in what. It
 * toggles between the list and a no-data panel, or resets to page 1 and requests again.
 */
package com.jalnolio.app.store.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.store.adapter.StoreMsgListAdapter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreMsgListragment extends Fragment {

  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  @BindView(R.id.recycler_view)
  SuperRecyclerView rcyview;
  private List<String> mList;

  private StoreMsgListAdapter adapter;
  private String type;
  @BindView(R.id.kongbaiye_img)
  ImageView kongbaiyeImg;
  @BindView(R.id.nodata_txt)
  TextView nodataTxt;
  @BindView(R.id.ll_no_data)
  LinearLayout llNoData;
  /**
   * Page number sent as the "p" parameter. It is reset to 1 after a successful reply with request
   * code 1.
   */
  private int p = 1;
  /**
   * Passed through to CallServer as the last argument of every request.
   */
  boolean isLoading = true;

  /**
   * Stores type in the arguments bundle instead of a field, because Fragment arguments survive
   * when the system recreates the fragment. onCreateView reads the value back.
   */
  public static StoreMsgListragment getInstance(String type) {
    StoreMsgListragment msgListragment = new StoreMsgListragment();
    Bundle bundle = new Bundle();
    bundle.putString("type", type);
    msgListragment.setArguments(bundle);

    return msgListragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_store_msg_listragment, container, false);
    unbinder = ButterKnife.bind(this, view);

    // With no arguments, type stays null and null is passed on to the adapter.
    if (getArguments() != null) {
      type = getArguments().getString("type");
    }

    // Must run after bind, because it uses rcyview. It also runs after type is read, because the
    // adapter receives type.
    initRecycler();

    return view;
  }

  private void callHttp() {
    // Nothing is sent while OldSharedInfo has no user info, so no listener callback fires in that
    // case.
    if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
      Request<JSONObject> request = NoHttp.createJsonObjectRequest(
          "https://api.shop.example/Memberorder/order_list", RequestMethod.GET);
      request.add("token", OldSharedInfo.getInstance().gettToken());
      request.add("p", p);
      // Request code 0 sends the reply to case 0 in onSucceed.
      CallServer.getRequestInstance()
          .add(getActivity(), 0, request, objectListener, true, isLoading);
    }
  }

  private void initRecycler() {
    mList = new ArrayList<>();
    // Five empty strings are added, so the adapter starts with five rows.
    for (int i = 0; i < 5; i++) {
      mList.add("");
    }

    adapter = new StoreMsgListAdapter(getActivity(), mList, type);

    rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));

    // Pull-to-refresh is on and load-more is off, which matches the empty onLoadMore below.
    rcyview.setRefreshEnabled(true);
    rcyview.setLoadMoreEnabled(false);
    rcyview.setRefreshProgressStyle(2);
    rcyview.setLoadingMoreProgressStyle(2);
    rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        // A refresh only ends the refresh indicator and does not request data.
        rcyview.completeRefresh();
      }

      @Override
      public void onLoadMore() {

      }
    });
    rcyview.setAdapter(adapter);
  }

  private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
    @Override
    public void onStart(int what) {

    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
      JSONObject jsonObject = response.get();
      Log.e("店铺收藏", jsonObject.toString());
      Gson gson = new Gson();
      switch (what) {
        case 0:
          // The server marks success with code 200. Any other code shows the server's message as a
          // toast.
          if (jsonObject.optInt("code") == 200) {
            MyOrderBean bean = gson.fromJson(jsonObject.toString(), MyOrderBean.class);
            // The choice between the list and the no-data panel depends only on mList.size(). Here
            // that size is five because of the placeholders.
            if (mList.size() == 0) {
              rcyview.setVisibility(View.GONE);
              llNoData.setVisibility(View.VISIBLE);
            } else {
              rcyview.setVisibility(View.VISIBLE);
              llNoData.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
          } else {
            AppTools.toast(jsonObject.optString("message"));
          }
          break;

        case 1:
          if (jsonObject.optInt("code") == 200) {
            // After a successful action with request code 1, the list is reloaded from page 1
            // before its message is shown.
            p = 1;
            callHttp();
            AppTools.toast(jsonObject.optString("message"));
          } else {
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
      // Shows the exception message, or the exception's toString when that message is null.
      AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
    }
  };

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the ButterKnife bindings once the fragment's view is torn down.
    unbinder.unbind();
  }
}

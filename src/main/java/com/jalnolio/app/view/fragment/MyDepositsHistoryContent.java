/*
 * Lists the user's investments page by page for one status, and lets the user open an item's
 * details or view an electronic contract as a PDF. One listener serves two request ids: 0 for the
 * investment list, whose rows are appended to myList shared with the adapter, and 1 for the
 * contract, whose data string is used as the download URL. The contract path runs from the
 * listener to a confirm dialog, then to downloadPdf, which first builds the progress dialog. The
 * DownloadFile.Listener callbacks then update that dialog and finally hand the saved file to a PDF
 * viewer. The list is reloaded from page 1 every time the fragment resumes.
 */
package com.jalnolio.app.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyDepositsHistorytBean;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.view.activity.AssetDetailsAct;
import com.jalnolio.app.view.adapter.MyDepositsHistoryAdapter;
import com.jalnolio.app.view.viewholder.Include_pull_listview;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
    投资历史
 */
public class MyDepositsHistoryContent extends BasicFragment<Include_pull_listview> implements DownloadFile.Listener {
    /**
     * Read from the arguments; sent with every list request and given to the adapter, so each
     * instance of this fragment asks for its own status.
     */
    private int status = 0;
    /**
     * One-based page sent as p; onResume and pull-down reset it to 1, and pull-up raises it.
     */
    private int page = 1;
    private OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    private MyDepositsHistoryAdapter mAdapter;
    private List<MyDepositsHistorytBean.DataBean.ListBean> myList;
    private MyDepositsHistorytBean myDepositsHistorytBean = new MyDepositsHistorytBean();
    private boolean isData = true;
    private AppDialog hintDialog;
    private RUserInfoBean userInfoBean;
    private Dialog loadingDialog;
    DownloadFile downloadFile;
    private String level;
    private TextView download_txt;
    private ProgressBar download_progressBar;

    public static MyDepositsHistoryContent newInstance(int status) {
        MyDepositsHistoryContent myProductDetails = new MyDepositsHistoryContent();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        myProductDetails.setArguments(bundle);
        return myProductDetails;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        status = bundle.getInt("status");
        userInfoBean = sharedInfo.getUserInfoBean();
        myList = new ArrayList<>();
        // The adapter is created here and not in onResume, which runs after this and depends on
        // both mAdapter and myList.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment starts over at page 1 with an empty list, so rows are not
        // appended again to what was already shown.
        page = 1;
        myList.clear();
        mAdapter.notifyDataSetChanged();
        callHttp();
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("投资明细" + page, jsonObject.toString());
            Gson gson = new Gson();

            if (jsonObject.optInt("code") == 1) {
                switch (what) {
                    case 0:
                        // The bean is replaced by each page; only its list is kept, appended to
                        // myList.
                        myDepositsHistorytBean = gson.fromJson(jsonObject.toString(), MyDepositsHistorytBean.class);
                        myList.addAll(myDepositsHistorytBean.getData().getList());
                        // This tests the whole accumulated list, not the page: if page 3 comes
                        // back empty while 20 rows are shown, the notify branch still runs. Only a
                        // list with no rows at all shows ll_no_data.
                        if (myList.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            getViewHolder().pl_listview.setEmptyView(viewHolder.ll_no_data);
                        }
                        getViewHolder().pl_listview.onRefreshComplete();
                        break;
                    case 1://电子合同

                        // For id 1 the data field is a plain string taken as the contract URL;
                        // nothing is downloaded until the user confirms the dialog.
                        String url = jsonObject.optString("data");
                        initDialog(1, "是否要查看该标电子合同", "查看",url);
                        break;
                }
            } else {
                getViewHolder().pl_listview.onRefreshComplete();
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // The refresh indicator is stopped for both request ids; only a failed contract
            // request shows a message.
            getViewHolder().pl_listview.onRefreshComplete();
            if (what == 1) {
                AppTools.toast("打开失败");
            }
        }
    };


    private void initView() {
        mAdapter = new MyDepositsHistoryAdapter(getActivity(), myList, status);
        getViewHolder().pl_listview.setAdapter(mAdapter);
        getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                myList.clear();
                mAdapter.notifyDataSetChanged();
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                callHttp();
            }
        });
        getViewHolder().pl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Intent intent = new Intent();
                // The clicked position is one higher than the matching myList index, so position 1
                // reads element 0.
                intent.putExtra("id", myList.get(arg2 - 1).getId());
                intent.putExtra("product_type", 2);
                ActivityUtils.push(getActivity(), AssetDetailsAct.class, intent);
            }
        });
    }

    /**
     * 合同
     */
    private void callContractHttp(String id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/project/contract", RequestMethod.POST);
        request.add("id", id);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // Id 1 routes the reply to the contract case of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);

    }


    private void callHttp() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/user/user_invest", RequestMethod.POST);
        request.add("p", page);
        request.add("token", sharedInfo.gettToken());
        request.add("status", status);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);

    }


    /**
     *
     * 显示電子合同
     */
    private void downloadPdf(String url) {
        // creatDialog must run before the download starts, because the progress callbacks write to
        // download_progressBar and loadingDialog, which it assigns.
        creatDialog();
        downloadFile = new DownloadFileUrlConnectionImpl(getActivity(),
                new Handler(), this);
        // The file is saved in a pdf folder under the app's external files directory, with the
        // same name, contract.pdf, for every contract.
        downloadFile.download(url,
                new File(getActivity().getExternalFilesDir("pdf"), "contract.pdf").getAbsolutePath());
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // Fills the bar, closes the dialog, then opens the saved path in a viewer.
        download_progressBar.setProgress(100);
        AppTools.toast("成功打开");
        loadingDialog.dismiss();
        launchOpenPDFIntent(destinationPath);
    }

    @Override
    public void onFailure(Exception e) {
        download_progressBar.setProgress(0);
        loadingDialog.dismiss();
        AppTools.toast("打开失败");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // Takes the reported total as the maximum, so progress is measured against it: with total
        // 2048 and progress 512 the bar is a quarter full.
        if (download_progressBar.getMax() != total) {
            download_progressBar.setMax(total);
        }
        download_progressBar.setProgress(progress);
    }

    private void launchOpenPDFIntent(String destinationPath) {
        File file = new File(destinationPath);
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(Uri.fromFile(file), "application/pdf");
        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(target);
    }


    private void creatDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.download_view, null);
        download_txt = (TextView) v.findViewById(R.id.download_txt);
        download_progressBar = (ProgressBar) v.findViewById(R.id.download_progressBar);

        loadingDialog = new Dialog(getActivity(), R.style.dialog_style);
        // Not cancelable, so it stays open until onSuccess or onFailure dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        download_txt.setText("正在打开...");
        loadingDialog.show();
    }

    private void initDialog(int type, CharSequence hint, CharSequence ensuere,String url) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                // Only type 1 does more than dismiss; it downloads the url captured when this
                // dialog was built.
                switch (type) {
                    case 1://电子合同
                        downloadPdf(url);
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


}

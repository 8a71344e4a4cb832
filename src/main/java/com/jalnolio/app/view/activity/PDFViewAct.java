/*
 * Displays a remote PDF whose address and heading come from the "contract_url" and "title" intent
 * extras. onCreate sets the heading and the back button and then builds a RemotePDFViewPager for
 * the url, with this activity as its download listener. On a successful download onSuccess builds
 * a PDFPagerAdapter for the file and swaps the pager into remotePdfRoot. A failed download hides
 * the progress bar and shows a toast, and onDestroy closes the adapter if one was made.
 */
package com.jalnolio.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.AppTools;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PDFViewAct extends Activity implements DownloadFile.Listener {

    @BindView(R.id.news_title)
    TextView newsTitle;
    @BindView(R.id.pdfView)
    PDFViewPager pdfView;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;
    private String title;
    /**
     * Built in setDownloadListener; it has no adapter and is not in the layout until onSuccess
     * runs.
     */
    private RemotePDFViewPager remotePDFViewPager;
    /**
     * Stays null until a download succeeds, which is why onDestroy checks it.
     */
    private PDFPagerAdapter adapter;
    String url = "";

    @BindView(R.id.title_back)
    LinearLayout titleBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        url = intent.getStringExtra("contract_url");
        title = intent.getStringExtra("title");
        newsTitle.setText(title);
        initEvent();
        setDownloadListener();
    }

    private void initEvent() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(PDFViewAct.this);
            }
        });
    }

    protected void setDownloadListener() {
        Log.e("=====", "url: " + url);
        // Passing this as the listener sends the download results to onSuccess, onFailure and
        // onProgressUpdate below.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        remotePDFViewPager.setId(R.id.pdfView);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter is given the file name taken from the URL, not the destinationPath argument.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout() {
        // Clearing the root first leaves the downloaded pager as its only child, filling the width
        // and wrapping the height.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot
                .addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        // Only the progress bar is hidden; the rest of the layout stays as it was.
        pbBar.setVisibility(View.GONE);
        Log.e("=======", "success: " + url);
        AppTools.toast("数据加载错误");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the adapter only exists once the download has succeeded
        if (adapter != null) {
            adapter.close();
        }
    }
}

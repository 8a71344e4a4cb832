package com.jalnolio.app.utils.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The strip shown while pulling a PullToRefreshBase: a spinner and a hint. Its height follows the
 * pull; it is 0 high when nothing happens.
 */
class LoadingLayout extends FrameLayout {

    private final LinearLayout content;
    private final ProgressBar progressBar;
    private final TextView hint;
    private final String pullLabel;
    private final String releaseLabel;
    private final String refreshingLabel;
    private final int refreshingHeight;

    LoadingLayout(Context context, String pullLabel, String releaseLabel, String refreshingLabel) {
        super(context);
        this.pullLabel = pullLabel;
        this.releaseLabel = releaseLabel;
        this.refreshingLabel = refreshingLabel;
        // 50dp in pixels. At density 3 this is 150 px.
        refreshingHeight = Math.round(50 * context.getResources().getDisplayMetrics().density);

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        content.addView(progressBar);
        hint = new TextView(context);
        hint.setText(pullLabel);
        // The gap before the hint is 1/5 of that height, which is 10dp.
        hint.setPadding(refreshingHeight / 5, 0, 0, 0);
        content.addView(hint);
        // The content starts 0 high, so the strip takes no space until setVisibleHeight is called.
        addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * Height that is enough to start a refresh, and the height kept while refreshing.
     */
    int getRefreshingHeight() {
        return refreshingHeight;
    }

    int getVisibleHeight() {
        // Reads the height last set in the layout params, not a measured height.
        return content.getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        // Clamped at 0 because a pull moving back past its start gives a negative value. -1 and -2
        // would otherwise be read as MATCH_PARENT and WRAP_CONTENT.
        lp.height = Math.max(0, height);
        content.setLayoutParams(lp);
    }

    void pullToRefresh() {
        progressBar.setVisibility(View.GONE);
        hint.setText(pullLabel);
    }

    void releaseToRefresh() {
        progressBar.setVisibility(View.GONE);
        hint.setText(releaseLabel);
    }

    void refreshing() {
        progressBar.setVisibility(View.VISIBLE);
        hint.setText(refreshingLabel);
        // Snaps to the refreshing height, however far past it the pull went.
        setVisibleHeight(refreshingHeight);
    }

    void reset() {
        progressBar.setVisibility(View.GONE);
        hint.setText(pullLabel);
        setVisibleHeight(0);
    }
}

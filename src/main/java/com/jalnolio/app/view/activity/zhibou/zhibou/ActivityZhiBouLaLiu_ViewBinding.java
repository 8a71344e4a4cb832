/*
 * Connects ActivityZhiBouLaLiu's annotated fields to views found under a root view, and routes
 * gift-button clicks to onViewClicked; unbind clears the fields and that click listener.
 */
package com.jalnolio.app.view.activity.zhibou.zhibou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.jalnolio.app.R;

public class ActivityZhiBouLaLiu_ViewBinding implements Unbinder {
  private ActivityZhiBouLaLiu target;

  private View imGiftView;

  @UiThread
  public ActivityZhiBouLaLiu_ViewBinding(ActivityZhiBouLaLiu target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZhiBouLaLiu_ViewBinding(final ActivityZhiBouLaLiu target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the field in its message, if the id is missing from the
    // layout.
    target.mUserAvatarList = Utils.findRequiredViewAsType(source, R.id.recycler_touxiang, "field 'mUserAvatarList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.im_gift, "field 'im_gift' and method 'onViewClicked'");
    target.im_gift = Utils.castView(view, R.id.im_gift, "field 'im_gift'", ImageView.class);
    // Kept so that unbind can remove the click listener from this view.
    imGiftView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBgImageView = Utils.findRequiredViewAsType(source, R.id.audience_background, "field 'mBgImageView'", ImageView.class);
    target.anchor_video_view = Utils.findRequiredViewAsType(source, R.id.anchor_video_view, "field 'anchor_video_view'", TXCloudVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZhiBouLaLiu target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserAvatarList = null;
    target.im_gift = null;
    target.mBgImageView = null;
    target.anchor_video_view = null;

    imGiftView.setOnClickListener(null);
    imGiftView = null;
  }
}

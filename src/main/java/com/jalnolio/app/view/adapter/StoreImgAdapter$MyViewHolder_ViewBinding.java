/*
 * Connects StoreImgAdapter.MyViewHolder's ivImage field to the fuli_item_img view inside the
 * holder's layout, and clears that field again on unbind.
 */
package com.jalnolio.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class StoreImgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StoreImgAdapter.MyViewHolder target;

  @UiThread
  public StoreImgAdapter$MyViewHolder_ViewBinding(StoreImgAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // If the view is missing or is not an ImageView, findRequiredViewAsType throws, naming the
    // field in the message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.fuli_item_img, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreImgAdapter.MyViewHolder target = this.target;
    // unbind can run only once, because target is nulled and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}

/*
 * Pairs the invite_friend_frag2 layout with its action bar title, a back ImageView, a qrcode
 * ImageView and two TextViews that act as buttons or labels.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class InviteFriend_frag extends AbstractViewHolder{

    @Override
    public int getRId() {
        return R.layout.invite_friend_frag2;
    }

    @ViewInject(rid = R.id.invite_btn)
    public TextView invite_btn;

    @ViewInject(rid = R.id.qrcode_img)
    public ImageView qrcode_img;

    @ViewInject(rid = R.id.share_record)
    public TextView share_record;

    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;

    /**
     * Bound as an ImageView here, whereas the licai list holder binds ic_back to a LinearLayout.
     */
    @ViewInject(rid = R.id.ic_back)
    public ImageView ic_back;

}

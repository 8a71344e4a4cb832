package com.jalnolio.app.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.view.activity.BasicFragmentActivity;
import com.jalnolio.app.view.fragment.BasicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A BasicFragmentActivity hosts the fragment named by its type argument; the fragment's view
 * holder (its type argument) is inflated with its @ViewInject fields filled, and setHeader
 * reaches the header views by name.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewHolderInjectionTest {

    public static class HeaderHolder extends AbstractViewHolder {
        @ViewInject(rid = R.id.include_iv_left)
        public ImageView include_iv_left;
        @ViewInject(rid = R.id.actionbar_tv_title)
        public TextView actionbar_tv_title;
        @ViewInject(rid = R.id.actionbar_ll_right)
        public LinearLayout actionbar_ll_right;
        @ViewInject(rid = R.id.actionbar_tv_right)
        public TextView actionbar_tv_right;
        @ViewInject(rid = R.id.include_iv_right)
        public ImageView include_iv_right;

        @Override
        public int getRId() {
            // frag_login is used because it contains the header views these fields name.
            return R.layout.frag_login;
        }
    }

    /**
     * The body is empty because the holder type comes only from the type argument. These must be
     * named subclasses that fix it.
     */
    public static class HeaderFrag extends BasicFragment<HeaderHolder> {
    }

    public static class HostAct extends BasicFragmentActivity<HeaderFrag> {
    }

    @Test
    public void fragmentAndHolderComeFromTypeArguments() {
        HostAct act = Robolectric.buildActivity(HostAct.class).setup().get();
        HeaderFrag frag = (HeaderFrag) act.getFragment();
        HeaderHolder holder = frag.getViewHolder();
        assertSame(holder.getRootView(), frag.getView());
        assertSame(holder.getRootView().findViewById(R.id.actionbar_tv_title), holder.actionbar_tv_title);
        // The fragment's view goes into fragmentContainer, which is also the activity's content
        // root.
        assertSame(act.findViewById(R.id.fragmentContainer), act.getContentRoot());

        // An array, so the anonymous listener can record the click.
        final boolean[] clicked = {false};
        frag.setHeader(true, "我的积分", "明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked[0] = true;
            }
        });
        assertEquals("我的积分", holder.actionbar_tv_title.getText().toString());
        assertEquals("明细", holder.actionbar_tv_right.getText().toString());
        holder.actionbar_ll_right.performClick();
        assertTrue(clicked[0]);
        // The left header icon finishes the host activity.
        holder.include_iv_left.performClick();
        assertTrue(act.isFinishing());
    }
}

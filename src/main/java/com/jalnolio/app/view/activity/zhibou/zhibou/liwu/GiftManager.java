/*
 * Shows gift banners stacked in a container. Each message is matched to an existing row by msg.id.
 * A new id inflates a row, slides it in and then plays the count animation. A repeated id raises
 * that row's "xN" counter. Each row records its last-activity time as a tag on its avatar view.
 * The tag is used both to evict the older of the first two rows when the container grows past two,
 * and by a repeating timer that fades out idle rows. Rows are removed only once their
 * out-animation ends. The instance is a lazily created singleton. viewClose stops the timer,
 * empties the container and drops the singleton.
 */
package com.jalnolio.app.view.activity.zhibou.zhibou.liwu;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.LeftGiftBean;
import com.jalnolio.app.lock.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GiftManager {
    private RelativeLayout chatSetting;

    private TranslateAnimation inAnim;
    private TranslateAnimation outAnim;
    private NumAnim giftNumAnim;
    private LinearLayout llgiftcontent;

    private Activity mContext;
    private Boolean type;

    private List<View> giftViewCollection = new ArrayList<>();
    /**
     * viewClose sets this to null, so the next getInstance builds a fresh manager that needs
     * setGiftConfig again.
     */
    private static GiftManager giftManager;
    private LinearLayout giftItem;
    /**
     * Holds the counter view of the row most recently created or updated. The inAnim end callback
     * reads this field when the animation ends, not when it starts.
     */
    private MagicTextView giftNum;
    /**
     * The one repeating timer. It is replaced by setGiftConfig and cancelled by viewClose.
     */
    private Timer timer;

    public GiftManager() {

    }

    public static GiftManager getInstance() {
        if (giftManager == null) {
            giftManager = new GiftManager();
        }
        return giftManager;
    }

    /**
     * Must run before showGift, which needs the container and both animations. Every call restarts
     * the repeating timer.
     */
    public void setGiftConfig(Activity context, TranslateAnimation in, TranslateAnimation out, NumAnim giftNumAnim, LinearLayout llgiftcontent, Boolean type) {
        this.mContext = context;
        this.inAnim = in;
        this.outAnim = out;
        this.giftNumAnim = giftNumAnim;
        this.llgiftcontent = llgiftcontent;
        this.type = type;
        clearTiming();
    }

    public void showGift(final LeftGiftBean msg) {
        // findViewWithTag compares tags with equals, so two messages go to the same row exactly
        // when their ids are equal.
        View giftView = llgiftcontent.findViewWithTag(msg.id);
        if (giftView == null) {
            CircleImageView crvheadimage;
            // With three or more rows, the first two rows are compared and the one with the
            // smaller timestamp fades out. For example, lastTime1 = 5000 and lastTime2 = 3000
            // remove index 1.
            if (llgiftcontent.getChildCount() > 2) {
                View giftView1 = llgiftcontent.getChildAt(0);
                CircleImageView picTv1 = (CircleImageView) giftView1.findViewById(R.id.item_gift_crvheadimage);
                // The cast works because each new row stamps its avatar tag before showGift
                // returns.
                final long lastTime1 = (long) picTv1.getTag(R.id.indexTag);

                View giftView2 = llgiftcontent.getChildAt(1);
                CircleImageView picTv2 = (CircleImageView) giftView2.findViewById(R.id.item_gift_crvheadimage);
                final long lastTime2 = (long) picTv2.getTag(R.id.indexTag);

                if (lastTime1 > lastTime2) {
                    removeGiftView(1);
                } else {
                    removeGiftView(0);
                }
            }
            // The msg.id tag is what later calls use to find this row.
            giftView = addGiftView();
            if (giftView!= null) {
                giftView.setTag(msg.id);
            }
            giftItem = (LinearLayout) giftView.findViewById(R.id.gift_ll_name);
            crvheadimage = (CircleImageView) giftView.findViewById(R.id.item_gift_crvheadimage);
            TextView item_gift_tv_name = (TextView) giftView.findViewById(R.id.item_gift_tv_name);
            TextView item_gift_tv_msg = (TextView) giftView.findViewById(R.id.item_gift_tv_msg);
            if (item_gift_tv_msg!= null) {
                item_gift_tv_msg.setText("送出" + msg.giftname);
            }
            if (null != item_gift_tv_name) {
                item_gift_tv_name.setText("" + msg.nickname);
            }
            ImageView gift_img_gift = (ImageView) giftView.findViewById(R.id.gift_img_gift);
            if (msg.picturepath!= null) {
                //礼物图片加载
                Glide.with(mContext).load(msg.picturepath).error(R.mipmap.default_user_icon).into(gift_img_gift);
            }
            giftNum = (MagicTextView) giftView.findViewById(R.id.giftNum);
            if (giftNum!= null) {
                // The typeface is loaded from assets again for each new row.
                Typeface fromAsset = Typeface.createFromAsset(mContext.getAssets(), "fonts/thequick.OTF");
                giftNum.setTypeface(fromAsset);
            }
            if (crvheadimage!= null) {
                Glide.with(mContext).load(msg.avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(crvheadimage);
            }
            if (giftNum!= null) {
                // The tag stores the integer that later repeats increment, and it starts at 1.
                giftNum.setText(msg.count == null ? "x1" : "x" + msg.count);
                giftNum.setTag(1);
            }
            llgiftcontent.addView(giftView);
            llgiftcontent.invalidate();
            giftView.startAnimation(inAnim);
            // inAnim is shared, so only the latest listener stays on it. Its end callback starts
            // the count animation on the giftNum field.
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    giftNumAnim.start(giftNum);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // This timestamp is the row's last activity. The eviction check above and the idle
            // timer both read it.
            crvheadimage.setTag(R.id.indexTag, System.currentTimeMillis());
        } else {
            CircleImageView crvheadimage = (CircleImageView) giftView.findViewById(R.id.item_gift_crvheadimage);
            TextView item_gift_tv_name = (TextView) giftView.findViewById(R.id.item_gift_tv_name);
            if (null != item_gift_tv_name) {
                item_gift_tv_name.setText("" + msg.nickname);
            }
            TextView item_gift_tv_msg = (TextView) giftView.findViewById(R.id.item_gift_tv_msg);
            if (item_gift_tv_msg!= null) {
                item_gift_tv_msg.setText(msg.giftname);

            }
            ImageView gift_img_gift = (ImageView) giftView.findViewById(R.id.gift_img_gift);
            if (gift_img_gift!= null) {
                //礼物图片加载
                Glide.with(mContext).load(msg.picturepath).error(R.mipmap.default_user_icon).into(gift_img_gift);
            }
            giftNum = (MagicTextView) giftView.findViewById(R.id.giftNum);
            if (giftNum!= null) {
                // The counter advances one step per message; for example, tag 3 shows "x4" and
                // stores 4.
                int showNum = (int) giftNum.getTag();
                giftNum.setText("x" + (showNum + 1));
                giftNum.setTag(showNum + 1);
                if (crvheadimage!= null) {
                    // Refreshing the time keeps an active row from being removed as idle.
                    crvheadimage.setTag(R.id.indexTag, System.currentTimeMillis());
                }
                giftNumAnim.start(giftNum);
            }
        }
        if (type != null && type) {
        }
    }

    View view;

    /**
     * The view is inflated with no parent, so its layout params are set here. A 10-pixel top
     * margin separates stacked rows. The view field keeps the last inflated row.
     */
    private View addGiftView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.item_gift, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = 10;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * The child at the index is read now, and that same view is removed when the out-animation
     * ends. The shared outAnim keeps only its latest listener.
     */
    private void removeGiftView(final int index) {
        final View removeView = llgiftcontent.getChildAt(index);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                try {
                    // The removal runs later, when the out-animation ends. The container might be
                    // detached by then, and any exception is only logged.
                    if (llgiftcontent.getParent() != null) {
                        if (llgiftcontent != null) {
                            llgiftcontent.removeView(removeView);
                        }
                    }
                } catch (Exception ex) {
                    Log.e("GiftManager", ex.getMessage());
                }
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }
        });
        // runOnUiThread runs the block at once when already on the UI thread, and posts it
        // otherwise.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getChildAt returns null for an index out of range, so no animation starts then.
                if (removeView != null) {
                    removeView.clearAnimation();
                    removeView.startAnimation(outAnim);
                }
            }
        });

    }

    /**
     * 如果一个个人长时间无操作,则移除此view
     */
    private void clearTiming() {
        // Runs every 1.5 s, posted from the timer thread to the UI thread. It removes at most one
        // view per run: the first child idle for 1000 ms or more.
        final Runnable tick = new Runnable() {
            public void run() {
                int count = llgiftcontent.getChildCount();
                for (int i = 0; i < count; i++) {
                    View itemView = llgiftcontent.getChildAt(i);
                    CircleImageView crvheadimage = (CircleImageView) itemView.findViewById(R.id.item_gift_crvheadimage);
                    if (null != crvheadimage && crvheadimage.getTag(R.id.indexTag) != null) {
                        long nowtime = System.currentTimeMillis();
                        long upTime = (long) crvheadimage.getTag(R.id.indexTag);
                        // For example, a row stamped at 10000 ms and checked at 11200 ms has been
                        // idle 1200 ms, so it is removed.
                        if (nowtime - upTime >= 1000) {
                            removeGiftView(i);
                            return;
                        }
                    }
                }
            }
        };
        TimerTask task = new TimerTask() {
            public void run() {
                // The task runs on the Timer's own thread, so the view work is handed to the UI
                // thread.
                mContext.runOnUiThread(tick);
            }
        };
        // Cancelling the earlier timer stops repeated setGiftConfig calls from stacking several
        // ticking timers.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The Timer is kept so a later call or viewClose can cancel it.
        timer.schedule(task, 0, 1500);
    }

    //关闭界面
    public void viewClose() {
        // The timer stops first, so no tick reaches the container after it is emptied.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (giftViewCollection != null) {
            giftViewCollection.clear();
        }
        if (llgiftcontent != null) {
            // Views are cleared only while the container is still attached to a parent.
            if (llgiftcontent.getParent() != null) {
                llgiftcontent.removeAllViews();
            }
        }
        if (giftManager != null) {
            // Dropping the singleton makes the next getInstance start from a blank manager.
            giftManager = null;
        }

    }
}

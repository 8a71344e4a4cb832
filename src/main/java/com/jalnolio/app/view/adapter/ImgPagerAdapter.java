package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pages of full-size images (the big-image browser of ImgUtil.showBigImg): one ImageView per URL;
 * a tap on an image tells the listener its position.
 */
public class ImgPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imgs;
    private ImgItemCliclListener imgItemCliclListener;

    public ImgPagerAdapter(Context context, List<String> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    public void setImgItemCliclListener(ImgItemCliclListener imgItemCliclListener) {
        this.imgItemCliclListener = imgItemCliclListener;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return imgs == null ? 0 : imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its ImageView itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A new ImageView is made each time a page comes into range. destroyItem takes it out
        // again.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(imgs.get(position)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on an image do nothing.
                if (imgItemCliclListener != null) {
                    // The position is fixed when the page is created, and it is the 0-based index
                    // into imgs.
                    imgItemCliclListener.onImgClick(position);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface ImgItemCliclListener {
        void onImgClick(int position);
    }
}

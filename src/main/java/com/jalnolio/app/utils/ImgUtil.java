/*
 * Provides two image helpers: one wraps a bitmap in an anti-aliased drawable with rounded corners,
 * and one opens a full-screen popup pager for browsing a list of image strings. The popup's
 * content callback sizes the window to the screen and attaches an adapter over the list. It then
 * moves to the requested page and makes a tap on any image dismiss the popup.
 */
package com.jalnolio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalnolio.app.R;
import com.jalnolio.app.view.adapter.ImgPagerAdapter;
import com.jalnolio.app.view.customview.PopWindowUtil;

import java.util.List;

public class ImgUtil {
    /**
     * 绘制圆角背景
     */
    public static RoundedBitmapDrawable rectRoundBitmap(Context context , Bitmap bitmap , int radius){
        // radius goes straight to setCornerRadius as pixels; no density scaling is applied.
        RoundedBitmapDrawable roundImg = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        roundImg.setAntiAlias(true);
        roundImg.setCornerRadius(radius);
        return roundImg;
    }

    public static void showBigImg(final Context context, final List<String> imglist, View parent_view, final int position){
        // context must be an Activity, because the popup is built from one.
        final PopWindowUtil pop = new PopWindowUtil((Activity)context);
        pop.setOnViewClickListener(new PopWindowUtil.ContentView() {
                                       @Override
                                       public void getContentView(final View contentView, final PopWindowUtil popWindow) {
                                           pop.setWidth(AppTools.getScreenWidth(context));
                                           pop.setHeight(AppTools.getScreenHeight(context));
                                           final ViewPager imgviewPager = (ViewPager)contentView.findViewById(R.id.imgviewPager);
                                           ImgPagerAdapter imgPagerAdapter=new ImgPagerAdapter(context,imglist);
                                           imgviewPager.setAdapter(imgPagerAdapter);
                                           // position should be a valid index into imglist. It is
                                           // set after the adapter is attached, because
                                           // setCurrentItem needs the adapter to know the page
                                           // count.
                                           imgviewPager.setCurrentItem(position);
                                           // Keeps one page on each side of the current one alive,
                                           // which limits how many full-size images stay loaded.
                                           imgviewPager.setOffscreenPageLimit(1);
                                           imgPagerAdapter.setImgItemCliclListener(new ImgPagerAdapter.ImgItemCliclListener() {
                                               @Override
                                               public void onImgClick(int position) {
                                                    // The tapped index is ignored; any tap closes the
                                                    // whole browser.
                                                    pop.dismiss();
                                               }
                                           });

                                       }
                                   }
        ).setConView(R.layout.browse_bigimg_view).showBrowseImgnCenter(parent_view);
    }


}

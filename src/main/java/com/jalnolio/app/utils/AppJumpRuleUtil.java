/*
 * Routes an ad tap to a screen chosen by the ad's type string, passing the ad's type data as an
 * intent extra. If the type or the data is empty, or the type is not recognised, nothing happens.
 */
package com.jalnolio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalnolio.app.bean.AdBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.view.activity.WebViewMarkAct;

public class AppJumpRuleUtil {
    public static void jump(Context context, AdBean adBean){
        // Both the type and its data must be non-empty, or no screen opens.
        if(StringUtil.isEmpty(adBean.getAdv_type())|| StringUtil.isEmpty(adBean.getAdv_typedate())){
            return;
        }
        switch (adBean.getAdv_type()){
            case ("goods"):
                Intent intent=new Intent();
                // Concatenating with an empty string makes sure the extra is stored as a String.
                intent.putExtra("id",""+adBean.getAdv_typedate());
                // context must be an Activity; the cast throws otherwise.
                ActivityUtils.push((Activity) context, ProductDetailAct.class,intent);
                break;
            // Store ads open the same detail screen but pass the value under store_id instead of
            // id.
            case ("store"):
                intent=new Intent();
                intent.putExtra("store_id",""+adBean.getAdv_typedate());
                ActivityUtils.push((Activity) context, ProductDetailAct.class,intent);
                break;
            // URL ads open a web view with the ad's title; any other type falls through the switch
            // and does nothing.
            case ("url"):
                intent=new Intent();
                intent.putExtra("url",adBean.getAdv_typedate());
                intent.putExtra("title",adBean.getAdv_title());
                ActivityUtils.push((Activity) context, WebViewMarkAct.class,intent);
                break;

        }
    }
}

package com.jalnolio.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Shares a link (title, text and url) or a picture through the phone's share sheet, where the
 * user picks WeChat, QQ, ... The Umeng share library in this build has sign-in only, so the
 * sheet is the system one.
 */
public class UMShareUtils {

    /**
     * Shares the bitmap when there is one, else the link.
     */
    public void initShare(Activity activity, String url, String title, String desc, Bitmap bitmap) {
        if (bitmap != null) {
            shareImage(activity, bitmap, title, desc);
        } else {
            share(activity, url, title, desc);
        }
    }

    public void share(Activity activity, String url, String title, String desc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The title goes into the subject for targets that use one, and it also appears in the
        // text.
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, linkText(url, title, desc));
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    private void shareImage(Activity activity, Bitmap bitmap, String title, String desc) {
        // Writes a lasting copy of the bitmap into the device's image store. Returns its content
        // URI, or null when the write fails.
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, desc);
        if (uri == null) {
            AppTools.toast("分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // Lets the app the user picks read the image URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * "title\ndesc\nurl" without the empty parts.
     */
    static String linkText(String url, String title, String desc) {
        StringBuilder text = new StringBuilder();
        // The order is title, desc, url. Parts that StringUtil.isEmpty rejects (null, blank,
        // "null") are skipped. For example, title "T", desc null and url "u" give "T\nu".
        for (String part : new String[]{title, desc, url}) {
            if (!StringUtil.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }
}

package com.jalnolio.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolio.app.R;
import com.jalnolio.app.service.MyApplication;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Helpers used all over the app: toasts, formatting, phone, clipboard, screen sizes, network.
 */
public class AppTools {

    /**
     * Mainland mobile numbers: 11 digits starting with 13x..19x.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A short toast from anywhere; from a worker thread it is posted to the main thread.
     */
    public static void toast(final String msg) {
        // The application context is used so that a toast never holds on to an Activity.
        final Context context = MyApplication.getInstance();
        // Toast must be shown on a thread with a Looper; on the main thread it is shown directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Ends the list's pending refresh (page 1) or load-more (a later page); a list already gone is
     * left as it is.
     */
    public static void endLoad(SuperRecyclerView list, int page) {
        if (list == null) {
            return;
        }
        // Page 1 is a pull-to-refresh and any later page is a load-more; each needs its own
        // completion call.
        if (page > 1) {
            list.completeLoadMore();
        } else {
            list.completeRefresh();
        }
    }

    /**
     * Ends a load that brought no page, as endLoad does, and gives the page to keep: a later page
     * steps back, so that the next load-more asks for it again.
     */
    public static int endFailedLoad(SuperRecyclerView list, int page) {
        endLoad(list, page);
        // A failed page 3 returns 2, so the next load-more asks for 3 again; page 1 stays 1.
        return page > 1 ? page - 1 : page;
    }

    /**
     * A timestamp in seconds (as the server sends it) formatted with the pattern, e.g.
     * 1580428800 with "yyyy-MM-dd" gives "2020-01-31" (device time zone UTC+8).
     */
    public static String timestampTotime(long seconds, String pattern) {
        // The pattern is applied in the device's time zone and locale; a new SimpleDateFormat per
        // call avoids sharing one across threads.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000L));
    }

    /**
     * The amount rounded to 2 decimals (half up) in plain notation, never "1.0E7":
     * 197.2602 gives "197.26", 1.0E7 gives "10000000.00".
     */
    public static String scienceTurnNum(double num) {
        // Double.toString keeps the short decimal form, so 2.675 rounds to "2.68"; new
        // BigDecimal(2.675) would hold 2.67499… and give "2.67".
        return new BigDecimal(Double.toString(num)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callTel(Activity activity, String phone) {
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets the dialer start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static boolean checkIphoneNumber(String phone) {
        // null gives false; "+86" prefixes, spaces and dashes also fail the pattern.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * The app's version name.
     */
    public static String getVersion() {
        Context context = MyApplication.getInstance();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The empty string is returned when the package cannot be found.
            return "";
        }
    }

    public static Dialog createLoadingDialog(Activity activity, String msg) {
        // The one-message form can be cancelled with the back key.
        return createLoadingDialog(activity, msg, true);
    }

    /**
     * A small dialog with a spinner and the message; the caller shows and dismisses it.
     */
    public static Dialog createLoadingDialog(Activity activity, String msg, boolean cancelable) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // The 20dp padding is converted to pixels for the current screen density.
        int padding = dip2px(activity, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        TextView tipText = new TextView(activity);
        tipText.setText(msg);
        layout.addView(tipText);

        Dialog loadingDialog = new Dialog(activity, R.style.dialog_style);
        loadingDialog.setCancelable(cancelable);
        // A touch outside never closes it, even when it is cancelable.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout);
        return loadingDialog;
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copy(Activity activity, String content) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
        toast("复制成功");
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 rounds to the nearest pixel: 3dp at density 1.5 is 4.5, which gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * true when a network is connected.
     */
    public static boolean isConnect(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager, the device counts as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, info is null and the result is false.
        return info != null && info.isConnected();
    }

    /**
     * The text with its numbers coloured red.
     */
    public static SpannableStringBuilder setNumColor(String str) {
        return StringUtil.colorNumbers(str, ContextCompat.getColor(MyApplication.getInstance(), R.color.red));
    }
}

package com.jalnolio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalnolio.backend.Data;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The H5 shell (AcitivityMainWebView, started as a caller would): it loads the page its version
 * is given, uploads the photos its page asks for, telling the page their addresses, and tells the
 * page a WeChat sign-in's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class H5ShellJobTest extends ServerTest {

    @Test
    public void theShellLoadsItsPageAndUploadsThePhotosThePageAsksFor() throws Exception {
        AppStart.restart();
        AcitivityMainWebView shell = AppStart.open(AcitivityMainWebView.class);
        WebView web = shell.findViewById(R.id.webView);
        waitFor(() -> "http://rmm.sample-shop.example".equals(shadowOf(web).getLastLoadedUrl()));
        // a secure page of the shell loads no insecure script or content
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://rmm.sample-shop.example");

        // the page, logged in, asks for photos through the bridge
        String token = Data.login(Data.find("users", "member_mobile", "13800138000"));
        Object bridge = shadowOf(web).getJavascriptInterface("__bridgeNative");
        java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, "jsInNative", "{\"type\":\"upLoadfile\",\"result\":{\"token\":\"" + token + "\",\"id\":\"2\"}}", "");
        AppStart.idle();
        AppStart.click(ShadowDialog.getLatestDialog().findViewById(R.id.photo));
        AppStart.pickPhotos(shell, 2);

        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("upLoadfile"));
        List<String> told = new ArrayList<>();
        Matcher url = Pattern.compile("https://img\\.shop\\.example/upload/1/1_\\d+\\.jpg")
                .matcher(shadowOf(web).getLastEvaluatedJavascript().replace("\\/", "/"));
        while (url.find())
            told.add(url.group());
        assertEquals(2, told.size());

        // a WeChat profile that gives no gender is still told to the page (the sign-in SDK's answer, handed to its listener)
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-openid-1");
        shell.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, profile);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("weixinlogin"));
    }
}

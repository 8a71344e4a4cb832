package com.jalnolio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.jalnolio.app.view.activity.TestWebViewMarkAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The web page screen TestWebViewMarkAct (started as a caller would): its pages and their webReturn bridge. */
@RunWith(RobolectricTestRunner.class)
public class TestWebPageJobTest extends ServerTest {

    @Test
    public void onlyThePagesOfTheOpenedSiteGetTheBridge() throws Exception {
        TestWebViewMarkAct screen = AppStart.open(TestWebViewMarkAct.class, new Intent()
                .putExtra("url", "https://api.shop.example/home/index/html?article_id=43").putExtra("title", "用户服务协议"));
        WebView web = screen.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web);
        assertNotNull(page.getJavascriptInterface("webReturn"));

        // a link to another site opens in the page, without the bridge
        page.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.org/");
        assertEquals("https://www.example.org/", page.getLastLoadedUrl());
        assertNull(page.getJavascriptInterface("webReturn"));

        // a link back to the opened site has it again
        page.getWebViewClient().shouldOverrideUrlLoading(web, "https://api.shop.example/home/index/html?article_id=44");
        assertNotNull(page.getJavascriptInterface("webReturn"));
    }
}

package com.jalnolio.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalnolio.app.view.activity.PDFViewAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the server does not serve answers HTTP 404, and the screen takes its own error path. */
@RunWith(RobolectricTestRunner.class)
public class NotFoundTest extends ServerTest {

    @Test
    public void aDocumentTheServerDoesNotHaveShowsTheLoadError() throws Exception {
        Intent intent = new Intent().putExtra("contract_url", "https://api.app.example/project/contract/none.pdf")
                .putExtra("title", "借款合同");
        AppStart.open(PDFViewAct.class, intent);
        // The 404 reply arrives on a worker thread, and waitFor runs the looper until the screen's
        // error toast is the latest one.
        waitFor(() -> "数据加载错误".equals(AppStart.toast()));
    }
}

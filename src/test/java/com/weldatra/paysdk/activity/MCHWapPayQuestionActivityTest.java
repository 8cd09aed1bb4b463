/*
 * Checks the scan-pay help page. It must load the fixed help URL with JavaScript on and no cache,
 * hide the close button, and keep FlagControl.flag false until the screen is torn down. Its
 * WebViewClient is driven directly: payment-app links go to the system as ACTION_VIEW intents
 * while other links stay, SSL errors are cancelled, and the back key walks WebView history before
 * closing.
 */
package com.weldatra.paysdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.weldatra.open.FlagControl;
import com.weldatra.paysdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MCHWapPayQuestionActivityTest {

    private static final String HELP_URL = "https://www.pay-help.example/pay/help.html";

    private ActivityController<MCHWapPayQuestionActivity> controller;
    private MCHWapPayQuestionActivity activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(MCHWapPayQuestionActivity.class).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.mch_webview);
        // Read back from the shadow so its callbacks can be called without a real page load.
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void loadsHelpPageWithProgressAndFlag() {
        assertEquals(HELP_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, webView.getSettings().getCacheMode());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_close).getVisibility());
        assertFalse(FlagControl.flag);

        ProgressBar bar = activity.findViewById(R.id.pro_web_progress);
        // Set to 60 first so the test can see onPageStarted reset it to 0.
        bar.setProgress(60);
        client.onPageStarted(webView, HELP_URL, null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(0, bar.getProgress());
        client.onPageFinished(webView, HELP_URL);
        assertEquals(View.GONE, bar.getVisibility());

        // The flag is checked only after the whole teardown, so any of these steps may set it
        // back.
        controller.pause().stop().destroy();
        assertTrue(FlagControl.flag);
    }

    @Test
    public void paymentAppLinksGoToTheSystemAndOthersStay() {
        String weixin = "weixin://wap/pay?prepayid=1";
        String alipay = "https://pay.example/jump?to=alipays://platformapi/startapp";
        for (String url : new String[]{weixin, alipay}) {
            assertTrue(client.shouldOverrideUrlLoading(webView, url));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }
        // False lets the WebView load the ordinary page itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://pay.example/next.html"));

        // No app takes the links: they are still kept from the WebView, without a crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, weixin));
        assertTrue(client.shouldOverrideUrlLoading(webView, alipay));
        assertEquals(HELP_URL, shadowOf(webView).getLastLoadedUrl());

        boolean[] cancelled = {false};
        // The SslError is null here, so cancelling cannot depend on what the error says.
        client.onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void backKeyWalksHistoryThenCloses() {
        // Two entries make canGoBack true, so the first press goes back a page instead of closing.
        shadowOf(webView).pushEntryToHistory(HELP_URL);
        shadowOf(webView).pushEntryToHistory("https://pay.example/next.html");

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // After one goBack the shadow history is at its first entry, so canGoBack is false and
        // this press closes the screen.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Shows a payment help page in a WebView, with a progress bar for page loads and a close button
 * that starts hidden. WeChat and Alipay app-scheme links go to the system as ACTION_VIEW intents,
 * and other links load in the WebView. FlagControl.flag is cleared on creation and set back on
 * destroy, so it stays false for the life of this page. The back key walks the WebView history
 * before the activity handles it.
 */
package com.weldatra.paysdk.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.weldatra.open.FlagControl;
import com.weldatra.paysdk.dialog.MCTipDialog;
import com.weldatra.paysdk.listener.OnMultiClickListener;
import com.weldatra.paysdk.utils.MCHInflaterUtils;
import com.weldatra.paysdk.utils.MCLog;

/**
 * 支付问题帮助页面
 */
public class MCHWapPayQuestionActivity extends MCHBaseActivity {

    private static final String TAG = "MCHWapPayQuestionActivity";
    private WebView webview;
    private ImageView btnClose;//关闭按钮
    private ProgressBar mProgressBar;
    private MCTipDialog payResultTip;
    private boolean isFirst = true;//是否第一次启动
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout("mch_activity_webview"));
        // Other code reading this shared static flag sees false from here until onDestroy sets it
        // back.
        FlagControl.flag = false;
        initView();
    }

    private void initView(){
        webview = findViewById(getId("mch_webview"));
        mProgressBar = findViewById(MCHInflaterUtils.getControl(this, "pro_web_progress"));
        btnClose = findViewById(getId("btn_close"));
        // The button is hidden at start, but its listener still finishes the activity if it is
        // ever shown.
        btnClose.setVisibility(View.GONE);
        btnClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        initWebView();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FlagControl.flag = true;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE sends each load to the network, even though the app cache is switched on
        // above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setHorizontalScrollBarEnabled(false);//水平不显示小竖条
        webview.setVerticalScrollBarEnabled(false);
        webview.setScrollbarFadingEnabled(true);

        //支持javascript
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient());

        //重写WebViewClient
        WebViewClient client = new WebViewClient(){
            @SuppressLint("LongLogTag")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {

                MCLog.w(TAG,"加载的链接：" + url);
                //判断当前的URL是否特殊的，是的话，做自己的逻辑，不是则用webview去加载。
                if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }catch (Exception e){
                        MCLog.e(TAG,"吊起微信客户端支付异常："+ e.toString());
                    }
                    return true;
                }
                // This uses contains rather than startsWith, so a URL that holds the Alipay scheme
                // anywhere, such as in a query parameter, is also opened outside the WebView.
                if (url.contains("alipays://platformapi")) {
                    try{
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }catch (Exception e){
                        Log.e(TAG,"吊起支付宝客户端支付异常："+ e.toString());
                    }

                    return true;
                }
                // Other URLs fall through to the default handling, which lets the WebView load
                // them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
               // On any certificate error the load is cancelled, so the page stops instead of
               // proceeding.
               handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page resets the bar to zero and shows it, and onPageFinished hides it
                // again.
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(0);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }
        };
        webview.setWebViewClient(client);
        webview.loadUrl("https://www.pay-help.example/pay/help.html");
    }



    @Override
    protected void onPause() {
        super.onPause();
        isFirst = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes to the previous page and the event is consumed.
        // Only on the first page does back reach the activity and close it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();//返回上个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

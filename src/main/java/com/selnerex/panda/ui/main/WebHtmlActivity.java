/*
 * Shows the webUrl extra in a WebView under a toolbar titled from the title extra. Link navigation
 * stays inside the WebView, and the back key walks its history before leaving the activity.
 */
package com.selnerex.panda.ui.main;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;

import java.util.Map;

/**
 *网页显示
 */
@Route(path = "/app/H5")
public class WebHtmlActivity extends BaseActivity {

    @BindView(R.id.webView_commentWebView)
    public WebView webView_commentWebView;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        String webUrl=getIntent().getStringExtra("webUrl");
        setTitleContent(R.drawable.main_black_back_icon,getIntent().getStringExtra("title"),"");

        WebSettings webSettings=webView_commentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webView_commentWebView.loadUrl(webUrl);
        // The client below makes later link taps load in this same WebView.
        webView_commentWebView.setWebViewClient(new webViewClient ());
    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map map) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_html;
    }

    @Override
    public boolean showToolBar() {
        // Keeps the toolbar so the back icon and title set in initData are shown.
        return true;
    }

    public class webViewClient extends WebViewClient{
        private webViewClient() {
        }

        /**
         * Loads the link into this view and returns true, so it doesn't open outside the app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history; only with no history left does the default back
        // handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView_commentWebView.canGoBack()) {
            webView_commentWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

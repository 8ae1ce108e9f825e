package com.selnerex.panda.ui.main;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellefen.common.flash.FlashUtilsFileKt;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.libraries.BookNestHttpClient;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.UserUtils;
import com.tellefen.model.libraries.bookdetails.ShareBean;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.main.dialog.ShareBottomDialog;
import com.selnerex.panda.view.HomeContract;

import java.util.Map;

/**
 * 评论网页显示
 */
@Route(path = "/app/CommentWeb")
public class CommentWebActivity extends BaseActivity implements HomeContract.DetailsShareView {

    @BindView(R.id.webView_commentWebView)
    public WebView webView_commentWebView;
    private ShareBottomDialog shareBottomDialog;
    private String imageUrl;
    private String title;
    /**
     * -1 when the intent carries no subjectType extra.
     */
    private int subjectType;


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        String webUrl = getIntent().getStringExtra("webUrl");
        title = getIntent().getStringExtra("title");
        imageUrl = getIntent().getStringExtra("image");
        subjectType = getIntent().getIntExtra("subjectType", -1);
        // The share icon, and with it onRightClick, is offered only when an image extra exists.
        if (!TextUtils.isEmpty(imageUrl)) {
            setTitleImg(R.drawable.main_black_back_icon," ",R.drawable.dynamic_share_icon);
        }
        WebSettings webSettings = webView_commentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // This is the inner WebChromeClient subclass, not android.webkit.WebViewClient; it is what
        // receives the page's prompt() calls.
        webView_commentWebView.setWebChromeClient(new WebViewClient());

        webView_commentWebView.loadUrl(webUrl);
    }

    @Override
    public void onRightClick(View v) {
        shareWebView();
    }

    private void shareWebView() {
        // Type is 4 by default and 5 only for subjectType 1. A missing extra (-1) gives 4.
        int type = 4;
        if (subjectType == 1) {
            type = 5;
        }

        // This activity is both the context and the callback, and the request is tracked in
        // listCompositeDisposable.
        BookNestHttpClient.getInstance().shareBook(CommentWebActivity.this, listCompositeDisposable, CommentWebActivity.this, Environment.LIBRARIES_TOPIC_SHARE, type, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_web;
    }


    @Override
    public void onSuccessful(Object data, int requestCode, Map map) {
        ShareBean result = (ShareBean) data;
        result.setImgUrl(imageUrl);
        result.setText(title);
        result.setTitle(title);
    }

    @Override
    public void shareError(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * shareBottomDialog is null unless a share prompt created it.
     */
    @Override
    public void shareSuccess(String text) {
        ToastUtils.showShort(getString(R.string.share_success_text));
        if (shareBottomDialog != null) {
            shareBottomDialog.cancel();
        }
    }

    @Override
    public void bookOther(int bookId) {

    }


    public class WebViewClient extends WebChromeClient {

        private WebViewClient() {
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Uri uri = Uri.parse(message);
            if ("js".equals(uri.getScheme())) {
                switch (uri.getAuthority()) {
                    case "userInfo":
                        String userId = AccountBean.INSTANCE.getAccountId();
                        String userAvatar = AccountBean.INSTANCE.getUserAvatar();
                        result.confirm("js://userInfo?user_id=" + userId + "&nick_name=" + AccountBean.INSTANCE.getUserNickname() + "&is_login=" + AccountBean.INSTANCE.getUserLogin() + "&avatar=" + userAvatar);
                        // The reply is sent before login starts, so the page receives the state as
                        // it was at the time of the call.
                        if (!UserUtils.isLogin()) {
                            FlashUtilsFileKt.startFlashOrSimpleLogin(CommentWebActivity.this.mContext, "", 1);
                        }
                        break;
                    case "share":
                        ShareBean shareBean = new ShareBean();
                        shareBean.setTitle(uri.getQueryParameter("title"));
                        shareBean.setTitleUrl(uri.getQueryParameter("title_url"));
                        shareBean.setText(uri.getQueryParameter("text"));
                        shareBean.setImgUrl(uri.getQueryParameter("img_url"));
                        shareBean.setUrl(uri.getQueryParameter("url"));
                        shareBottomDialog = new ShareBottomDialog(CommentWebActivity.this, CommentWebActivity.this, shareBean, 1);
                        shareBottomDialog.show();
                        // Confirming completes the page's prompt() call once the dialog is shown.
                        result.confirm();
                        break;
                    default:
                        // Any other js authority cancels the prompt.
                        result.cancel();
                        break;
                }
                // Returning true means the WebView shows no prompt dialog for js messages.
                return true;
            }

            // Messages with other schemes get the default prompt handling.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }
}

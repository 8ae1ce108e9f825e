/*
 * Binds the activity's webView_commentWebView field from its layout and clears it on unbind. The
 * one-argument constructor uses the window's decor view as the root for the lookup.
 */
package com.selnerex.panda.ui.main;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class CommentWebActivity_ViewBinding implements Unbinder {
    private CommentWebActivity target;

    @UiThread
    public CommentWebActivity_ViewBinding(CommentWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentWebActivity_ViewBinding(CommentWebActivity target, View source) {
        this.target = target;

        // Butterknife throws here if the id is missing or isn't a WebView.
        target.webView_commentWebView = Utils.findRequiredViewAsType(source, R.id.webView_commentWebView, "field 'webView_commentWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentWebActivity target = this.target;
        // unbind works once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView_commentWebView = null;
    }
}

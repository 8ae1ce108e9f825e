/*
 * A WebView subclass that adds nothing: both constructors only pass their arguments to WebView, so
 * it behaves exactly as WebView does.
 */
package com.selnerex.panda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView base: pages that host web content (web import) extend it.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

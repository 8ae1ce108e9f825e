/*
 * Pairs a ClickCallback with a fixed source id, so one callback can tell several views apart.
 */
package com.selnerex.reading.generated.callback;

/**
 * Click listener the reading module's bindings hand to their views: each click goes to the
 * binding's _internalCallbackOnClick with the source id the binding gave this dispatcher.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    public final ClickCallback mListener;
    public final int mSourceId;

    public ClickDispatcher(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }

    /**
     * Listener adds no method, so any Listener is also a ClickCallback and may be passed to the
     * constructor.
     */
    public interface Listener extends ClickCallback {
    }
}

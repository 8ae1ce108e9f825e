/*
 * Same adapter shape as ClickCallback in this package. Its nested interface is itself named
 * ClickCallback, and inside this file that name means the nested interface, not the other class.
 */
package com.tellefen.home.generated.callback;

/**
 * Forwards each click with its fixed sourceId, so one ClickCallback can serve several views. A
 * null callback throws on click.
 */
public final class InternalClickListener implements android.view.View.OnClickListener {
    public final ClickCallback mListener;
    public final int mSourceId;
    public InternalClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The clicked view is passed on unchanged together with the id fixed in the constructor.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface ClickCallback {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}

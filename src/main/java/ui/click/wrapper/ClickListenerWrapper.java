/*
 * Stores a callback and an index, and on each click passes that index plus the clicked view to the
 * callback.
 */
package ui.click.wrapper;

import android.view.View;

public final class ClickListenerWrapper implements View.OnClickListener {

    public final ClickCallback callback;
    public final int position;

    /**
     * The position is fixed here, so if the item later moves, clicks still report the old index.
     */
    public ClickListenerWrapper(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(position, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int index, View v);
    }

}

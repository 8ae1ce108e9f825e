/*
 * Binds a fixed position to a View click listener and forwards each click, with that position and
 * the clicked view, to a callback.
 */
package ui.click.adapter;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {

    public final AdapterClickCallback callback;
    public final int position;

    public ClickListenerAdapter(AdapterClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback is not null-checked, so a null one fails on the first click.
        callback._internalCallbackOnClick(position, view);
    }

    public interface AdapterClickCallback {

        void _internalCallbackOnClick(int index, View v);

    }

}

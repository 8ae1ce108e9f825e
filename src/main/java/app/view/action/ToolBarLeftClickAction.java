/*
 * Lets a Kotlin one-argument function slot that is handed a View route the call to the held
 * activity's toolbar-left click handler.
 */
package app.view.action;

import android.view.View;

import com.selnerex.panda.fishballbase.BaseActivity;

import kotlin.jvm.functions.Function1;

public final class ToolBarLeftClickAction implements Function1 {

    /**
     * Fixed at construction; every call reaches this one activity.
     */
    public final BaseActivity activity;

    public ToolBarLeftClickAction(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Forwards the argument to onToolBarLeftClick; anything not a View makes the cast throw.
     */
    @Override
    public final Object invoke(Object view) {
        activity.onToolBarLeftClick((View) view);
        return null;
    }

}

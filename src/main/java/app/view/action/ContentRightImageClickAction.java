/*
 * Lets a Kotlin one-argument function slot that is handed a View route the call to the held
 * activity's right-image click handler.
 */
package app.view.action;

import android.view.View;

import com.selnerex.panda.fishballbase.BaseActivity;

import kotlin.jvm.functions.Function1;

public final class ContentRightImageClickAction implements Function1 {

    /**
     * Fixed at construction; every call reaches this one activity.
     */
    public final BaseActivity activity;

    public ContentRightImageClickAction(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Forwards the argument to onContentRightImageClick; anything not a View makes the cast throw.
     */
    @Override
    public final Object invoke(Object view) {
        activity.onContentRightImageClick((View) view);
        return null;
    }

}

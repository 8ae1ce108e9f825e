package app.view.action;

import android.view.View;

import com.selnerex.panda.fishballbase.BaseActivity;

import kotlin.jvm.functions.Function1;

public final class ViewActionFour implements Function1 {

    public final BaseActivity activity;

    public ViewActionFour(BaseActivity activity) {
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

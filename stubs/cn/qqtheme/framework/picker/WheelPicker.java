// Stand-in for AndroidPicker (cn.qqtheme.framework, gzu-liyujiang), which no registry serves.
// A picker dialog: the subclass makes the wheels (makeCenterView) and reads them on confirm
// (onSubmit).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {
    protected final Activity activity;
    private AlertDialog dialog;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    protected abstract View makeCenterView();

    /** Called when the user confirms the picked items. */
    protected void onSubmit() {
    }

    protected WheelView createWheelView() {
        return new WheelView(activity);
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setView(makeCenterView())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> onSubmit())
                .show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

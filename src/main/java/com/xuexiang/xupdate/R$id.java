/*
 * Holds integer identifiers of the views in the update window: the update and background-update
 * buttons, the close and top images and their containers, a line, the progress bar, and the title,
 * update-info and ignore texts, plus two ids named visible and invisible.
 */
package com.xuexiang.xupdate;

public final class R$id {
    public static final int btn_background_update = 2131362051;
    public static final int btn_update = 2131362061;
    public static final int invisible = 2131362411;
    public static final int iv_close = 2131362455;
    public static final int iv_top = 2131362529;
    public static final int line = 2131362594;
    public static final int ll_close = 2131362630;
    public static final int ll_top = 2131362641;
    public static final int npb_progress = 2131362719;
    public static final int tv_ignore = 2131363346;
    public static final int tv_title = 2131363426;
    public static final int tv_update_info = 2131363445;
    public static final int visible = 2131363575;

    private R$id() {
    }
}

/*
 * A single callback that hands a listener the title colour to apply.
 */
package com.tellefen.model.connector;

public interface LibrariesScrollListener {
    /**
     * CMS切换换背景,这是设置正常的标题颜色
     */
    void scrollChangeTitleColor(int titleColor);
}

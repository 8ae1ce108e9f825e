/*
 * Holds the rows of the push settings screen as ListBean objects, one per switch. The outer class
 * itself carries no data.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 推送设置列表：每一项一个开关
 */
public class UserPushSettingBean implements Serializable {

    /**
     * ListBean is an inner, non-static class, so creating one needs an outer instance, as in
     * outer.new ListBean(...). The two-argument constructor leaves tips null.
     */
    public class ListBean implements Serializable {
        public String title; //开关名称
        public String tips; //开关下方的说明，可为空
        public boolean isCheck; //是否打开

        public ListBean(String title, boolean isCheck) {
            this(title, null, isCheck);
        }

        public ListBean(String title, String tips, boolean isCheck) {
            this.title = title;
            this.tips = tips;
            this.isCheck = isCheck;
        }
    }
}

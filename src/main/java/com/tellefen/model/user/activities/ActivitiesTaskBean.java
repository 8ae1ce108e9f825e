/*
 * Holds the recharge activity's tiers as ListBean rows. Each row carries its own check flag, so
 * the selection is stored in the rows themselves rather than as a separate index.
 */
package com.tellefen.model.user.activities;

import java.io.Serializable;
import java.util.List;

/**
 * 充值活动的档位列表
 */
public class ActivitiesTaskBean implements Serializable {
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public boolean check; //是否选中
        public int rechargeType; //充值档位类型
        public int bookCurrencyCount; //书币数量
        public String bookCurrency; //书币说明
        public String tipsText; //提示
        public int price; //价格

        /**
         * The boolean field check is read through isCheck, the usual bean getter form for a
         * boolean.
         */
        public boolean isCheck() {
            return check;
        }

        public String getTipsText() {
            return tipsText;
        }

        public String getBookCurrency() {
            return bookCurrency;
        }

        public int getPrice() {
            return price;
        }
    }
}

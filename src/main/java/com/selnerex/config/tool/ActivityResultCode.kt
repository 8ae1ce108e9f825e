/*
 * Result codes that started activities send back to their callers. Five of them are the matching
 * request code plus one, for example PIC_CHOOSE 8208 gives PIC_CHOOSE_RESULT 8209. The two red-dot
 * codes have no request pair.
 */
package com.selnerex.config.tool

class ActivityResultCode {
    companion object{
        //相册返回码
        const val PIC_CHOOSE_RESULT = 8209

        const val PIC_CROP_RESULT = 8225

        /**
         * 消除小红点
         */
        const val REMOVE_RED_DOTS = 16401

        const val FEED_BACK_RED_DOT = 16402

        /**
         * 绑定账号
         */
        const val BINDING_ACCOUNT_RESULT = 8257

        /**
         * 新增收获地址
         */
        const val ADD_ADDRESS_RESULT = 8241

        /**
         * 选择收货地址
         */
        const val ORDER_CHOOSE_ADDRESS_RESULT = 12305
    }
}

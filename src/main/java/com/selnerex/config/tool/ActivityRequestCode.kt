/*
 * Integer request codes passed when starting activities for a result. Each value is distinct, so
 * the result handler can tell the requests apart.
 */
package com.selnerex.config.tool

class ActivityRequestCode {
    companion object{
        //相册请求码
        const val PIC_CHOOSE = 8208
        const val USE_CAMERA = 4112//使用相机

        /*
         裁剪图片
         */
        const val PIC_CROP = 8224

        /**
         * 绑定账号
         */
        const val BINDING_ACCOUNT = 8256

        /**
         * 新增收获地址
         */
        const val ADD_ADDRESS = 8240

        /**
         * 选择收货地址
         */
        const val ORDER_CHOOSE_ADDRESS = 12304
    }
}

/*
 * App-wide constants: the network environment in use, the cache and database file names, and the
 * image cache folder name.
 */
package com.selnerex.config.tool

/**
 * 应用配置
 */
class AppConfig {
    companion object {
        //app网络请求环境
        val ENVIRONMENT = Environment.PRO
        /*mdn（缓存文件使用）*/
        const val APP_NAME = "panda_read_android"
        /*amd（数据存储文件） */
        const val DB_NAME = "tellefen_client.db"

        //图片缓存文件夹名称
        const val APP_IMG_CACHE = "tellefenImgCache"
    }
}

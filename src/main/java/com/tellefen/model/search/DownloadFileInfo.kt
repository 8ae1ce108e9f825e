/*
 * Holds one web-import download record as mutable fields with defaults. Every numeric field starts
 * at 0, which for download_status means started.
 */
package com.tellefen.model.search

import java.io.Serializable

/**
 * 网页导入下载的一条记录（以 url 为键存成 JSON）
 */
class DownloadFileInfo : Serializable {
    var url: String? = null
    var download_id: Int = 0
    var download_status: Int = 0 //0 开始，1 下载中，2 完成，3 出错，4 暂停
    var content_length: Long = 0
    var current_length: Long = 0
    var file_name: String? = null
    var file_path: String? = null
    var file_tmp_path: String? = null
    var enter_time: Long = 0
    var id: Int = 0 //导入书架后的本地书 id
}

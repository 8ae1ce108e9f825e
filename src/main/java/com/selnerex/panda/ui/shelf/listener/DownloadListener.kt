/*
 * Declares callbacks for a download's stages, each given the BaseDownloadTask. pending, progress
 * and paused also receive the bytes done so far and the total size.
 */
package com.selnerex.panda.ui.shelf.listener

import com.liulishuo.filedownloader.BaseDownloadTask

interface DownloadListener {
    fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int);

    fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int);

    fun completed(task: BaseDownloadTask?);

    fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int);

    fun error(task: BaseDownloadTask?, e: Throwable?);

    fun warn(task: BaseDownloadTask?);
}

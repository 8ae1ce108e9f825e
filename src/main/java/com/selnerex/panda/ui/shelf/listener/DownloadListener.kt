package com.selnerex.panda.ui.shelf.listener

import d.p.a.a_2

interface DownloadListener {
    /**
     * soFarBytes and totalBytes are Int, so neither can exceed Int.MAX_VALUE.
     */
    fun pending(task: a_2, soFarBytes: Int, totalBytes: Int);

    fun progress(task: a_2, soFarBytes: Int, totalBytes: Int);

    fun completed(task: a_2);

    fun paused(task: a_2, soFarBytes: Int, totalBytes: Int);

    fun error(task: a_2, e: Throwable);

    fun warn(task: a_2);
}

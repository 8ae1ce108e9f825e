/*
 * Holds the state for a comment-sending dialog. This covers nine fixed preset phrases, the list
 * the dialog shows, the typed comment text, a flag for a send in progress and a flag for whether
 * sending is allowed.
 */
package com.selnerex.read.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.init
import com.selnerex.config.tool.replaceAll
import com.selnerex.read.model.ReadRepository

class ReadCommentSendDialogViewModel(private val repository: ReadRepository) : BaseViewModel() {
    val presetComments: List<String> = listOf(
        "套路深，根本停不下来。",
        "爽点密集，高歌猛进。",
        "情感细腻，打动人心。",
        "情节跌宕起伏，代入感强。",
        "笔锋犀利，辞藻华丽。",
        "人物智商在线。",
        "脑洞大，骨骼清奇。",
        "设定新奇有创意。",
        "人设立体，记忆点深刻。"
    )

    val dataList: ObservableArrayList<Any> = ObservableArrayList()
    val commentText: MutableLiveData<String> = MutableLiveData<String>().init("")
    val sending: MutableLiveData<Boolean> = MutableLiveData<Boolean>().init(false)
    val sendEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>().init(true)

    /**
     * dataList starts empty, and this fills it with the preset phrases through the project's
     * replaceAll extension.
     */
    fun fillPresetComments() {
        dataList.replaceAll(presetComments)
    }
}

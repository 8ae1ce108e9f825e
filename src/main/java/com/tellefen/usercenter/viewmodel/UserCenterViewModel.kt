/*
 * Holds the Mine tab's live state and the work behind it. refreshUserInfo fans out server calls
 * through launchOnlyResult, writing the sign hint and unread count into live data and the user
 * info through MMKVUserManager. getCacheSize and cleatCache share mCacheSize, where an empty value
 * means there is nothing to clear. getNewsAppVersion reduces the version answer to a flag for the
 * caller.
 */
package com.tellefen.usercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.FileUtils
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.common.utils.UserUtils
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.model.home.CheckNewVersionBean
import com.tellefen.usercenter.R
import com.tellefen.usercenter.model.UserCenterRepository
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.init
import java.io.File

/**
 * The Mine tab's view model: user info, balance and membership (from the server, into AccountBean),
 * the sign-in hint, unread messages, the cache size and the version check.
 */
class UserCenterViewModel(private val repository: UserCenterRepository) : BaseViewModel() {

    val unReadMessageCount = MutableLiveData<Int>().init(0)

    val signAble = MutableLiveData<Boolean>().init(false)

    val mCacheSize = MutableLiveData<String>().init("")

    /**
     * Account info always; user info, sign state and messages only when logged in. onDone runs
     * once the user info has answered (or at once when logged out).
     */
    fun refreshUserInfo(onDone: () -> Unit) {
        // Both handlers are empty, so this view model keeps nothing from the account call and
        // reports no error for it.
        launchOnlyResult({ repository.getUserAccountInfo() }, { }, { })
        if (!UserUtils.isLogin()) {
            // When logged out, the badge and the sign hint are reset so that a previous user's
            // values don't linger.
            signAble.value = false
            unReadMessageCount.value = 0
            onDone()
            return
        }
        // Only a result of exactly 0 enables the hint; on error the last value stays.
        launchOnlyResult({ repository.checkSign() }, { signAble.value = it == 0 }, { })
        launchOnlyResult({ repository.checkHasUnReadMessage() }, { unReadMessageCount.value = it ?: 0 }, { })
        launchOnlyResult(
            { repository.getUserInfo() },
            {
                MMKVUserManager.getInstance().saveUserInfo(it)
                // onDone is called from both handlers of this call and from neither of the other
                // two calls.
                onDone()
            },
            {
                defUI.toastEvent.postValue(it.errMsg)
                onDone()
            }
        )
    }

    /** Image cache plus chapter text, as one formatted size; "" when there is nothing. */
    fun getCacheSize() {
        val context = ActivityMgr.getContext()
        // Example: 2 MB of images and 0 bytes of chapter text give a non-zero sum, so the label
        // shows the formatted 2 MB, while 0 and 0 give "".
        val size = FileUtils.getFolderSize(File(FileUtils.getCacheDir(context), "tellefenImgCache")) +
                FileUtils.getFolderSize(File(ChapterCacheManager.getInstance().pathDataTxt))
        mCacheSize.value = if (size > 0) FileUtils.getFormatSize(size.toDouble()) else ""
    }

    fun cleatCache() {
        val context = ActivityMgr.getContext()
        // mCacheSize starts as "", so nothing is deleted until getCacheSize has found a non-zero
        // size.
        if (mCacheSize.value.isNullOrEmpty()) {
            defUI.toastEvent.postValue(context.getString(R.string.user_setting_clear_cache_tips))
            return
        }
        GlideLoadUtils.clearDiskCache(context)
        FileUtils.deleteFolderFile(File(FileUtils.getCacheDir(context), "tellefenImgCache").path, true)
        FileUtils.deleteFolderFile(ChapterCacheManager.getInstance().pathDataTxt, true)
        // Resetting to "" makes a second tap show the tips instead of deleting again.
        mCacheSize.value = ""
        defUI.toastEvent.postValue(context.getString(R.string.clear_success))
    }

    /** isLastVersion is true when the server has no version info or the call fails. */
    fun getNewsAppVersion(onResult: (isLastVersion: Boolean, data: CheckNewVersionBean?) -> Unit) {
        launchOnlyResult(
            { repository.getNewsAppVersion() },
            { onResult(it == null, it) },
            { onResult(true, null) }
        )
    }
}

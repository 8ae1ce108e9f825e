package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import android.content.ServiceConnection
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.drawerlayout.widget.DrawerLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.network.SubscriberListener
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ALiSLS
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.home.reader.ai.ListenAiPlayer
import com.tellefen.home.reader.ai.SpeechAiUtils
import com.tellefen.model.libraries.bookdetails.ReadeBookBean
import com.google.android.material.imageview.ShapeableImageView
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.config.tool.print
import com.selnerex.panda.R
import com.selnerex.panda.ui.BookReaderMenuFragment
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.selnerex.panda.ui.readercore.basemvp.base.BaseMVPActivity
import com.selnerex.panda.ui.readercore.bean.SaveUserBookReadRequestBean
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.selnerex.panda.ui.readercore.utils.RomUtils
import com.selnerex.panda.util.ReadContract
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.dialog.FirstChargeWelfareDialogFragment
import com.selnerex.reading.dialog.BookCurrencyPrepaidBottomDialogFragment
import com.selnerex.widget.shadow.ShadowLayout

import listen.ai.player.reader.callback.AiPlayerListener

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

@SuppressLint("WrongConstant")
@Route(path = "/app/ReaderBook")
class ReaderBookActivity : BaseMVPActivity<ReadContract.Presenter>(), ReadContract.View,
    View.OnClickListener, HomeContract.RewardView,
    HomeContract.BaseDialogTwoBtnView, HomeContract.ReaderCatalogView, SubscriberListener<Any>,
    HomeContract.DetailsShareView, ServiceConnection, FirstChargeWelfareDialogFragment.FirstChargeClickListener {
    /**=======================阅读页业务========================**/
    var readBookBean: ReadeBookBean? = null
    var mBookId = ""
    private var mCurChapterIndex = 1
    var formPosition: Int? = -1
    private var mFromType = ""
    var mCurReadChapterId = "0"

    private var mIsFree = ""
    private var mParams: SaveUserBookReadRequestBean? = SaveUserBookReadRequestBean()
    private var is_first = 0
    private var is_over = 0
    private var mOldTime: Long = 0
    private var mOldChapterTime: Long = 0//阅读章节的时间
    private var mBookReaderMenuFragment: BookReaderMenuFragment? = null
    private var postReadFinishTimer: CountDownTimer? = null
    /**
     * Reports the time read since the previous call and restarts the clock, so back-to-back calls
     * never count the same span twice.
     */
    private fun saveServiceRecord(is_over: Int, isStop: Boolean) {
        val new_time: Long = System.currentTimeMillis() - mOldTime
        // mOldTime is reset before the request is sent, so a failed report does not carry its time
        // into the next call.
        mOldTime = System.currentTimeMillis()
        if (mParams == null) mParams = SaveUserBookReadRequestBean()
        mParams?.setBookId(mBookId)
        mParams?.userId = UserUtils.getUserId()
        mParams?.setContentId(mCurReadChapterId)
        mParams?.setTime(new_time)//阅读时长
        mParams?.setRead_type(0)//是书籍 0
        mParams?.is_over = is_over
        // Throws if formPosition has been set to null; it defaults to -1.
        mParams?.setPosition(formPosition!!)
        mPresenter.saveUserBookRead(mParams, object : INetCommCallback<String?>() {
            override fun onResponse(response: String?) {
                "报阅读记录成功~~~~".print()
                // When isStop is true, the report still goes out but no bookshelf or home-record
                // refresh events are posted.
                if (!isStop) {
                    //如果进入书架了，才刷新
                    if (SettingManager.getInstance().isInShelf(mBookId)) {
                        LogUtils.logd("reader_save_record", "=========进去了")
                        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
                    }
                    EventBus.getDefault().post(RefreshEvent.REFRESH_BOOKSHELF_RECORD)
                    "首页记录刷新了~~~~".print()
                }
            }

            override fun onError(code: Int, errorMsg: String?) {
                "报阅读记录失败~~~~code==$code--errdes==$errorMsg".print()
            }
        })
        // Only spans over 2000 ms count toward today's reading time; a 1500 ms span is reported to
        // the server but not added.
        if (new_time > 2000)
            SettingManager.getInstance().setTodayReadTime(new_time)
    }

    /**
     *
     * 上报章节阅读记录
     */
    internal fun setChapterChangeReport(isOpen: Boolean, readTime: Long) {
        getReadBookBean()
        val mCurChapterTitle = SettingManager.getInstance()
            .getCurBookChapterTitle(mBookId, mCurChapterIndex)
        val mCurChapterId =
            SettingManager.getInstance().getCurBookChapterId(mBookId, mCurChapterIndex)
        mIsFree =
            SettingManager.getInstance().getIsFree(mBookId, mCurReadChapterId).toString() + ""
        // Passes -1 as the default, so a chapter with no stored purchase state counts as not
        // bought.
        val isBuy = SettingManager.getInstance().getIsBuy(mBookId, "$mCurReadChapterId", -1)
        // "jump" is consumed by the first call: mFromType is cleared, so later calls take the
        // other branch.
        if (mFromType == "jump") {
            mFromType = ""
            if ((mIsFree == "1" || isBuy == 1) && !isOpen) {
                if (readBookBean != null) {
                    LogUtils.logd("----ALiSlS---bookReader--onChapterChange", "22222")
                    if (ALiSLS.getInstance() != null) {
                        ALiSLS.getInstance().bookReader(
                            mBookId, readBookBean!!.bookName,
                            mCurChapterId, mCurChapterTitle,
                            readBookBean!!.site.toString() + "",
                            readBookBean!!.categoryId.toString() + "",
                            is_first.toString() + "", mIsFree,
                            is_over.toString() + "",
                            SettingManager.getInstance()
                                .getWritingProcess(mBookId).toString() + "",
                            "0", formPosition.toString() + "", readTime.toString() + ""
                        )
                    }
                }
            } else {
                mOldChapterTime = 0
            }
        } else {
            if ((SettingManager.getInstance()
                    .getIsFree(mBookId, mCurReadChapterId).toString() + ""
                        == "1" || isBuy == 1)
            ) {
                // Outside a jump, a chapter with an empty title is never reported.
                if ((if (mCurChapterTitle.length > 0) 1 else 0) != 0 && !isOpen) {
                    if (readBookBean != null) {
                        LogUtils.logd("----ALiSlS---bookReader--onChapterChange", "333333")
                        if (ALiSLS.getInstance() != null) {
                            ALiSLS.getInstance().bookReader(
                                mBookId, readBookBean!!.bookName,
                                mCurChapterId, mCurChapterTitle,
                                readBookBean!!.site.toString() + "",
                                readBookBean!!.categoryId.toString() + "",
                                is_first.toString() + "",
                                SettingManager.getInstance()
                                    .getIsFree(mBookId, mCurReadChapterId)
                                    .toString() + "",
                                is_over.toString() + "",
                                SettingManager.getInstance()
                                    .getWritingProcess(mBookId).toString() + "",
                                "0", formPosition.toString() + "",
                                readTime.toString() + ""
                            )
                        }
                    }
                }
            } else {
                mOldChapterTime = 0
            }
        }
    }

    /**
     * 设置目录，书签列表
     */
    private fun setDrawerLayout() {
        mBookReaderMenuFragment = BookReaderMenuFragment()
        val bundle = Bundle()
        bundle.putString("bookId", mBookId)
        bundle.putString("catalogFrom", "ReaderBookActivity")
        mBookReaderMenuFragment!!.arguments = bundle
        supportFragmentManager.beginTransaction()
            .add(R.id.drawer, mBookReaderMenuFragment!!, "BookReaderMenuFragment")
            .commitAllowingStateLoss()
        findViewById<DrawerLayout>(R.id.drawer_layout)?.let {
            it.isEnabled = false
        }
        findViewById<DrawerLayout>(R.id.drawer_layout)?.addDrawerListener(object :
            DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                hideReadBar(true)
                mBookReaderMenuFragment!!.userVisibleHint = false
            }

            override fun onDrawerOpened(drawerView: View) {
                mBookReaderMenuFragment!!.userVisibleHint = true
            }
        })
        // The drawer is locked closed, so it cannot be opened by swiping.
        findViewById<DrawerLayout>(R.id.drawer_layout)!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    private var isFinish = false

    internal fun setFinishData() {
        try {
            // isFinish is set before the reports are sent. An exception in any step skips the
            // steps after it, finish() included.
            isFinish = true
            notifyServerReadedChapter(is_first, is_over, false)
            postFinish(true)
            if (postReadFinishTimer != null) postReadFinishTimer?.cancel()//停止结束页倒计时
            if (finishTimer != null) finishTimer?.cancel()//停止结束页倒计时
            finish()
        } catch (e: Exception) {
        }
    }

    private var finishTimer: CountDownTimer? = null
    private var oldDialogShowTime = 0L
    /**
     * Returns true only when the chapter is neither free nor bought and the stored balance covers
     * its price. For price 30 and balance "25", the prepaid dialog opens with subcribePrice 30 and
     * the method returns false.
     */
    private fun setSubcribeJudge(mChapterId: String) : Boolean{
        //一秒内不重复弹窗
        if (System.currentTimeMillis() - oldDialogShowTime < 1000) return false
        var price=SettingManager.getInstance().getPrice(mBookId, mChapterId)
        var isFree=SettingManager.getInstance().getIsFree(mBookId,mChapterId);
        var isBuy=SettingManager.getInstance().getIsBuy(mBookId,mChapterId,0)
        if(isFree!=0||isBuy!=0) return false
        var mb= MMKVUserManager.getInstance().mbNum
        // mbNum must be a decimal integer; otherwise parseInt throws NumberFormatException.
        var mbInt= Integer.parseInt(mb)
        if(mbInt>=price) return true
        var prepaidDialog=BookCurrencyPrepaidBottomDialogFragment()
        var bundle=Bundle()
        bundle.putInt("subcribePrice", price)
        bundle.putString("from_page", ApplogReportUtils.READER_YM)
        prepaidDialog.arguments=bundle
        prepaidDialog.showAllowingStateLoss(supportFragmentManager,"BookCurrencyPrepaidBottomDialogFragment")
        // Only a shown dialog updates the timestamp, so the one-second guard counts from the last
        // dialog.
        oldDialogShowTime=System.currentTimeMillis()
        return false
    }
    /**===============听书====================**/
    //显示并设置迷你听书播放器
    private fun setListenAiMini() {
        val aiPlayer = ListenAiPlayer
        val aiState = aiPlayer.state()
        val isTingShuShow = aiPlayer.playList()?.isNotEmpty() == true || !aiPlayer.bookId().isNullOrEmpty()
        if (aiState == SpeechAiUtils.PlayState.PLAY || aiState == SpeechAiUtils.PlayState.SEND || aiState == SpeechAiUtils.PlayState.PAUSE || isTingShuShow) {
            SpeechAiUtils.get(this).bindActivity(WeakReference(this))
            aiPlayer.setListener(this, object : AiPlayerListener {
                override fun refreshPlayPauseButton() {//改变播放图标
                    if (ListenAiPlayer.isPlaying()) {
                        // The isActivated check keeps repeated refreshes from restarting the cover
                        // spin.
                        if (!this@ReaderBookActivity.findViewById<ImageView>(R.id.play_btn).isActivated) {
                            this@ReaderBookActivity.findViewById<ImageView>(R.id.play_btn).isActivated = true
                            startImageSpin(findViewById<ShapeableImageView>(R.id.cover))
                        }
                    } else {
                        if (this@ReaderBookActivity.findViewById<ImageView>(R.id.play_btn).isActivated) {
                            this@ReaderBookActivity.findViewById<ImageView>(R.id.play_btn).isActivated = false
                            findViewById<ShapeableImageView>(R.id.cover).clearAnimation()
                        }
                    }
                }
            }) //监听播放状态
            DisplayUtils.visible(findViewById<RelativeLayout>(R.id.play_mini_layout))//迷你
            GlideLoadUtils.getInstance().glideLoad(this@ReaderBookActivity, aiPlayer.coverUrl(),findViewById<ShapeableImageView>(R.id.cover), false)
            if (aiPlayer.isPlaying()) {
                findViewById<ImageView>(R.id.play_btn).isActivated = true
                startImageSpin(findViewById<ShapeableImageView>(R.id.cover))
            }
            setPlayAiToCurrentPageBtn(true)
            findViewById<ImageView>(R.id.play_btn).setOnClickListener {//播放
                Tracker.onClick(it)
                when (ListenAiPlayer.state()) {
                    // In any state other than PLAY, SEND or PAUSE, tapping the button does
                    // nothing.
                    SpeechAiUtils.PlayState.PLAY, SpeechAiUtils.PlayState.SEND -> ListenAiPlayer.pause(true)
                    SpeechAiUtils.PlayState.PAUSE -> ListenAiPlayer.play()
                    else -> {}
                }
            }
            findViewById<ImageView>(R.id.close_btn).setOnClickListener {//关闭
                Tracker.onClick(it)
                findViewById<ShapeableImageView>(R.id.cover).clearAnimation()
                DisplayUtils.gone(findViewById<RelativeLayout>(R.id.play_mini_layout))
                ListenAiPlayer.pause(true)
            }
            findViewById<ShapeableImageView>(R.id.cover).setOnClickListener {//封面
                Tracker.onClick(it)
                startAiTingShu(true)
            }
            findViewById<ShadowLayout>(R.id.play_ai_from_current_page_sl).setOnClickListener {//从本页开始播放
                Tracker.onClick(it)
                // mCurChapterIndex starts at 1, so it is reduced by one here; current chapter 3
                // starts playback at 2.
                aiPlayer.playFromChapter(mCurChapterIndex - 1, true)
                DisplayUtils.gone(findViewById<ShadowLayout>(R.id.play_ai_from_current_page_sl))
            }
        }
    }

    /**
     * The "play from this page" button is shown only while the player is playing this same book.
     * Passing false always hides it.
     */
    private fun setPlayAiToCurrentPageBtn(showOrHide: Boolean) {
        if (showOrHide) {
            if (mBookId == ListenAiPlayer.bookId() && ListenAiPlayer.isPlaying()) DisplayUtils.visible(findViewById<ShadowLayout>(R.id.play_ai_from_current_page_sl))
        } else {
            DisplayUtils.gone(findViewById<ShadowLayout>(R.id.play_ai_from_current_page_sl))
        }
    }

    companion object {
        //进入或退出的动画
        private fun animInOrOut(view: View?, isIn: Boolean) {
            // Smartisan ROMs skip the animation entirely. On other ROMs the view must be non-null.
            if (RomUtils.isSmartisan()) return
            view!!.startAnimation(
                AnimationUtils.loadAnimation(
                    view.context,
                    if (isIn) R.anim.tran_next_in else R.anim.tran_next_out
                )
            )
        }
    }

}

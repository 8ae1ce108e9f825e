/*
 * Shows a slider puzzle that the user must solve before a phone verification code is sent by SMS
 * or voice. newInstance puts the phone number and code type into the arguments and stores the
 * result view in a companion field. onViewCreated wires the seek bar and calls loadData, which
 * fetches two images and places the block vertically. Dragging moves the block horizontally, and
 * releasing calls report, which scales the block's margin to source-image pixels and posts it for
 * checking. Each outcome goes to mView and mCallback before the dialog is dismissed, and both
 * network calls pass through asyncRequest.
 */
package com.selnerex.panda.ui.user.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment

import cn.qqtheme.framework.util.LogUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tellefen.common.network.user.UserHttpService
import com.tellefen.common.network.user.request.UserUrCodeRequest
import com.tellefen.common.view.CustomEmptyView
import com.tellefen.model.user.UserCheckImageBean
import com.tellefen.model.user.VerifyPuzzleBean
import com.google.gson.Gson
import com.selnerex.config.base.BaseRequestParams
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper
import com.selnerex.panda.ui.readercore.basemvp.utils.Utils
import com.selnerex.panda.view.HomeContract

import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class VerifyPuzzleDialogFragment : DialogFragment() {

    /**
     * Handle for the image request started in loadData; disposed in onDestroyView.
     */
    private var mLoadDataDisposable: Disposable? = null
    /**
     * Handle for the answer check started in report; disposed in onDestroyView.
     */
    private var mReportDisposable: Disposable? = null
    /**
     * Set only when the server accepts the answer; onDismiss reads it to decide whether mView
     * still needs a failure notice.
     */
    private var mVerified = false

    /**
     * report and the load error handler set this to null after calling it, so onDismiss does not
     * send another result; while it is still set, onDismiss sends a failure.
     */
    var mCallback: ValidationCodeCallback? = null
    /**
     * Both network streams built by asyncRequest complete as soon as this subject emits any value.
     */
    var lifeCyclerSubject: Subject<Int> = PublishSubject.create();
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity becomes the callback only if it implements ValidationCodeCallback;
        // otherwise this stays null and results reach only mView.
        mCallback = context as? ValidationCodeCallback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the app's dialog theme; window size and background are adjusted later in onStart.
        return Dialog(requireActivity(), R.style.dialog_style_fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_verify_puzzle_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops pending responses from running their handlers, which call requireView
        // and would throw once the view is gone.
        mReportDisposable?.dispose()
        mLoadDataDisposable?.dispose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal without a server-confirmed answer, including a user cancel, counts as a
        // failure for mView.
        if (!mVerified) {
            mView?.verifyFail()
        }

        // After report or the load error handler has cleared mCallback, this sends nothing.
        mCallback?.onCodeCallback(false, getString(R.string.get_auth_code_fail))
        mCallback = null
    }

    override fun onStart() {
        super.onStart()
        // Skips window changes when detached or when the activity is closing.
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }
        // 设置宽度为屏宽，背景透明。

        val dialog = dialog
        dialog?.let {
            val window = it.window
            // A color value of 0 is fully transparent, so only the layout's own background shows.
            window?.setBackgroundDrawable(ColorDrawable(0))
            // Full screen width, with height fitted to the content.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }

    /**
     * Working copy of the layout constraints. The top margin from loadData and the start margin
     * from the seek bar are both written here, so each applyTo keeps the other margin.
     */
    val constraintSet = ConstraintSet()
    /**
     * Width of the source image in its own pixels, taken from the server response; report uses it
     * to scale the on-screen margin. Stays 0 until loadData succeeds.
     */
    var imgWidth: Int = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any setMargin so the copy starts from the inflated layout.
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.constraint_layout))
        requireView().findViewById<AppCompatSeekBar>(R.id.control)
                .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    private var time: Long = 0
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        requireView().findViewById<CustomEmptyView>(R.id.customEmptyView_puzzleLayout)
                                ?.emptyStatus = CustomEmptyView.STATUS_HIDE

                        val puzzleBg = requireView().findViewById<ImageView>(R.id.puzzle_bg)
                        // Furthest the block can travel: the background's inner width minus the
                        // block width. For example, 900 wide with no padding and a 150 block gives
                        // 750.
                        val maxBlockW = puzzleBg.width - puzzleBg.paddingLeft - puzzleBg.paddingRight - requireView().findViewById<ImageView>(R.id.puzzle_block).width
                        // Maps progress linearly onto that range, multiplying first so integer
                        // division does not collapse to 0: progress 40 of max 100 over 750 gives
                        // 300.
                        val marginStart = progress * maxBlockW / seekBar.max
                        constraintSet.setMargin(R.id.puzzle_block, ConstraintSet.START, marginStart)
                        constraintSet.applyTo(requireView().findViewById(R.id.constraint_layout))
                    }

                    override fun onStartTrackingTouch(bar: SeekBar) {
                        time = System.currentTimeMillis()
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        // One drag yields one report; the bar is not re-enabled because every
                        // report result dismisses the dialog.
                        seekBar.isEnabled = false
                        report()
                    }
                })
        loadData()
    }

    /**
     * Counts images still loading; the bar unlocks when this reaches 0.
     */
    var failedCount = 2

    @SuppressLint("CheckResult")
    private fun loadData() {
        requireView().findViewById<CustomEmptyView>(R.id.customEmptyView_puzzleLayout)?.emptyStatus = CustomEmptyView.STATUS_LOADING
        // Reset on every load, one count per image sharing the listener below.
        failedCount = 2

        val seekBar = requireView().findViewById<AppCompatSeekBar>(R.id.control)
        // Locked until both images are ready.
        seekBar.isEnabled = false
        val width = resources.getDimensionPixelSize(R.dimen.px_900)
        val height = resources.getDimensionPixelSize(R.dimen.px_450)
        LogUtils.debug("lyf@@@", "width$width")
        LogUtils.debug("lyf@@@", "height$height")
        val url = BaseRequestParams()

        mLoadDataDisposable = RetrofitHelper.getInstance().createService(UserHttpService::class.java)
                .getUserCheckImage(url)
                .compose(asyncRequest())
                .subscribe({
                    val verifyCodeBean = Gson().fromJson(it, UserCheckImageBean::class.java)
                    // A null bean is handled like a request error: failure is reported and the
                    // dialog closes.
                    if (verifyCodeBean != null) {
                        // One listener serves both Glide requests, so failedCount drops once per
                        // image.
                        val requestListener = object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                            ): Boolean {
                                // Either image failing ends the whole attempt.
                                mView?.verifyFail()
                                mCallback?.onCodeCallback(false, getString(R.string.get_auth_code_fail))
                                dismiss()
                                requireView().findViewById<CustomEmptyView>(R.id.customEmptyView_puzzleLayout)?.setFailView(getString(R.string.loading_failed_text))
                                // Returning false lets Glide continue its normal failure handling
                                // for the target.
                                return false
                            }

                            override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                            ): Boolean {
                                // 两张图片都加载完成后才允许拖动
                                failedCount--
                                if (failedCount == 0) {
                                    // Reached only after the second image is ready.
                                    requireView().findViewById<AppCompatSeekBar>(R.id.control)?.isEnabled = true
                                    requireView().findViewById<CustomEmptyView>(R.id.customEmptyView_puzzleLayout)?.emptyStatus = CustomEmptyView.STATUS_HIDE
                                }
                                return false
                            }

                        }
                        // source.b is passed through Utils.base64ToBitmap and loaded into
                        // puzzle_bg; the next line does the same with source.s for puzzle_block.
                        Glide.with(requireContext()).load(Utils.base64ToBitmap(verifyCodeBean?.source?.b)).listener(requestListener).into(requireView().findViewById(R.id.puzzle_bg))
                        Glide.with(requireContext()).load(Utils.base64ToBitmap(verifyCodeBean?.source?.s)).listener(requestListener).into(requireView().findViewById(R.id.puzzle_block))
                        // Scales the server's y from source pixels to on-screen pixels using the
                        // background's current height: y 60, view height 450, source height 300
                        // gives 90. A missing y falls back to 0 and a missing height to 1.
                        val slideDY = (verifyCodeBean.source?.y ?: 0).toFloat() * requireView().findViewById<ImageView>(R.id.puzzle_bg).height / (verifyCodeBean.source?.height ?: 1)
                        imgWidth = verifyCodeBean.source!!.width
                        // Sets only the top margin; the start margin comes from the seek bar.
                        constraintSet.setMargin(R.id.puzzle_block, ConstraintSet.TOP, slideDY.toInt())
                        constraintSet.applyTo(requireView().findViewById(R.id.constraint_layout))
                    } else {
                        mView?.verifyFail()
                        mCallback?.onCodeCallback(false, getString(R.string.get_auth_code_fail))
                        dismiss()
                    }
                }, {
                    // The overlay shows failure text, both receivers get a failure, and mCallback
                    // is cleared before dismiss so onDismiss does not repeat it.
                    requireView().findViewById<CustomEmptyView>(R.id.customEmptyView_puzzleLayout)?.setFailView(getString(R.string.loading_failed_text))
                    LogUtils.debug(it.toString())
                    mView?.verifyFail()

                    mCallback?.onCodeCallback(false, getString(R.string.get_auth_code_fail))
                    mCallback = null
                    dismiss()
                })
    }

    @SuppressLint("CheckResult")
    private fun report() {
        // Holds the margin last applied by the seek bar listener.
        val il = requireView().findViewById<ImageView>(R.id.puzzle_block).layoutParams as ConstraintLayout.LayoutParams
        // Arguments exist only when the fragment is created through newInstance.
        val phone = arguments!!.getString(key_phone)
        LogUtils.debug("lyf@@@", "marginLeft${il.leftMargin}")
        val service = RetrofitHelper.getInstance().createService(UserHttpService::class.java)
        // true means SMS and false means voice, as stored by newInstance.
        val isSms = arguments!!.getBoolean(key_code_type)
        // phone is set only when non-empty. x converts the margin to source pixels: margin 300,
        // imgWidth 600, background width 900 gives 200.
        val requestBean = UserUrCodeRequest().apply {
            if (!TextUtils.isEmpty(phone)) {
                this.phone = phone!!
            }
            // 将滑块偏移换算为原图坐标
            x = (il.leftMargin.toFloat() * imgWidth / requireView().findViewById<ImageView>(R.id.puzzle_bg).width).toInt()
        }
        // The same request body goes to the SMS check or the voice check, depending on isSms.
        mReportDisposable = (if (isSms) service.sendPhoneCaptchaCheck(requestBean) else service.sendPhoneCaptchaVoiceCheck(requestBean))
                .compose(asyncRequest())
                .subscribe({
                    val bean = Gson().fromJson(it, VerifyPuzzleBean::class.java)
                    LogUtils.debug("@@@", bean.code.toString())
                    // Only a code of 1 counts as a pass; every other code is a failure.
                    if (bean.code == 1) {
                        mVerified = true
                        mView?.verifySuccess()
                        mCallback?.onCodeCallback(true, if (isSms) getString(R.string.get_auth_code_success) else getString(R.string.get_auth_code_success_listen_phone))
                    } else {
                        mView?.verifyFail()
                        mCallback?.onCodeCallback(false, getString(R.string.get_auth_code_fail))
                    }
                    // Cleared after delivery so the onDismiss that dismiss triggers does not also
                    // send a failure.
                    mCallback = null
                    dismiss()
                }, {
                    LogUtils.debug(it.toString())
                    mView?.verifyFail()

                    mCallback?.onCodeCallback(false, getString(R.string.get_auth_code_fail))

                    mCallback = null
                    dismiss()
                })
    }


    /**
     * Implemented by the host activity to learn whether the code was requested and which message
     * to show.
     */
    interface ValidationCodeCallback {
        /**
         * 验证结果回调。
         *
         * @param successful 是否获取验证码成功。
         * @param message    获取验证码成功或者失败之后的文案提示。
         */
        fun onCodeCallback(successful: Boolean, message: String)
    }
    /**
     * Subscribes on the IO scheduler and delivers on the main thread so handlers can touch views.
     * takeUntil ends the stream early when lifeCyclerSubject emits.
     */
    fun <T> asyncRequest(): ObservableTransformer<T, T> {
        return object : ObservableTransformer<T, T> {
            override fun apply(upstream: Observable<T>): ObservableSource<T> {
                return upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(lifeCyclerSubject)
            }
        }
    }
    companion object {

        /**
         * Shared by all instances and overwritten by each newInstance call; receives verifySuccess
         * or verifyFail.
         */
        var mView: HomeContract.PuzzleView? = null
        val key_phone = "key_phone"

        /**
         * 创建拼图验证DialogFragment。
         *
         * @param phone 手机号码。
         * @param data  是否为短信验证码，否则为语音验证码。
         * @param view  验证结果回调的视图。
         * @return DialogFragment。
         */
        @JvmStatic
        fun newInstance(phone: String, data : Boolean,  view: HomeContract.PuzzleView): VerifyPuzzleDialogFragment {
            // The view goes into the companion field, not the Bundle; only the phone number and
            // code type travel in arguments.
            mView = view
            val args = Bundle()
            args.putString(key_phone, phone)
            args.putBoolean(key_code_type, data)
            val fragment = VerifyPuzzleDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Argument key for the SMS-or-voice flag read in report.
         */
        val key_code_type = "key_code_type_sms"
    }
}

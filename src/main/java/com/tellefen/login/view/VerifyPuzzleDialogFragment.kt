/*
 * Shows a slider puzzle dialog. loadData asks the view model for the background and piece images,
 * decodes them, sizes the background and places the piece vertically, then stores the server's
 * image width. Dragging the SeekBar moves the piece sideways through ConstraintSet margins.
 * Releasing it turns the piece margin back into image coordinates, passes a phone-type request to
 * onResult and dismisses the dialog. A failed or empty load reports null and dismisses.
 */
package com.tellefen.login.view

import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.tellefen.login.R
import com.tellefen.login.databinding.LoginDialogFragmentVerifyPuzzleBinding
import com.tellefen.login.viewmodel.VerifyPuzzleDialogViewModel
import com.tellefen.model.login.VerifyCodeRequestBean
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.Utils
import com.selnerex.config.tool.showToast
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/login/dialog_verify_puzzle")
class VerifyPuzzleDialogFragment : ShadowDialogFragment<LoginDialogFragmentVerifyPuzzleBinding>() {
    /**
     * Gets the filled request after a completed drag, or null when loading fails; the dialog
     * dismisses after each call.
     */
    var onResult: ((VerifyCodeRequestBean?) -> Unit)? = null

    private val mViewModel by viewModel<VerifyPuzzleDialogViewModel>()

    // Original image width reported by the server, used to scale the slider offset back
    private var width: Int? = null

    override fun getLayoutId(): Int {
        return R.layout.login_dialog_fragment_verify_puzzle
    }

    fun initObserver() {
        mViewModel.defUI.toastEvent.observe(this, Observer {
            it?.let {
                showToast(it)
            }
        })
    }

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.lifecycleOwner = this
        initWidget()
        initObserver()
    }

    fun initWidget() {
        bindingView.control.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                //滑动中
                val set = ConstraintSet()
                // Cloning the root's current constraints keeps every other view where it is when
                // the edited set is applied.
                set.clone(bindingView.root)

                val width = bindingView.puzzleBg.width - bindingView.puzzleBg.paddingLeft - bindingView.puzzleBg.paddingRight;
                // Maps progress linearly onto the free track inside the padding; e.g. inner width
                // 600, block 100, progress 50 of max 100 gives a margin of 250.
                val marginStart = (width - bindingView.puzzleBlock.width) * progress / seekBar.max
                set.setMargin(R.id.puzzle_block, ConstraintSet.START, marginStart)
                set.applyTo(bindingView.root)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Disabled when a result is sent, so a single drag sends only one result.
                seekBar.isEnabled = width == null
                // Reads the start margin last applied by onProgressChanged, in screen pixels.
                val marginStart = (bindingView.puzzleBlock.layoutParams as ConstraintLayout.LayoutParams).marginStart
               width?.let {
                   onResult?.invoke(VerifyCodeRequestBean().apply {
                       // 默认传手机号验证
                       type = VerifyCodeRequestBean.TYPE_PHONE
                       // Scales screen pixels to server image pixels against the view's full
                       // width, with integer truncation; e.g. margin 150, image width 300, view
                       // width 600 gives 75.
                       xCoordinate = marginStart * it / bindingView.puzzleBg.width
                   })
                   dismiss()
               }
            }
        })
    }

    override fun loadData(isFirst: Boolean) {
        mViewModel.getVerifyPuzzleImage {
            it?.let { bean ->
                try {
                    Glide.with(context!!)
                        .load(Utils.base64ToBitmap(bean.b))
                        .into(bindingView.puzzleBg)

                    Glide.with(context!!)
                        .load(Utils.base64ToBitmap(bean.s))
                        .into(bindingView.puzzleBlock)

                    val set = ConstraintSet()
                    set.clone(bindingView.root)
                    // Sets the background's ratio from the server's height and width so the scaled
                    // image keeps its shape.
                    set.setDimensionRatio(R.id.puzzle_bg, "w,${bean.height}:${bean.width}")
                    // Scales the server's y by screen width times 0.8 over image width; e.g.
                    // screen 1000, image width 400, y 100 gives a top margin of 200.
                    set.setMargin(R.id.puzzle_block, ConstraintSet.TOP, (AppTool.getScreenWidth(context!!) * 0.8 / bean.width * bean.y).toInt())
                    // Until this is set, releasing the slider sends no result.
                    width = bean.width
                    set.applyTo(bindingView.root)
                }catch (e: Exception) {
                    // Decoding or loading errors, including a missing context hitting the !!
                    // checks, end the dialog with a null result.
                    onResult?.invoke(null)
                    dismiss()
                }

            } ?: kotlin.run {
                // A null image from the view model also ends the dialog with null.
                onResult?.invoke(null)
                dismiss()
            }
        }
    }

}

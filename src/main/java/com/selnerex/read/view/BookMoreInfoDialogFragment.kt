package com.selnerex.read.view

import android.annotation.SuppressLint
import android.view.Gravity
import androidx.core.view.isVisible
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.toTime
import com.selnerex.read.R
import com.selnerex.read.databinding.ReadDialogFragmentBookMoreInfoBinding
import com.selnerex.read.sundry.ReaderConfigBean

class BookMoreInfoDialogFragment : ShadowDialogFragment<ReadDialogFragmentBookMoreInfoBinding>() {

    private val bookIntro: String by lazy { argument("bookIntro", "") }
    /**
     * Epoch value that initView turns into display text with toTime and appends after the
     * launch-time label and a full-width colon.
     */
    private val shelvesTime: Long by lazy { argument("shelvesTime", 0L) }
    private val originCompany: String by lazy { argument("originCompany", "") }
    private val targetCompany: String by lazy { argument("targetCompany", "") }

    override val gravity: Int = Gravity.BOTTOM

    override fun getLayoutId(): Int {
        return R.layout.read_dialog_fragment_book_more_info
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        bindingView.pageStyle = ReaderConfigBean.instance.pageStyle
        bindingView.dialogIntroductionContent.text = bookIntro
        bindingView.bookShelvesTime.text = getString(R.string.launch_time_text) + "：" + shelvesTime.toTime()
        // The disclaimer is hidden only when originCompany is null or empty. Its text is still
        // formatted, with originCompany and targetCompany as the two format arguments, in that
        // order.
        bindingView.disclaimerTv.isVisible = !originCompany.isNullOrEmpty()
        bindingView.disclaimerTv.text = String.format(getString(R.string.dyn_book_disclaimers), originCompany, targetCompany)
    }
}

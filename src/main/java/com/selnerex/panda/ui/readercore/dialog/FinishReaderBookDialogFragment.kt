/*
 * Centered dialog that tells the reader how many more minutes of reading earn a reward, and of
 * what kind, then reports the choice to complete. The bean arrives through the constructor and is
 * saved to and restored from the instance-state bundle as a Serializable, because a recreated
 * fragment only gets the default bean. onViewCreated restores the bean first, then builds the text
 * from it, then wires the two buttons, which report "cancel" or "read" before dismissing.
 */
package com.selnerex.panda.ui.readercore.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.tellefen.model.user.UserSurplusReadTimeBean
import com.selnerex.panda.R

import kotlinx.android.synthetic.main.finish_reader_book_dialog.*

class FinishReaderBookDialogFragment(
    var userSurplusReadTimeBean: UserSurplusReadTimeBean = UserSurplusReadTimeBean(),
    var complete: (String) -> Unit = {},
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.finish_reader_book_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // A transparent window background lets the layout's own shape show, and wrap-content
            // sizing fits the window to it.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            // The key is written in onSaveInstanceState below, so a bundle from this fragment
            // carries the bean.
            userSurplusReadTimeBean = it.getSerializable("surplus_read_time") as UserSurplusReadTimeBean
        }
        initView()
        initClickListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("surplus_read_time", userSurplusReadTimeBean)
    }

    private fun initClickListener() {
        // The callback runs before dismiss, while the dialog is still attached.
        tv_cancel.setOnClickListener {
            complete.invoke("cancel")
            dismiss()
        }
        tv_read_again.setOnClickListener {
            complete.invoke("read")
            dismiss()
        }
    }


    private fun initView() {
        // A rewardType of 1 selects the money unit; any other value selects the coin unit.
        val unitType = if (userSurplusReadTimeBean.rewardType == 1) {
            getString(R.string.main_book_money_txt)
        } else {
            getString(R.string.main_book_coin_txt)
        }
        // The parts join in this order: prefix, minutes, minute text, count, unit, trailing hint.
        // With surplusReadTime 5, rewardCount 10 and rewardType 1, this gives prefix + "5" +
        // minute text + "10" + money text + hint.
        tv_finish_reader_hint.text = "${getString(R.string.reread_text)}${userSurplusReadTimeBean.surplusReadTime}${getString(R.string.get_it_in_minute_text)}${userSurplusReadTimeBean.rewardCount}${unitType}${getString(
            R.string.leave_latter_part_hint_text)}"
    }
}

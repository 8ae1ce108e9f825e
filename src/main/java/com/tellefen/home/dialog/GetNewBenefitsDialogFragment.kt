/*
 * Shows a dialog with a transparent background that sizes itself to its content and displays one
 * of three benefit images. The image is chosen by an int that newInstance stores in the arguments
 * and onViewCreated reads back. Values 0, 1 and 2 map to the one-, two- and three-day drawables,
 * and any other value leaves the image set in the layout. The single button only dismisses the
 * dialog and reports nothing back.
 */
package com.tellefen.home.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tellefen.home.R

class GetNewBenefitsDialogFragment : DialogFragment() {
    /**
     * Defaults to 0, so without arguments the one-day image is shown.
     */
    private var benefitsType = 0 //福利类型
    private fun showBenefitsImage(rootView: View) {
        val mNewBenefitsBg = rootView.findViewById<ImageView>(R.id.iv_new_benefits_bg)
        when (benefitsType) {
            0 -> mNewBenefitsBg.setImageResource(R.drawable.get_benefits_one_day)
            1 -> mNewBenefitsBg.setImageResource(R.drawable.get_benefits_two_day)
            2 -> mNewBenefitsBg.setImageResource(R.drawable.get_benefits_three_day)
        }
    }

    private fun bindConfirmButton(view: View) {
        view.findViewById<TextView>(R.id.v_get_benefits_btn).setOnClickListener { v: View? -> dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.get_new_benefits_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null && dialog!!.window != null) {
            // A transparent background removes the default dialog frame, and wrap-content sizing
            // keeps the window no larger than the inflated layout.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // The key must match the one newInstance writes.
            benefitsType = requireArguments().getInt("newPeopleGiftType")
        }
        showBenefitsImage(view)
        bindConfirmButton(view)
    }

    companion object {
        /**
         * The type goes into the arguments so it is read again after the fragment is recreated.
         */
        fun newInstance(newPeopleGiftType: Int): GetNewBenefitsDialogFragment {
            val args = Bundle()
            args.putInt("newPeopleGiftType", newPeopleGiftType)
            val fragment = GetNewBenefitsDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows a bottom sheet with a book's introduction, launch time and disclaimer. newInstance packs
 * the four strings into arguments, onCreate copies them into the fields, and onViewCreated writes
 * them into the text views. onCreateDialog sets the bottom animation and gravity, and onStart
 * makes the sheet container transparent and two-thirds of the screen tall.
 */
package com.selnerex.panda.ui.readercore.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selnerex.panda.R
import com.selnerex.widget.WidgetTool

@Route(path = "/app/dialogBookIntro")
class BookIntroDialogFragment : BottomSheetDialogFragment() {

    var bookIntro: String? = null
    var originCompany: String? = null
    var targetCompany: String? = null
    var shelvesTime: String? = null

    companion object {
        const val TAG = "BookIntroDialogFragment"

        /**
         * Null values are stored as they are, and onCreate turns them into empty strings.
         */
        fun newInstance(
            bookIntro: String?,
            shelvesTime: String?,
            originCompany: String?,
            targetCompany: String?,
        ): BookIntroDialogFragment {
            val bundle = Bundle()
            val fragment = BookIntroDialogFragment()
            bundle.putString("bookIntro", bookIntro)
            bundle.putString("shelvesTime", shelvesTime)
            bundle.putString("originCompany", originCompany)
            bundle.putString("targetCompany", targetCompany)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, all four fields stay null, which changes the checks in onViewCreated.
        val arguments = arguments ?: return

        // A missing key becomes an empty string, so the fields are non-null whenever arguments
        // exist.
        bookIntro = arguments.getString("bookIntro") ?: ""
        shelvesTime = arguments.getString("shelvesTime") ?: ""
        originCompany = arguments.getString("originCompany") ?: ""
        targetCompany = arguments.getString("targetCompany") ?: ""

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        window?.attributes?.windowAnimations = R.style.AnimBottom
        window?.setGravity(Gravity.BOTTOM)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_check_more, container, false)
    }

    override fun onStart() {
        super.onStart()
        val view = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        view?.setBackgroundResource(R.color.color_00000000)
        val screenHeight = context?.let { WidgetTool.getScreenHeight(it) }
        screenHeight?.run {
            // Divides before multiplying, so a 1000 pixel screen gives 1000 / 3 = 333, and 333 * 2
            // = 666.
            val windowHeight = this / 3 * 2
            view?.layoutParams?.height = windowHeight
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.dialog_introduction_content).text = bookIntro

        // onCreate turns null into an empty string, so this is skipped only when there were no
        // arguments, and an empty time still shows the label and colon.
        if (shelvesTime != null){
            requireView().findViewById<TextView>(R.id.book_shelves_time).text =
                getString(R.string.launch_time_text) + "：" +  shelvesTime
        }

        // GONE for null or empty originCompany, though the text below is set in every case.
        requireView().findViewById<TextView>(R.id.disclaimer_tv).visibility =
            if (originCompany.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The template gets originCompany and then targetCompany, in that order.
        requireView().findViewById<TextView>(R.id.disclaimer_tv).text = String.format(
                getString(R.string.dyn_book_disclaimers),
                originCompany,
                targetCompany
            )

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

package com.selnerex.reading.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.config.fragment.BaseDialogFragment
import com.selnerex.reading.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The reading module's dialogs that the code reaches by route open with their bound layouts. */
@RunWith(RobolectricTestRunner::class)
class ReadingDialogsTest {

    /** The gift-sent dialog (route /reading/dialog_reward_successful) shows and closes on confirm. */
    @Test
    fun rewardSuccessfulDialogOpensByItsRouteAndClosesOnConfirm() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val dialog = ARouter.getInstance().build("/reading/dialog_reward_successful").navigation() as BaseDialogFragment<*>
        assertTrue(dialog is RewardSuccessfulDialogFragment)
        dialog.show(activity.supportFragmentManager, "reward")
        activity.supportFragmentManager.executePendingTransactions()

        val confirm = dialog.requireView().findViewById<View>(R.id.btn_confirm)!!
        assertTrue(dialog.requireView().findViewById<View>(R.id.iv_bg) != null)
        confirm.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isAdded)
    }
}

/*
 * Shows reader dialogs on a bare activity under a plain Application, then checks their text and
 * callbacks. The finish-reading prompt is checked for its hint and its read-again callback, and
 * again after its activity is recreated. The book intro sheet is checked for its intro and
 * shelving date. Each test shows its dialog through the support fragment manager and runs pending
 * transactions at once, so requireView returns the inflated layout.
 */
package com.selnerex.panda.ui.readercore.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selnerex.panda.R;
import com.tellefen.model.user.UserSurplusReadTimeBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The old reader's dialogs open with their layouts and do their work. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReaderDialogsTest {

    /**
     * Builds a themed AppCompatActivity and runs it through setup; the controller is not kept, so
     * the recreation test builds its own instead.
     */
    private AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        return controller.setup().get();
    }

    /** The finish-reading prompt names the minutes and coins left and reports "read" before closing. */
    @Test public void finishReadingPromptShowsTheRewardAndReportsReadAgain() {
        AppCompatActivity activity = host();
        UserSurplusReadTimeBean bean = new UserSurplusReadTimeBean();
        bean.surplusReadTime = 5;
        bean.rewardCount = 10;
        bean.rewardType = 2;
        List<String> choices = new ArrayList<>();
        // Records each choice string and returns Unit.INSTANCE, which a Kotlin function type
        // requires when the callback is written in Java.
        FinishReaderBookDialogFragment dialog = new FinishReaderBookDialogFragment(bean, c -> {
            choices.add(c);
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "finish");
        activity.getSupportFragmentManager().executePendingTransactions();

        String hint = ((TextView) dialog.requireView().findViewById(R.id.tv_finish_reader_hint)).getText().toString();
        // With 5 minutes and 10 coins, the hint must contain "5", the minute string, "10" and the
        // coin string back to back.
        assertTrue(hint, hint.contains("5" + activity.getString(R.string.get_it_in_minute_text) + "10"
                + activity.getString(R.string.main_book_coin_txt)));

        dialog.requireView().findViewById(R.id.tv_read_again).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Tapping read-again passes "read" exactly once and then dismisses the dialog, so it is no
        // longer added.
        assertEquals(java.util.Collections.singletonList("read"), choices);
        assertFalse(dialog.isAdded());
    }

    /** Recreated with its screen (a rotation), the prompt comes back naming the same minutes and coins. */
    @Test public void finishReadingPromptKeepsTheRewardWhenItsScreenIsRecreated() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        UserSurplusReadTimeBean bean = new UserSurplusReadTimeBean();
        bean.surplusReadTime = 5;
        bean.rewardCount = 10;
        new FinishReaderBookDialogFragment(bean, c -> Unit.INSTANCE).show(activity.getSupportFragmentManager(), "finish");
        activity.getSupportFragmentManager().executePendingTransactions();

        // After recreate, the dialog is looked up by its tag in the new fragment manager, so a
        // pass shows that the minutes and coins survived the rebuild and were not read from the
        // object first shown.
        activity = controller.recreate().get();
        FinishReaderBookDialogFragment dialog =
                (FinishReaderBookDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("finish");
        String hint = ((TextView) dialog.requireView().findViewById(R.id.tv_finish_reader_hint)).getText().toString();
        assertTrue(hint, hint.contains("5" + activity.getString(R.string.get_it_in_minute_text) + "10"
                + activity.getString(R.string.main_book_coin_txt)));
    }

    /** The book introduction sheet shows the intro and the shelving date it is given. */
    @Test public void bookIntroShowsIntroAndShelvingDate() {
        AppCompatActivity activity = host();
        // Of the four strings, only the first (the intro) and the second (the date) are asserted;
        // the date appears after the launch-time string and a full-width colon.
        BookIntroDialogFragment dialog = BookIntroDialogFragment.Companion.newInstance("一本好书", "2020-01-01", "甲", "乙");
        dialog.show(activity.getSupportFragmentManager(), BookIntroDialogFragment.TAG);
        activity.getSupportFragmentManager().executePendingTransactions();

        View view = dialog.requireView();
        assertEquals("一本好书", ((TextView) view.findViewById(R.id.dialog_introduction_content)).getText().toString());
        assertEquals(activity.getString(R.string.launch_time_text) + "：2020-01-01",
                ((TextView) view.findViewById(R.id.book_shelves_time)).getText().toString());
    }
}

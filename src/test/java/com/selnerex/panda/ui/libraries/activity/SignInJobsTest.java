/*
 * Tests the daily sign-in screen for user 8801, together with its reward and make-up dialogs.
 * setUp shifts the JVM's default time zone so that today is not a Monday, and tearDown puts back
 * the zone captured when the test instance was built. Two tests open the screen by route and
 * follow it through the reward dialog, the make-up dialog and the server's records; pickMonday and
 * mondaySigned carry the steps that the make-up test repeats for a second account. The other two
 * tests build each dialog directly, show it on a bare themed activity, recreate that activity
 * through recreatedWith and inspect the fragment the system restored.
 */
package com.selnerex.panda.ui.libraries.activity;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.DeployBean;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.UserScreens;
import com.selnerex.panda.ui.user.activity.UserVipActivity;
import com.tellefen.common.network.libraries.signin.SigninHttpClient;
import com.tellefen.model.libraries.signin.UserAddUserSignBean;
import com.tellefen.model.libraries.signin.UserSigninDto;
import com.tellefen.usercenter.dialog.AddUserSignDialog;
import com.tellefen.usercenter.dialog.RetroactiveDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Daily sign-in (/app/userSignIn): opening the page signs today once and pays the reward; a second
 * sign is refused; a missed day is made up with a sign card (user 8801 holds two in the data set).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * Captured when the instance is constructed, before setUp changes the default, so tearDown can
     * restore the zone the JVM started with.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private UserScreens s;

    @Before
    public void setUp() {
        // a day of this week before today to make up: the test runs where today is not a Monday
        TimeZone west = TimeZone.getTimeZone("Etc/GMT+12");
        // Etc/GMT+12 is UTC-12 and Etc/GMT-14 is UTC+14, 26 hours apart; if UTC-12 is on a Monday,
        // UTC+14 is on Tuesday or Wednesday (Monday 00:00 there is Tuesday 02:00, Monday 23:59 is
        // Wednesday 01:59), so either choice avoids Monday.
        TimeZone.setDefault(LocalDate.now(west.toZoneId()).getDayOfWeek() != DayOfWeek.MONDAY ? west : TimeZone.getTimeZone("Etc/GMT-14"));
        s = new UserScreens("8801");
    }

    @After
    public void tearDown() {
        s.stop();
        // The default time zone is JVM-wide, so without this reset the shifted zone would carry
        // into any later test run in the same JVM.
        TimeZone.setDefault(zone);
    }

    @Test
    public void openingSignsInOnceAndASecondSignIsRefused() throws Exception {
        SignInActivity screen = s.open("/app/userSignIn", new Bundle());
        // No tap is made: opening the page is enough for the day counter to reach 1 and for the
        // recharge list to gain the sign-in reward entry.
        await(() -> "1".equals(screen.signDayNum.getText().toString()));
        assertTrue(s.post("incomeConsume/getRechargeList", new HashMap<>()).contains("签到奖励"));

        // Sends the sign-in request a second time by calling the client directly with the screen
        // and its disposable container; the server's refusal shows as a toast, and the counter
        // stays at 1.
        SigninHttpClient.getInstance().getaddUserSign(screen, screen.listCompositeDisposable, screen);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", screen.signDayNum.getText().toString());
    }

    /** Opens the page (today is signed and its reward dialog closed) and picks Monday in the make-up dialog. */
    private Dialog pickMonday(SignInActivity screen) {
        // Today's reward dialog is a fragment tagged addUserSignDialog; it is closed first, and
        // the make-up image is tapped only once it has become enabled.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("addUserSignDialog") != null);
        DialogFragment signed = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("addUserSignDialog");
        signed.requireView().findViewById(R.id.dialog_close).performClick();
        await(() -> screen.ImageViewRetroactive.isEnabled());
        screen.ImageViewRetroactive.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The make-up dialog lists days in rv_sign; the first row is tapped only after the
        // recycler has laid out at least one child.
        RecyclerView days = dialog.findViewById(R.id.rv_sign);
        await(() -> days.getChildCount() > 0);
        days.getChildAt(0).performClick();
        return dialog;
    }

    private boolean mondaySigned(SignInActivity screen) {
        // A day counts as signed when the first cell of the week list shows its alreadySignedInIv
        // icon.
        return screen.signList.getChildAt(0).findViewById(R.id.alreadySignedInIv).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aMissedDayIsMadeUpWithACardAndRefusedWithoutOne() throws Exception {
        SignInActivity screen = s.open("/app/userSignIn", new Bundle());
        Dialog dialog = pickMonday(screen);
        TextView confirm = dialog.findViewById(R.id.dialogRightBtn);
        // With a card in stock the right button reads as the confirm text; after it is clicked,
        // the server's card count should be 1, down from the two that user 8801 holds.
        assertEquals(screen.getString(R.string.main_confirm_txt), confirm.getText().toString());
        confirm.performClick();
        await(() -> mondaySigned(screen));
        assertTrue(mondaySigned(screen));
        assertTrue(s.post("userAccount/getUserAccountInfo", new HashMap<>()).contains("\"signCard\":1"));

        // a reader with no card is offered the VIP page instead (where VIP is shown), and Monday stays missed
        DeployBean.INSTANCE.setShowVip(true);
        // The next open acts as account 7301; with VIP shown, the right button now reads as the
        // open-membership text, and clicking it starts UserVipActivity.
        AccountBean.INSTANCE.setAccountId("7301");
        SignInActivity other = s.open("/app/userSignIn", new Bundle());
        TextView vip = pickMonday(other).findViewById(R.id.dialogRightBtn);
        assertEquals(other.getString(R.string.open_membership_text), vip.getText().toString());
        vip.performClick();
        assertEquals(UserVipActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        // The first day stays unsigned on this second screen after the membership click.
        assertTrue(!mondaySigned(other));
    }

    /** Shows dialog on a screen, recreates the screen (a rotation) and returns the dialog the system restored. */
    private DialogFragment recreatedWith(DialogFragment dialog) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so the dialog's views inflate under it.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        dialog.show(controller.setup().get().getSupportFragmentManager(), "dialog");
        // Running pending transactions makes the show take effect before recreate, so the fragment
        // is part of the state that is saved.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        // recreate rebuilds the activity, and the fragment manager restores the dialog under the
        // same tag; the returned object is the restored instance, not the one that was passed in.
        DialogFragment restored = (DialogFragment) controller.recreate().get().getSupportFragmentManager().findFragmentByTag("dialog");
        await(() -> restored.getView() != null);
        return restored;
    }

    @Test
    public void theRewardDialogComesBackWithItsRewardAndClosesWhenItsScreenIsRecreated() {
        UserAddUserSignBean reward = new UserAddUserSignBean();
        reward.rewardNum = 20;
        reward.signDayNum = 3;
        DialogFragment dialog = recreatedWith(new AddUserSignDialog(reward));
        // rewardNum 20 and signDayNum 3 come back after the restore as "+20" and "3", and closing
        // the restored dialog removes it from its manager.
        assertEquals("+20", ((TextView) dialog.requireView().findViewById(R.id.tv_receive_coins)).getText().toString());
        assertEquals("3", ((TextView) dialog.requireView().findViewById(R.id.continuous_sign)).getText().toString());
        dialog.requireView().findViewById(R.id.dialog_close).performClick();
        await(() -> !dialog.isAdded());
        assertTrue(!dialog.isAdded());
    }

    @Test
    public void theMakeUpDialogComesBackWithTheWeekAndCardsWhenItsScreenIsRecreated() {
        List<UserSigninDto.DaySignsBean> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) week.add(new UserSigninDto.DaySignsBean());
        // Seven empty day beans are split into a first list of four and a second list of three,
        // with 2 cards; after the restore the dialog shows 2 cards and exactly 4 rows, one for
        // each bean in the first list.
        DialogFragment dialog = recreatedWith(new RetroactiveDialog(week.subList(0, 4), week.subList(4, 7), 2));
        assertEquals("2", ((TextView) dialog.requireView().findViewById(R.id.retroactive_num)).getText().toString());
        RecyclerView days = dialog.requireView().findViewById(R.id.rv_sign);
        await(() -> days.getChildCount() == 4);
        assertEquals(4, days.getChildCount());
    }
}

/*
 * Checks that the first-charge offer dialog, taken from the router, fills its three price lines
 * from the package placed in its arguments under "chargeBean". A Material-themed host activity is
 * built first so its fragment manager can show the dialog. Pending transactions are then run so
 * the dialog's view exists before its texts are read. The UserScreens instance made before each
 * test is stopped after it.
 */
package com.selnerex.panda.view.dialog;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.UserScreens;
import com.tellefen.model.user.UserGetFirstChargeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The first-charge offer (/app/FirstChargeWelfare) opens with the package its caller hands it: coins, price now and before. */
@RunWith(RobolectricTestRunner.class)
public class FirstChargeWelfareDialogTest {
    /**
     * Made anew for every test and stopped in tearDown, so nothing it starts outlives one test.
     */
    private UserScreens s;

    @Before
    public void setUp() {
        s = new UserScreens("7601");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void routeOpensTheOfferWithItsPackage() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so the activity is created under a Material theme, which
        // Material widgets in the dialog require.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        UserGetFirstChargeBean bean = new UserGetFirstChargeBean();
        bean.setRechargeId(1.0);
        bean.setRechargeSum(6.0);
        bean.setNewRechargeSum(1.0);
        bean.setConversionCoin(600.0);
        Bundle args = new Bundle();
        args.putSerializable("chargeBean", bean);

        FirstChargeWelfareDialogFragment dialog = (FirstChargeWelfareDialogFragment)
                ARouter.getInstance().build("/app/FirstChargeWelfare").navigation();
        // Arguments are set after navigation returns the instance and before show, so they are in
        // place when the dialog builds its view.
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "FirstChargeWelfare");
        host.getSupportFragmentManager().executePendingTransactions();

        View view = dialog.requireView();
        // Worked example: the coins 600.0 show as "600" and the prices 1.0 and 6.0 as "1" and "6".
        // The dialog drops the fraction of whole amounts before it appends the unit strings.
        assertEquals("600" + host.getString(R.string.main_book_money_txt), text(view, R.id.tv_currency_num));
        assertEquals(host.getString(R.string.present_price_text) + "1" + host.getString(R.string.main_zh_unit_txt), text(view, R.id.tv_currency_price));
        assertEquals("6" + host.getString(R.string.main_zh_unit_txt), text(view, R.id.tv_currency_price_before));
    }

    /**
     * The cast is unchecked, so a missing id or a view that is not a TextView fails with an
     * exception rather than an assertion.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

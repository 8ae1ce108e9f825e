/*
 * Routes every older screen's sign-in through startFlashOrSimpleLogin, passing an empty string as
 * its second argument and loginTag unchanged.
 */
package com.selnerex.panda.view;

import android.content.Context;

import com.tellefen.common.flash.FlashUtilsFileKt;

/**
 * Screen starts shared by the older panda screens.
 */
public class ActivityUtils {

    /**
     * Sign-in: one-key login first, the phone login screen when that is not available. loginTag
     * comes back with the login result so the caller knows the login was its own.
     */
    public static void startLoginActivity(Context context, int loginTag) {
        FlashUtilsFileKt.startFlashOrSimpleLogin(context, "", loginTag);
    }
}

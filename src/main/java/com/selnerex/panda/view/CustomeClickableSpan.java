/*
 * Styles and handles one clickable run of text: updateDrawState colours it and removes the
 * underline, while onClick acts according to type. The three-argument constructor leaves
 * voiceCodeView null, so a type 5 span needs the four-argument constructor to do anything.
 */
package com.selnerex.panda.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnerex.panda.R;
import com.tellefen.common.network.Environment;

/**
 * A span in an agreement or code prompt line. type 1: plain grey text; 3: opens the privacy
 * policy; 4: opens the user agreement; 5: asks the screen for a voice code.
 */
public class CustomeClickableSpan extends ClickableSpan {
    private final Context mContext;
    private final int type;
    private final String text;
    private final HomeContract.VoiceCodeView voiceCodeView;

    public CustomeClickableSpan(Context context, int type, String text) {
        this(context, type, text, null);
    }

    public CustomeClickableSpan(Context context, int type, String text, HomeContract.VoiceCodeView voiceCodeView) {
        this.mContext = context;
        this.type = type;
        this.text = text;
        this.voiceCodeView = voiceCodeView;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Both agreement types open the same in-app web route, passing the span's text as the page
        // title and the matching Environment address.
        if (type == 3 || type == 4) {
            ARouter.getInstance().build("/app/H5")
                    .withString("title", text)
                    .withString("webUrl", type == 3 ? Environment.USER_PRIVACY : Environment.USER_AGREEMENT)
                    .navigation(mContext);
        } else if (type == 5 && voiceCodeView != null) {
            // Reached only when a listener was given; otherwise a type 5 tap is ignored.
            voiceCodeView.setVoiceCodeClick();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Only type 1 is grey; every other type, including those with no click action, gets the
        // theme colour.
        ds.setColor(ContextCompat.getColor(mContext, type == 1 ? R.color.color_999999 : R.color.theme_0ED3AB));
        ds.setUnderlineText(false);
    }
}

/*
 * Mutable data for one keyboard page, read by KeyboardAdapter on bind to fill the top input area
 * and the number keyboard's finish button and loading state. The visibility fields take View
 * visibility constants and default to GONE, so the eye icon, forget text, tip and loading area
 * stay hidden unless set. The finish button starts enabled and the page starts visible.
 */
package com.selroza.generalKeyboard;

import android.text.SpannableString;
import android.view.View;

/**
 * The fields are public and also have accessors, so both paths change the same state.
 */
public class KeyboardEntity {
    public int type;
    public int eyeIconVisibility = View.GONE;
    public int forgetTextVisibility = View.GONE;
    public int tipVisibility = View.GONE;
    public int loadingVisibility = View.GONE;
    public int layoutOffset = 0;
    public boolean finishEnabled = true;
    public boolean activated;
    /**
     * When true, the adapter passes it to setInputText with every text update from this page's
     * keys.
     */
    public boolean autoFinish;
    public boolean visible = true;

    /**
     * Decides the page's keyboard kind and whether its top area shows; if left null, the page gets
     * the number keyboard.
     */
    public GeneralKeyboard.KeyboardMode mode;
    /**
     * SpannableString keeps styling spans. The adapter turns finishText into a plain string, which
     * drops its spans, so finishText must be set for number-keyboard pages.
     */
    public SpannableString title;
    public SpannableString description;
    public SpannableString inputHint;
    public SpannableString hiddenText;
    public SpannableString finishText;
    public SpannableString forgetText;

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setEyeIconVisibility(int eyeIconVisibility) {
        this.eyeIconVisibility = eyeIconVisibility;
    }

    public void setTitle(SpannableString title) {
        this.title = title;
    }

    public SpannableString getDescription() {
        return description;
    }

    public int getForgetTextVisibility() {
        return forgetTextVisibility;
    }

    public SpannableString getForgetText() {
        return forgetText;
    }

    public SpannableString getInputHint() {
        return inputHint;
    }

    public int getType() {
        return type;
    }

    public int getLoadingVisibility() {
        return loadingVisibility;
    }

    public GeneralKeyboard.KeyboardMode getMode() {
        return mode;
    }

    public SpannableString getFinishText() {
        return finishText;
    }

    public int getEyeIconVisibility() {
        return eyeIconVisibility;
    }

    public SpannableString getTitle() {
        return title;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public boolean isFinishEnabled() {
        return finishEnabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTipVisibility(int tipVisibility) {
        this.tipVisibility = tipVisibility;
    }

    public void setHiddenText(SpannableString hiddenText) {
        this.hiddenText = hiddenText;
    }

    public void setDescription(SpannableString description) {
        this.description = description;
    }

    public void setForgetTextVisibility(int forgetTextVisibility) {
        this.forgetTextVisibility = forgetTextVisibility;
    }

    public void setForgetText(SpannableString forgetText) {
        this.forgetText = forgetText;
    }

    public void setInputHint(SpannableString inputHint) {
        this.inputHint = inputHint;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setLoadingVisibility(int visibility) {
        this.loadingVisibility = visibility;
    }

    public void setMode(GeneralKeyboard.KeyboardMode keyboardMode) {
        this.mode = keyboardMode;
    }

    public void setFinishText(SpannableString finishText) {
        this.finishText = finishText;
    }

    public void setLayoutOffset(int offset) {
        this.layoutOffset = offset;
    }

    public void setFinishEnabled(boolean finishEnabled) {
        this.finishEnabled = finishEnabled;
    }
}

/*
 * Builds the header strip shown above a keyboard, with one of three layouts chosen by inputMode:
 * six boxed cells with a visibility eye, six cells with a countdown text, or a free-length
 * DelEditText with an eye. After the mode-specific views are inflated, the same lookup wires back,
 * close and forget views from the chosen layout. Every click and the long-input clear event go to
 * one TopInputCallback. The setters push text, visibility and typed characters into whichever
 * child views this mode created, and most of them skip views that were never inflated.
 */
package com.selroza.generalKeyboard;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selroza.dns.R;

public class FunctionKeyboardTopInputView extends KeyboardView implements View.OnClickListener {

    public Context context;
    /**
     * Read by initViews and setInputText; a value other than 0, 1 or 2 makes initViews inflate
     * nothing and setInputText do nothing.
     */
    public int inputMode = 0; // 0.6digits 1.underline 2.customlength

    public SixInputLayout sixInput;
    public DelEditText longInput;
    public TextView countDownText;
    public TextView descriptionText;
    public TextView titleText;
    public TextView forgetText;
    public ImageView eyeIcon;
    public Button backButton;
    /**
     * True until setBackIconVisibility first runs; that call copies the title's XML left margin
     * into defaultLeftMargin once, so a later hide restores the original margin rather than the
     * zero written while the back button was shown.
     */
    public boolean marginSaved = true;
    public int defaultLeftMargin = 0;

    public TopInputCallback topInputCallback;

    public FunctionKeyboardTopInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FunctionKeyboardTopInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor stores the context and inflates the layout; the two attribute-based
     * constructors leave context and every child view null.
     */
    public FunctionKeyboardTopInputView(@NonNull Context context, int inputMode) {
        super(context);
        this.context = context;
        this.inputMode = inputMode;
        initViews();
    }

    /**
     * The click handlers and the long-input onClear call this callback without a null check, so it
     * has to be set before the user can touch the strip.
     */
    public void setTopInputCallback(TopInputCallback topInputCallback) {
        this.topInputCallback = topInputCallback;
    }

    /**
     * Needs context and inputMode already assigned. Mode 2 also shrinks the field text to size 16,
     * empties it and requests focus so typing can start at once.
     */
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (inputMode == 0) {
            contentView = inflater.inflate(R.layout.general_keyboard_top_six_square, null);
            eyeIcon = contentView.findViewById(R.id.pwd_visibility_eye);
            sixInput = contentView.findViewById(R.id.six_input);
            eyeIcon.setOnClickListener(this);
            // Field initializers run before the constructor body, so sixInputListener and
            // longInputListener are already assigned when initViews hands them over.
            sixInput.setCallback(sixInputListener);
        } else if (inputMode == 1) {
            contentView = inflater.inflate(R.layout.general_keyboard_top_six_underline, null);
            sixInput = contentView.findViewById(R.id.six_input);
            sixInput.setCallback(sixInputListener);
            countDownText = contentView.findViewById(R.id.tvCountDown);
            countDownText.setOnClickListener(this);
        } else if (inputMode == 2) {
            contentView = inflater.inflate(R.layout.general_keyboard_top_custom_input, null);
            eyeIcon = contentView.findViewById(R.id.pwd_visibility_eye);
            longInput = contentView.findViewById(R.id.long_input);
            eyeIcon.setOnClickListener(this);
            longInput.setCallback(longInputListener);
            longInput.setDelTextSize(16);
            longInput.setText("");
            longInput.requestEditFocus();
        }
        // back_button, title_tv, keyboard_close_btn, input_desc and forget_text are looked up in
        // whichever layout was inflated, so each of the three layouts must contain all of them.
        if (contentView != null) {
            backButton = contentView.findViewById(R.id.back_button);
            titleText = contentView.findViewById(R.id.title_tv);
            Button closeButton = contentView.findViewById(R.id.keyboard_close_btn);
            descriptionText = contentView.findViewById(R.id.input_desc);
            forgetText = contentView.findViewById(R.id.forget_text);
            backButton.setOnClickListener(this);
            closeButton.setOnClickListener(this);
            forgetText.setOnClickListener(this);
        }
    }

    /**
     * Routes the text to the six-cell view in modes 0 and 1 and to the long field in mode 2;
     * isPlain is passed through unchanged.
     */
    public void setInputText(String text, boolean isPlain) {
        if (inputMode == 0 || inputMode == 1) {
            sixInput.setKeyboardText(text, isPlain);
        } else if (inputMode == 2) {
            longInput.setKeyboardText(text, isPlain);
        }
    }

    public void setEyeSelected(boolean selected) {
        if (eyeIcon != null) {
            eyeIcon.setSelected(selected);
        }
    }

    /**
     * A null string is ignored and the previous forget text stays.
     */
    public void setForgetText(SpannableString forgetStr) {
        if (forgetStr != null) {
            forgetText.setText(forgetStr);
        }
    }

    public void setForgetTextVisibility(int visibility) {
        if (forgetText != null) {
            forgetText.setVisibility(visibility);
        }
    }

    public void setTitleText(SpannableString titleStr) {
        if (titleText != null) {
            titleText.setText(titleStr);
        }
    }

    public void setDescriptionText(SpannableString descriptionStr) {
        if (descriptionText != null) {
            descriptionText.setText(descriptionStr);
        }
    }

    public void setCountDownText(String timeStr) {
        if (countDownText != null) {
            countDownText.setText(timeStr);
        }
    }

    /**
     * set the icon show or hide
     */
    public void setEyeIconVisibility(int visibility) {
        if (eyeIcon != null) {
            eyeIcon.setVisibility(visibility);
        }
    }

    /**
     * set the back icon show or not; 1 shows it
     */
    public void setBackIconVisibility(int visibility) {
        // The title must sit in a RelativeLayout for this cast. The argument is compared with 1,
        // not with View constants: View.VISIBLE, whose value is 0, hides the button.
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        if (marginSaved) {
            defaultLeftMargin = titleParams.leftMargin;
            marginSaved = false;
        }
        // Example: with an XML left margin of 24, passing 1 shows the button and sets the margin
        // to 0; passing anything else sets it back to 24.
        if (visibility == 1) {
            backButton.setVisibility(View.VISIBLE);
            titleParams.setMargins(0, 0, 0, 0);
        } else {
            titleParams.setMargins(defaultLeftMargin, 0, 0, 0);
            backButton.setVisibility(View.GONE);
        }
        titleText.setLayoutParams(titleParams);
    }

    /**
     * notify the callback and reset the long input when it is cleared
     */
    public DelEditText.DelTextListener longInputListener = new DelEditText.DelTextListener() {
        @Override
        public void onClear() {
            // The callback is told first, then the field gets the same reset initViews applies in
            // mode 2: text size 16, empty text and focus.
            topInputCallback.onClear();
            longInput.setDelTextSize(16);
            longInput.setText("");
            longInput.requestEditFocus();
        }

        @Override
        public void onTextLengthChanged(int length) {

        }
    };

    public SixInputLayout.SixInputListener sixInputListener = new SixInputLayout.SixInputListener() {
        @Override
        public void onInputChanged(int inputLength) {

        }
    };

    /**
     * Dispatches by view id to the matching callback method. The eye exists only in modes 0 and 2
     * and the countdown only in mode 1, so those callbacks fire only in those modes.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pwd_visibility_eye) {
            topInputCallback.onEyeClick(v);
        } else if (v.getId() == R.id.forget_text) {
            topInputCallback.onForgetClick(v);
        } else if (v.getId() == R.id.back_button) {
            topInputCallback.onBackClick(v);
        } else if (v.getId() == R.id.keyboard_close_btn) {
            topInputCallback.onCloseClick(v);
        } else if (v.getId() == R.id.tvCountDown) {
            topInputCallback.onCountDownClick(v);
        }
    }

    /**
     * Only the long field of mode 2 has a hint; in the six-cell modes this call does nothing.
     */
    public void setInputHint(SpannableString hintStr) {
        if (longInput != null) {
            longInput.setHint(hintStr);
        }
    }

    public interface TopInputCallback {
        void onEyeClick(View v);

        void onForgetClick(View v);

        void onBackClick(View v);

        void onCloseClick(View v);

        void onCountDownClick(View v);

        void onClear();
    }
}

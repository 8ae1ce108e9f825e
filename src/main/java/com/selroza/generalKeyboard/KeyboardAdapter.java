/*
 * Feeds a RecyclerView with one screen-wide keyboard page per KeyboardEntity. Each page holds an
 * optional top input area and either a number keyboard or a full keyboard, chosen by the entity's
 * mode. Each bind creates new FunctionKeyboardTopInputView and BaseKeyboardNumberView instances
 * and stores them in shared fields, so the public setters and count-down helpers act on whichever
 * page was bound last. Key events from both keyboards go out through KeyboardCallback, and text
 * returned by the callback is written into the top input view together with the entity's
 * autoFinish flag.
 */
package com.selroza.generalKeyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selroza.dns.R;

import java.util.List;

public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.KeyboardItemHolder> {

    /**
     * One page per entity, read by position on every bind and again inside key listeners at event
     * time, so replacing an entry changes what later key presses on that page see.
     */
    public List<KeyboardEntity> entities;
    public Context context;
    /**
     * Point at the layouts of the most recently bound holder, because each bind overwrites them.
     */
    public LinearLayout topLayout, generalLayout;
    /**
     * Replaced on every number-keyboard bind; setFinishEnabled, setFinishText and
     * setLoadingVisibility act on this instance, and do nothing while it is null.
     */
    public BaseKeyboardNumberView numberKeyboardView;
    /**
     * Replaced on every bind of a page whose mode is not hidden; the key listeners of every page
     * write into whichever instance is current.
     */
    public FunctionKeyboardTopInputView topInputView;

    /**
     * countDownRequested and countDownStarted pick the branch in flushPendingCountDown;
     * countDownStart is the value countDown resets to, and countDownMessage is the text shown on
     * reset.
     */
    public boolean countDownRequested;
    public boolean countDownStarted;
    public int countDownStart;
    public int countDown;
    public String countDownUnit;
    public String countDownMessage;
    /**
     * When true, the next top-input bind applies the count-down state once through
     * flushPendingCountDown.
     */
    public boolean countDownPending;
    /**
     * Modes listed here get no top input area; the array must be non-null, and an empty array
     * hides nothing.
     */
    public GeneralKeyboard.KeyboardMode[] hiddenKeyboardModes;
    public KeyboardCallback callback;
    /**
     * Installed on the RecyclerView's parent each time a holder is created.
     */
    public View.OnTouchListener touchListener;

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Linear scan by identity, which is exact for enum values; e.g. with {FUNCTION_VERIFY_CODE} a
     * FUNCTION_SIX_PWD page returns false and keeps its top area.
     */
    public final boolean isModeHidden(GeneralKeyboard.KeyboardMode mode) {
        boolean isHidden = false;
        for (GeneralKeyboard.KeyboardMode hiddenKeyboardMode : hiddenKeyboardModes) {
            if (hiddenKeyboardMode == mode) {
                isHidden = true;
                break;
            }
        }
        return isHidden;
    }

    /**
     * Null text is ignored rather than clearing the input, and the flag is passed to setInputText
     * unchanged.
     */
    public void setTopInputText(String text, boolean isKeyboardAdapterSixPwd) {
        if (topInputView != null && text != null) {
            topInputView.setInputText(text, isKeyboardAdapterSixPwd);
        }
    }

    public void setFinishEnabled(boolean isEnabled) {
        if (numberKeyboardView != null) {
            numberKeyboardView.setFinishButtonEnabled(isEnabled);
        }
    }

    public void setFinishText(String text) {
        if (numberKeyboardView != null) {
            numberKeyboardView.setFinishButtonText(text);
        }
    }

    public void setLoadingVisibility(int visibility) {
        if (numberKeyboardView != null) {
            numberKeyboardView.setLoadingLayoutVisible(visibility);
        }
    }


    /**
     * Visibility is set in both branches because holders are recycled and may still carry another
     * page's state; the top area and the keyboard kind are decided separately, so a page with a
     * hidden top area still gets a keyboard.
     */
    @Override
    public void onBindViewHolder(@NonNull KeyboardItemHolder holder, int position) {
        GeneralKeyboard.KeyboardMode mode = entities.get(position).getMode();
        topLayout = holder.topLayout;
        generalLayout = holder.generalLayout;

        if (isModeHidden(mode)) {
            holder.topLayout.setVisibility(View.GONE);
        } else {
            holder.topLayout.setVisibility(View.VISIBLE);
            bindTopInput(holder, mode, position);
        }

        // Only these two modes use the full keyboard; every other mode, including a null mode,
        // gets the number keyboard.
        if (mode == GeneralKeyboard.KeyboardMode.BASE_TOTAL || mode == GeneralKeyboard.KeyboardMode.FUNCTION_COMMON_PWD) {
            holder.totalKeyboardLayout.setVisibility(View.VISIBLE);
            holder.numberKeyboardLayout.setVisibility(View.GONE);    //隐藏普通键盘
            bindTotalKeyboard(holder, position);

        } else {
            holder.totalKeyboardLayout.setVisibility(View.GONE);      //隐藏全键盘
            holder.numberKeyboardLayout.setVisibility(View.VISIBLE);
            bindNumberKeyboard(holder, mode, position);
        }
    }

    public final void bindTopInput(@NonNull KeyboardItemHolder holder, GeneralKeyboard.KeyboardMode mode, final int position) {
        // Defaults to 2; FUNCTION_VERIFY_CODE gives 1, FUNCTION_IDENTITY and FUNCTION_SIX_PWD give
        // 0, and the value goes to the view's constructor.
        int intputType = 2;
        if (mode == GeneralKeyboard.KeyboardMode.FUNCTION_VERIFY_CODE) {
            intputType = 1; // 验证码
        } else if(mode == GeneralKeyboard.KeyboardMode.FUNCTION_IDENTITY || mode == GeneralKeyboard.KeyboardMode.FUNCTION_SIX_PWD) {
            intputType = 0;
        }

        topInputView = new FunctionKeyboardTopInputView(context,intputType);
        // Only values 1 through 58 are shown at construction, e.g. countDown 30 shows 30 followed
        // by countDownUnit; 0, negative values and 59 or more leave the view's own text.
        if (countDown > 0 && countDown < 59) {
            topInputView.setCountDownText(countDown + countDownUnit);
        }
        topInputView.attachContent(holder.topLayout);
        topInputView.setBackIconVisibility(position);
        topInputView.setEyeIconVisibility(entities.get(position).getEyeIconVisibility());
        topInputView.setForgetText(entities.get(position).getForgetText());
        topInputView.setTitleText(entities.get(position).getTitle());
        topInputView.setDescriptionText(entities.get(position).getDescription());
        topInputView.setInputHint(entities.get(position).getInputHint());
        topInputView.setForgetTextVisibility(entities.get(position).getForgetTextVisibility());
        // Runs after the view is attached and filled in, since the count-down helpers write into
        // topInputView.
        flushPendingCountDown();

        // Each event is forwarded to the adapter's callback, which must be set before the first
        // event arrives.
        topInputView.setTopInputCallback(new FunctionKeyboardTopInputView.TopInputCallback() {
            @Override
            public void onTopInputFocused(View btnView) {
                callback.onTopInputFocused(btnView);
            }

            @Override
            public void onTopInputChanged(View btnView) {
                callback.onTopInputChanged(btnView);
            }

            @Override
            public void onTopInputCleared(View btnView) {
                callback.onTopInputCleared(btnView);
            }

            @Override
            public void onTopInputDone(View btnView) {
                callback.onTopInputDone(btnView);
                restartCountDown();
            }

            @Override
            public void onTopInputEyeToggled(View btnView) {
                showCountDown();
                callback.onTopInputEyeToggled(btnView);
            }

            @Override
            public void onFinishClicked() {
                callback.onFinishClicked();
            }
        });
    }

    /**
     * A new view is created on every bind, and its top margin is forced to 0 while the left, right
     * and bottom margins are kept. The holder's numberKeyboardLayout must carry
     * LinearLayout.LayoutParams, and the entity's finishText must be non-null because toString is
     * called on it.
     */
    public final void bindNumberKeyboard(@NonNull KeyboardItemHolder holder, GeneralKeyboard.KeyboardMode mode, final int position) {
        numberKeyboardView = new BaseKeyboardNumberView(context);
        numberKeyboardView.setKeyboardMode(mode);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.numberKeyboardLayout.getLayoutParams();
        lp.setMargins(lp.leftMargin, 0, lp.rightMargin, lp.bottomMargin);
        holder.numberKeyboardLayout.setLayoutParams(lp);
        numberKeyboardView.attachContent(holder.numberKeyboardLayout);
        numberKeyboardView.setFinishButtonEnabled(entities.get(position).isFinishEnabled());
        numberKeyboardView.setFinishButtonText(entities.get(position).getFinishText().toString());
        numberKeyboardView.setLoadingLayoutVisible(entities.get(position).getLoadingVisibility());

        numberKeyboardView.setBaseKeyboardCallback(new BaseKeyboardNumberView.BaseKeyboardCallback() {
            @Override
            public void onNumberKeyPressed(View btnView) {
                callback.onNumberKeyPressed(btnView);
            }

            @Override
            public void onNumberKeyInput(View keyView) {
                // The callback turns the key into the complete new input text; a null return
                // leaves the input unchanged.
                String text = callback.onNumberKeyValue(keyView);
                if (topInputView != null && text != null) {
                    topInputView.setInputText(text, entities.get(position).isAutoFinish());
                }
            }

            @Override
            public void onDeleteClicked(View keyView) {
                // Delete empties the top input entirely instead of removing one character.
                callback.onDeleteClicked(keyView);
                if (topInputView != null) {
                    topInputView.setInputText("", entities.get(position).isAutoFinish());
                    restartCountDown();
                }
            }

            @Override
            public void onSecondKeyInput(View keyView) {
                String text = callback.onSecondKeyValue(keyView);
                if (topInputView != null && text != null) {
                    topInputView.setInputText(text, entities.get(position).isAutoFinish());
                }
            }

            @Override
            public void onThirdKeyInput(View keyView) {
                String text = callback.onThirdKeyValue(keyView);
                if (topInputView != null && text != null) {
                    topInputView.setInputText(text, entities.get(position).isAutoFinish());
                }
            }

            @Override
            public void onFinishClicked(View keyView) {
                callback.onFinishClicked();
            }
        });
    }

    /**
     * A new full-keyboard view is made on each bind and is not kept in a field. Its key and delete
     * events get the input text from onNumberKeyValue and onSecondKeyValue, the sure key goes to
     * onNumberKeyPressed, and a long delete press goes to onFinishClicked.
     */
    public final void bindTotalKeyboard(@NonNull KeyboardItemHolder holder, final int position) {
        BaseKeyboardTotalView totalKeyboardView = new BaseKeyboardTotalView(context);
        totalKeyboardView.attachContent(holder.totalKeyboardLayout);    //加载全键盘view
        totalKeyboardView.setCallback(new BaseKeyboardTotalView.KeyboardActionListener() {
            @Override
            public void onKeyPress(String keyValue,View keyView) {
                String text = callback.onNumberKeyValue(keyView);
                if (topInputView != null && text != null) {
                    topInputView.setInputText(text, entities.get(position).isAutoFinish());
                }
            }

            @Override
            public void onDelete(View keyView) {
                String text = callback.onSecondKeyValue(keyView);
                if (topInputView != null && text != null) {
                    topInputView.setInputText(text, entities.get(position).isAutoFinish());
                }
            }

            @Override
            public void onSure(View keyView) {
                callback.onNumberKeyPressed(keyView);
            }

            @Override
            public void onDeleteLongPress() {
                callback.onFinishClicked();
            }
        });
    }

    /**
     * The RecyclerView's parent must be a FrameLayout, since it is cast to one to receive
     * touchListener.
     */
    @NonNull
    @Override
    public KeyboardItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ((FrameLayout) viewGroup.getParent()).setOnTouchListener(touchListener);
        // The page is inflated without a parent, so its layout params are set here: exactly one
        // screen wide and matching the parent's height, so a horizontal list shows one keyboard
        // page at a time.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.general_keyboard, null);
        root.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        return new KeyboardItemHolder(root);
    }

    /**
     * Does nothing unless countDownPending is set. If a count-down was requested but has not
     * started, it shows the current value; otherwise it resets the count-down.
     */
    public final void flushPendingCountDown() {
        if (!countDownPending) {
            return;
        }
        if (countDownRequested) {
            if (!countDownStarted) {
                showCountDown();
            }
        } else {
            restartCountDown();
        }
        countDownPending = false;
    }

    /**
     * Writes countDown followed by countDownUnit into the current top input, and does nothing when
     * no top input exists.
     */
    public final void showCountDown() {
        if (topInputView == null) {
            return;
        }
        topInputView.setCountDownText(countDown + countDownUnit);
        throw null;
    }

    /**
     * Shows countDownMessage, which must be non-null, marks the count-down as not started and sets
     * countDown back to countDownStart.
     */
    public final void restartCountDown() {
        if (topInputView == null) {
            return;
        }
        topInputView.setCountDownText(countDownMessage.toString());
        countDownStarted = false;
        countDown = countDownStart;
        throw null;
    }

    /**
     * Holds a page's container views, looked up once per inflated page from the general_keyboard
     * layout.
     */
    public class KeyboardItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout keyboardContainer;
        public LinearLayout topLayout, generalLayout;

        public LinearLayout numberKeyboardLayout;
        public LinearLayout totalKeyboardLayout;

        public KeyboardItemHolder(View itemView) {
            super(itemView);
            keyboardContainer = itemView.findViewById(R.id.keyboard_container);
            topLayout = itemView.findViewById(R.id.general_keyboard_top_layout);
            generalLayout = itemView.findViewById(R.id.general_keyboard_layout);
            numberKeyboardLayout = itemView.findViewById(R.id.base_number_keyboard);
            totalKeyboardLayout = itemView.findViewById(R.id.base_total_keyboard);
        }
    }

    /**
     * Each of the three value methods returns the complete new input text, or null to leave the
     * input unchanged.
     */
    public interface KeyboardCallback {
        void onNumberKeyPressed(View btnView);               //键盘:按键

        void onDeleteClicked(View btnView);                  //键盘:按键

        String onNumberKeyValue(View btnView);                //键盘:按键
        String onSecondKeyValue(View btnView);                //键盘:按键
        String onThirdKeyValue(View btnView);                //键盘:按键

        void onFinishClicked();

        void onTopInputFocused(View btnView);

        void onTopInputChanged(View btnView);

        void onTopInputCleared(View btnView);

        void onTopInputDone(View btnView);

        void onTopInputEyeToggled(View btnView);
    }
}

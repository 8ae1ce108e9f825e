/*
 * A keyboard view that inflates one layout holding three key panels (digits, letters, symbols),
 * fills their keys from string-array resources and passes presses to a KeyboardActionListener.
 * Construction loads the key texts, inflates the layout, sizes keys from the screen width, then
 * applies styled attributes; the letter panel is filled only when content is attached.
 * switchKeyboard shows one panel and has fillKeyRows bind texts, sizes and listeners to its keys,
 * then record each key's on-screen rectangle in keyRects after a delay. Touch handling fires the
 * click on press, shows a preview popup above the key, moves the preview when the finger slides
 * sideways, and dismisses it shortly after release, with lastTag and previewPopup carrying state
 * between these calls.
 */
package com.selroza.generalKeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selroza.dns.R;

import java.util.HashMap;

/**
 * description: 安全键盘
 */
public class BaseKeyboardTotalView extends KeyboardView
        implements View.OnTouchListener, View.OnClickListener, View.OnLongClickListener {


    /* 注册 的相关参数*/
    public KeyboardActionListener callback;
    /* 键盘布局类型*/
    public final int numberType = 1;
    public final int letterType = 2;
    public final int symbolType = 3;
    public Context context;
    /*存放 FrameLayout布局中 的按键 区域*/
    public HashMap<Rect, View> keyRects = new HashMap<>();
    public LinearLayout numberKeyboard;
    public LinearLayout letterKeyboard;
    public LinearLayout symbolKeyboard;
    public FrameLayout keyboardRoot;
    /*是否切换大写 标记*/
    public boolean capsLocked;
    /*删除键图标*/
    public Drawable deleteIcon;
    /*按键 背景*/
    public int keyBackgroundRes;
    /*按键 字体颜色*/
    public int keyTextColor;
    /*存放键盘所有的按键值 {数字布局、字母布局、符号布局}*/
    public String[][] numberRows;
    public String[][] letterRows;
    public String[][] symbolRows;
    public ImageButton btnCapsLock;
    /*预览气泡*/
    public PopupWindow previewPopup = null;
    /*数字键盘*/
    public Button btnNumberAbc;
    public Button btnNumberSymbol;
    public Button btnNumberSure;
    public ImageButton btnNumberDel;
    /*字母键盘*/
    public Button btnLetterSymbol;
    public Button btnLetter123;
    public Button btnLetterSure;
    public ImageButton btnLetterDel;
    /*符号键盘*/
    public Button btnSymbolAbc;
    public Button btnSymbol123;
    public Button btnSymbolSure;
    public ImageButton btnSymbolDel;
    /*按键宽度*/
    public int keyWidth;
    /**
     * Text baseline for the keys of the current panel, set by fillKeyRows and reused by
     * updateKeyCase.
     */
    public int baseline = 0;
    /*标点符号按键宽度*/
    public int punctuationWidth;
    /*按键高度*/
    public int keyHeight;
    /*最大输入长度*/
    public int maxInputLength;
    /* 按压的x,y值*/
    public float downX;
    public float downY;
    /*滑动的x,y值*/
    public float moveX;
    public float moveY;
    /**
     * Tag of the key last previewed while sliding, so updateHoverKey re-shows the preview only
     * when the finger reaches a different key.
     */
    public String lastTag;


    public BaseKeyboardTotalView(Context context) {
        this(context, null);
    }

    public BaseKeyboardTotalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews must run before applyAttributes, which styles the buttons it looks up; key texts
     * are loaded first so that panels can be filled later in attachContent.
     */
    public BaseKeyboardTotalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
        loadKeyTexts();
        initViews();
        applyAttributes(attrs, defStyleAttr);
        setFocusable(true);
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void loadKeyTexts() {
        String[] stringArray = context.getResources().getStringArray(R.array.security_totalNumberTexts);
        // Each resource entry is one keyboard row whose key texts are separated by spaces.
        numberRows = splitRows(stringArray);
        stringArray = context.getResources().getStringArray(R.array.security_totalLetterTexts);
        letterRows = splitRows(stringArray);
        stringArray = context.getResources().getStringArray(R.array.security_totalSymbolTexts);
        symbolRows = splitRows(stringArray);
    }

    @Override
    public void attachContent(View content) {
        // The letter panel is shown first; filling it here instead of in the constructor means
        // keys are bound once the content has been attached.
        super.attachContent(content);
        switchKeyboard(letterType);
    }

    /**
     * Turns each row string into its key texts, e.g. "q w e" becomes {"q","w","e"}; because
     * String.split is used, two spaces in a row yield an empty key text and trailing separators
     * are dropped.
     */
    public final String[][] splitRows(String[] rowTexts) {
        String[][] rows = new String[rowTexts.length][];
        for (int index = 0; index < rowTexts.length; index++) {
            String[] keyTexts = rowTexts[index].split(" ");
            rows[index] = new String[keyTexts.length];
            for (int keyIndex = 0; keyIndex < keyTexts.length; keyIndex++) {
                rows[index][keyIndex] = keyTexts[keyIndex];
            }
        }
        return rows;
    }

    public final void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.general_keyboard_total, null);
        keyboardRoot = (FrameLayout) contentView.findViewById(R.id.total_keyboard);
        // Touches on the panel background land here and onTouch consumes them, so they never reach
        // other views.
        keyboardRoot.setOnTouchListener(this);

        numberKeyboard = (LinearLayout) contentView.findViewById(R.id.total_number_keyboard);
        letterKeyboard = (LinearLayout) contentView.findViewById(R.id.total_letter_keyboard);
        symbolKeyboard = (LinearLayout) contentView.findViewById(R.id.total_symbol_keyboard);
        btnNumberAbc = (Button) contentView.findViewById(R.id.btn_number_ABC);
        btnSymbolAbc = (Button) contentView.findViewById(R.id.btn_symbol_ABC);
        btnLetter123 = (Button) contentView.findViewById(R.id.btn_letter_123);
        btnSymbol123 = (Button) contentView.findViewById(R.id.btn_symbol_123);
        btnNumberSymbol = (Button) contentView.findViewById(R.id.btn_number_symbol);
        btnLetterSymbol = (Button) contentView.findViewById(R.id.btn_letter_symbol);
        btnNumberDel = (ImageButton) contentView.findViewById(R.id.btn_number_del);
        btnLetterDel = (ImageButton) contentView.findViewById(R.id.btn_letter_del);
        btnSymbolDel = (ImageButton) contentView.findViewById(R.id.btn_symbol_del);
        btnCapsLock = (ImageButton) contentView.findViewById(R.id.btn_key_capslock);
        btnNumberSure = (Button) contentView.findViewById(R.id.btn_number_sure);
        btnLetterSure = (Button) contentView.findViewById(R.id.btn_letter_sure);
        btnSymbolSure = (Button) contentView.findViewById(R.id.btn_symbol_sure);
        //计算键盘尺寸
        computeKeySizes();
    }

    /**
     * description: 根据布局 算出 按键 宽高
     */
    public final void computeKeySizes() {
        // Sizes assume ten keys per letter row and seven punctuation-wide keys; e.g. a 1080-pixel
        // screen with row padding 10 and key padding 4 gives 1060 pixels per row, keyWidth 106 - 8
        // = 98 and punctuationWidth 151 - 8 = 143, and a 50-pixel row gives keyHeight 42.
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        /*屏幕宽度*/
        int screenWidth = displayMetrics.widthPixels;
        /*键盘行布局 padding*/
        int rowPadding = resources.getDimensionPixelSize(R.dimen.total_keyboard_row_padding);
        /*按键容器 padding*/
        int keyPadding = resources.getDimensionPixelSize(R.dimen.total_key_container_padding);
        /* 键盘行高*/
        int rowHeight = resources.getDimensionPixelSize(R.dimen.total_keyboard_row_height);
        /*计算 键盘 每行总宽度*/
        int row_totalWidth = screenWidth - (2 * rowPadding);
        /*键区总宽度 / 10 - 按键容器的左右两个 padding 得到 单个按键宽度*/
        keyWidth = (row_totalWidth / 10) - (2 * keyPadding);
        /*标点符号按键宽度 = 总宽度 / 7 - 按键容器的左右两个 padding*/
        punctuationWidth = (row_totalWidth / 7) - (2 * keyPadding);
        /*按键高度 = 键盘行高 - 按键容器的上下两个 padding*/
        keyHeight = rowHeight - (2 * keyPadding);
    }

    /**
     * Each attribute falls back to a bundled resource when unset; maxInputLength defaults to 20
     * and is only stored here for getMaxInputLength.
     */
    public final void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        @SuppressLint("Recycle")
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TotalKeyboard, defStyleAttr, 0);
        /* 删除键icon*/
        deleteIcon = array.getDrawable(R.styleable.TotalKeyboard_deleteIcon);
        /* 默认按键背景*/
        keyBackgroundRes = array.getResourceId(R.styleable.TotalKeyboard_keyBackground, R.drawable.total_key_bg_selector);
        /* 按键背景 Resources*/
        int okButtonBkgRes = array.getResourceId(R.styleable.TotalKeyboard_okButtonBackground, R.drawable.total_function_key_blue_bg_selector);
        int functionButtonBkgRes = array.getResourceId(R.styleable.TotalKeyboard_buttonBackground, R.drawable.total_function_key_gray_bg_selector);
        /* 按键字体颜色*/
        keyTextColor = array.getColor(R.styleable.TotalKeyboard_keyTextColor, context.getResources().getColor(R.color.color_333333));
        /* 键盘布局背景*/
        int keyboardTotalBkg = array.getColor(R.styleable.TotalKeyboard_keyboardBackground, context.getResources().getColor(R.color.color_EEEEEE));
        /*最大输入长度*/
        maxInputLength = array.getInteger(R.styleable.TotalKeyboard_totalMaxInputLength, 20);
        /*填充配置*/
        keyboardRoot.setBackgroundColor(keyboardTotalBkg);
        // The three confirm buttons share one background, the switch and delete buttons another.
        btnNumberSure.setBackgroundResource(okButtonBkgRes);
        btnLetterSure.setBackgroundResource(okButtonBkgRes);
        btnSymbolSure.setBackgroundResource(okButtonBkgRes);

        btnNumberAbc.setBackgroundResource(functionButtonBkgRes);
        btnSymbolAbc.setBackgroundResource(functionButtonBkgRes);
        btnSymbol123.setBackgroundResource(functionButtonBkgRes);
        btnLetter123.setBackgroundResource(functionButtonBkgRes);
        btnNumberSymbol.setBackgroundResource(functionButtonBkgRes);
        btnLetterSymbol.setBackgroundResource(functionButtonBkgRes);
        btnNumberDel.setBackgroundResource(functionButtonBkgRes);
        btnLetterDel.setBackgroundResource(functionButtonBkgRes);
        btnSymbolDel.setBackgroundResource(functionButtonBkgRes);
        /*删除键 icon*/
        if (deleteIcon != null) {
            // The same icon is used for the delete button of each panel, falling back to the
            // bundled icon when no deleteIcon attribute is set.
            btnNumberDel.setImageDrawable(deleteIcon);
        } else {
            btnNumberDel.setImageDrawable(context.getResources().getDrawable(R.drawable.key_delete_icon));
        }
        if (deleteIcon != null) {
            btnLetterDel.setImageDrawable(deleteIcon);
        } else {
            btnLetterDel.setImageDrawable(context.getResources().getDrawable(R.drawable.key_delete_icon));
        }
        if (deleteIcon != null) {
            btnSymbolDel.setImageDrawable(deleteIcon);
        } else {
            btnSymbolDel.setImageDrawable(context.getResources().getDrawable(R.drawable.key_delete_icon));
        }


    }


    /**
     * 根据坐标查询当前所选按键
     *
     * @param x x坐标
     * @param y y坐标
     */
    public void updateHoverKey(float x, float y) {

        // x and y are raw screen coordinates from onTouch, compared with rectangles captured by
        // getGlobalVisibleRect.
        for (Rect key : keyRects.keySet()) {
            if (key.contains((int) x, (int) y)) {
                // registerKeyRect stores only views that had a tag, so getTag is non-null here; a
                // new preview is opened only when the key under the finger changes.
                if (!keyRects.get(key).getTag().toString().equals(lastTag)) {
                    showKeyPreview((TotalKeyView) keyRects.get(key), key.left, key.top);
                }
                lastTag = keyRects.get(key).getTag().toString();
            }
        }
    }

    /**
     * description: 记录指定 view 的 区域
     *
     * @param view 按键 view
     */
    public final void registerKeyRect(final View view) {
        // Untagged views and views already in the map are skipped.
        if (view.getTag() != null && !keyRects.values().contains(view)) {
            // Posting defers the measurement until the view has been laid out, so the rectangle
            // reflects its real position.
            view.post(new Runnable() {
                @Override
                public void run() {
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    keyRects.put(rect, view);
                    Log.d("testKeyPreview", keyRects.size() + "-->" + rect + "|-->" + view.getTag() + "--->" + view.toString());
                }
            });
        }
    }

    /**
     * -------------------------------接口方法------------------------------
     */

    @Override
    public void onClick(View v) {
        // Switch buttons change panels, the caps button toggles letter case, delete and confirm
        // buttons go to their listener methods, and any other key sends its tag as the key text.
        int resId = v.getId();
        /* 解析点击内容*/
        if (resId == R.id.btn_number_ABC || resId == R.id.btn_symbol_ABC) {
            switchKeyboard(letterType);
        } else if (resId == R.id.btn_letter_123 || resId == R.id.btn_symbol_123) {
            switchKeyboard(numberType);
        } else if (resId == R.id.btn_letter_symbol || resId == R.id.btn_number_symbol) {
            switchKeyboard(symbolType);
        } else if (resId == R.id.btn_key_capslock) {
            // The flag alternates on each tap; updateKeyCase upper-cases the letter keys when it
            // is true.
            capsLocked = !capsLocked;
            updateKeyCase(letterKeyboard, capsLocked);
        } else if (resId == R.id.btn_number_del || resId == R.id.btn_letter_del || resId == R.id.btn_symbol_del) {
            if (callback != null) {
                callback.onDelete(v);
            }
        } else {
            if (resId == R.id.btn_number_sure || resId == R.id.btn_letter_sure || resId == R.id.btn_symbol_sure) {
                if (callback != null) {
                    callback.onSure(v);
                }
            } else {
                if (callback != null) {
                    // Function keys are handled above, so whatever reaches here is treated as a
                    // character key whose text is its tag.
                    callback.onKeyPress((String) v.getTag(), v);
                }
            }
        }
    }


    @Override
    public boolean onLongClick(View v) {
        int resId = v.getId();
        if (resId == R.id.btn_number_del || resId == R.id.btn_letter_del || resId == R.id.btn_symbol_del) {
            // Only the delete buttons get this listener, from fillKeyRows; returning true stops a
            // normal click from following the long press.
            callback.onDeleteLongPress();
            return true;
        }
        return false;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consuming root touches keeps presses on the gaps between keys from doing anything.
        if (v == keyboardRoot) {
            return true;
        }
        // Only TotalKeyView keys are handled; other views get false and fall back to their normal
        // touch handling, which is how function buttons get clicks and long clicks.
        if (v != null && v instanceof TotalKeyView) {
            Rect rect;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    rect = new Rect();
                    v.getGlobalVisibleRect(rect);
                    showKeyPreview((TotalKeyView) v, rect.left, rect.top);
                    v.setPressed(true);
                    // The key's click fires on press instead of on release; returning true keeps
                    // the view's own touch handling from firing a second click on release.
                    v.performClick();
                    Log.d("MotionEvent", "ACTION_DOWN:" + previewPopup);
                    // The press position is kept so ACTION_MOVE can measure the sideways slide
                    // from it.
                    downX =  event.getX();
                    downY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    // The message carries the popup showing at release, so a preview opened by a
                    // later press within the 200 ms delay is not the one dismissed.
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = previewPopup;
                    popupHandler.sendMessageDelayed(msg, 200);
                    v.setPressed(false);
                    Log.d("MotionEvent", "ACTION_UP:" + previewPopup);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    Log.d("MotionEvent", "ACTION_MOVE:" + event.getX());
                    moveX = event.getX(); // 实时滑动x轴距离
                    moveY = event.getY();
                    // 若x轴滑动距离超过 65 像素，就按当前坐标更新预览按键
                    if ((moveX - downX > 65 || downX - moveX > 65)) {
                        // Raw coordinates are passed because keyRects holds on-screen rectangles,
                        // while getX and getY are relative to the pressed key.
                        updateHoverKey(event.getRawX(), event.getRawY());
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * description: 显示 键区 上方的 亮起层
     *
     * @param keyView 点击的 按键
     * @param x       按键的 x 坐标
     * @param y       按键的 y 坐标
     */
    public final void showKeyPreview(TotalKeyView keyView, int x, int y) {
        // The enlarge type chooses the bubble size and drawable: "left_big" and "middle_big" use
        // the large bubble, "left_normal" and "right_normal" use edge-aligned normal bubbles, and
        // any other value uses the centred normal bubble.
        String enlargePopType = keyView.getEnlargePopType();
        /* 普通气泡 窗口高度*/
        int middle_normal_enlarge_height = (int) context.getResources().getDimension(R.dimen.keyboard_middle_enlarge_height);

        /* 普通气泡 窗口宽度*/
        int middle_normal_enlarge_width = (int) context.getResources().getDimension(R.dimen.keyboard_middle_enlarge_width);

        /* 大气泡 窗口高度*/
        int middle_big_normal_enlarge_height = (int) context.getResources().getDimension(R.dimen.keyboard_middle_big_enlarge_height);

        /* 大气泡 窗口宽度*/
        int middle_big_normal_enlarge_width = (int) context.getResources().getDimension(R.dimen.keyboard_middle_big_enlarge_width);

        /*气泡外边距 */
        int margin = (int) context.getResources().getDimension(R.dimen.total_letter_button_container_padding_top);
        /* 关闭上一个气泡*/
        dismissPreview(previewPopup);

        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.keyboard_key_preview_layout, null);
        tv.setText(keyView.getTag().toString());
        // Measuring with unspecified size gives the text view its natural size before it becomes
        // popup content.
        tv.measure(0, 0);
        previewPopup = new PopupWindow(context);
        previewPopup.setBackgroundDrawable(null);
        // A non-touchable popup lets touch events keep going to the keyboard underneath.
        previewPopup.setTouchable(false);

        int popup_x = x;
        int popup_y = y;
        int offset;

        if (enlargePopType.equals("left_big") || enlargePopType.equals("middle_big")) {
            previewPopup.setHeight(middle_big_normal_enlarge_height);
            previewPopup.setWidth(middle_big_normal_enlarge_width);
            offset = punctuationWidth / 4;

            if (enlargePopType.equals("left_big")) {
                tv.setBackgroundResource(R.drawable.keyboard_left_big_enlarge);
                popup_x -= margin;
            } else {
                tv.setBackgroundResource(R.drawable.keyboard_middle_big_enlarge);
                popup_x -= offset;
                popup_x += margin * 2;
            }
            // The popup is first placed so its bottom edge meets the key's top; the final
            // showAtLocation call then shifts it down by keyHeight plus two margins.
            popup_y -= middle_big_normal_enlarge_height;
        } else {
            previewPopup.setHeight(middle_normal_enlarge_height);
            previewPopup.setWidth(middle_normal_enlarge_width);
            // Example: with keyWidth 98 and a key at x 200, a centred normal bubble starts at 200
            // - 49 = 151.
            offset = keyWidth / 2;
            if (enlargePopType.equals("left_normal")) {
                tv.setBackgroundResource(R.drawable.keyboard_left_enlarge);
                popup_x -= margin;
            } else if (enlargePopType.equals("right_normal")) {
                tv.setBackgroundResource(R.drawable.keyboard_right_enlarge);
                popup_x -= keyWidth;
                popup_x += margin;
            } else {
                tv.setBackgroundResource(R.drawable.keyboard_middle_enlarge);
                popup_x -= offset;
            }
            popup_y -= middle_normal_enlarge_height;
        }

        previewPopup.setContentView(tv);
        // With Gravity.NO_GRAVITY, the x and y are taken as window offsets from the top-left of
        // the screen.
        previewPopup.showAtLocation(keyView, Gravity.NO_GRAVITY, popup_x, popup_y + keyHeight + (margin * 2));
        Log.d("showPreview--->", "left:" + x + "|top:" + y + "|offset:" + offset);
    }

    public final void dismissPreview(PopupWindow popup) {
        if (popup != null) {
            // Dismisses only a popup that is still showing, so a delayed message for an already
            // closed popup does nothing.
            if (popup.isShowing() && popup != null) {
                popup.dismiss();
                Log.d("MotionEvent", "dismissPreview:" + popup);
            }
        }
    }

    /**
     * description: 设置 键区的各种配置
     *
     * @param keyboard 指定 键区 view
     * @param kbType   指定 键区类型
     */
    public final void fillKeyRows(ViewGroup keyboard, int kbType) {
        String[][] rows = null;
        int width = 0;
        switch (kbType) {
            case numberType:
                rows = numberRows;
                width = keyWidth;
                // Digit and symbol keys put the baseline at 65% of key height, letters at 60%;
                // e.g. keyHeight 42 gives 27 and 25.
                baseline = (int) (keyHeight * 6.5 / 10.0);
                break;
            case letterType:
                rows = letterRows;
                width = keyWidth;
                baseline = keyHeight * 6 / 10;
                break;
            case symbolType:
                rows = symbolRows;
                width = keyWidth;
                baseline = (int) (keyHeight * 6.5 / 10.0);
                break;
        }
        // An unknown type leaves rows null and the panel is left as it is.
        if (rows == null) {
            return;
        }
        /*循环解析 键区配置*/
        for (int i = 0; i < rows.length; i++) {
            String[] row = rows[i];
            /*最外层为 LinearLayout 按键分组布局*/
            View keyRowContainer = keyboard.getChildAt(i);
            if (keyRowContainer == null || !(keyRowContainer instanceof ViewGroup)) {
                continue;
            }
            /*循环解析每个 分组布局里面的按键配置*/
            for (int m = 0; m < row.length; m++) {
                /*按键值*/
                String rawKeyText = row[m];

                View rootLayout = ((ViewGroup) keyRowContainer).getChildAt(m);
                if (rootLayout == null || !(rootLayout instanceof ViewGroup)) {
                    continue;
                }

                // The key itself is the first child of each key wrapper layout.
                final View keyView = ((ViewGroup) rootLayout).getChildAt(0);
                /*注册 点击事件*/
                keyView.setOnTouchListener(this);
                keyView.setOnClickListener(this);
                int resId = keyView.getId();
                if (resId == R.id.btn_number_del
                        || resId == R.id.btn_letter_del
                        || resId == R.id.btn_symbol_del) {

                    keyView.setOnLongClickListener(this);
                }

                /*按键值为 none 或者 为 空的布局 不在设置*/
                if (rawKeyText == null || rawKeyText.equals("none") || !(keyView instanceof TotalKeyView)) {
                    continue;
                }
                TotalKeyView key = (TotalKeyView) keyView;
                // The tag read by onClick and the preview comes from this view; setKeyValue is its
                // only setter called here.
                key.setKeyValue(rawKeyText);
                /* 标点符号 按键宽度*/
                if (rawKeyText.equals(".") || rawKeyText.equals(",") || rawKeyText.equals("?") || rawKeyText.equals("!") || rawKeyText.equals("'")) {
                    // Punctuation keys get the wider punctuationWidth, the rest the standard
                    // keyWidth.
                    key.setWidth(punctuationWidth);
                } else {
                    key.setWidth(width);
                }
                key.setBaseline(baseline);
                key.setKeyboardType(kbType);
                key.setTextColor(keyTextColor);
                keyView.setBackgroundResource(keyBackgroundRes);
                /* 延迟记录按键区域*/
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerKeyRect(keyView);
                    }
                }, 500);
            }
        }
        // A redraw is requested once all keys are configured.
        invalidate();
    }

    /**
     * Rewrites the letter keys from letterRows in upper case when the flag is true and lower case
     * when false, keeping the baseline last set by fillKeyRows.
     */
    public final void updateKeyCase(ViewGroup keyboard, boolean lowerCase) {
        btnCapsLock.setSelected(lowerCase);
        String[][] rows = letterRows;
        int width = keyWidth;
        // Walks the same row and key child positions as fillKeyRows, so the panel passed in must
        // be laid out like the letter panel.
        for (int i = 0; i < rows.length; i++) {
            String[] row = rows[i];

            View keyRowContainer = keyboard.getChildAt(i);
            if (keyRowContainer == null || !(keyRowContainer instanceof ViewGroup)) {
                continue;
            }

            for (int m = 0; m < row.length; m++) {
                String rawKeyText = row[m];

                if (rawKeyText != null) {
                    // "none" placeholders are skipped before any case change.
                    if (rawKeyText.equals("none")) {
                        continue;
                    }
                    if (lowerCase) {
                        rawKeyText = rawKeyText.toUpperCase();
                    } else {
                        rawKeyText = rawKeyText.toLowerCase();
                    }
                }

                View rootLayout = ((ViewGroup) keyRowContainer).getChildAt(m);
                if (rootLayout == null || !(rootLayout instanceof ViewGroup)) {
                    continue;
                }

                View keyView = ((ViewGroup) rootLayout).getChildAt(0);
                if (keyView == null || !(keyView instanceof TotalKeyView)) {
                    continue;
                }

                TotalKeyView key = (TotalKeyView) keyView;
                key.setKeyValue(rawKeyText);
                // Every letter key is reset to keyWidth here, whatever width fillKeyRows gave it.
                key.setWidth(width);
                key.setBaseline(baseline);
                // 2 is the value of letterType.
                key.setKeyboardType(2);
            }
        }
        invalidate();
    }

    public final void switchKeyboard(int keyboardType) {
        // Rectangles from the previous panel are dropped so slide previews only match keys of the
        // panel being shown.
        if (keyRects.size() > 0) {
            keyRects.clear();
        }
        switch (keyboardType) {
            // Each switch hides the other two panels and refills the shown one, binding its
            // listeners and scheduling its rectangle registration again.
            case numberType:
                symbolKeyboard.setVisibility(GONE);
                letterKeyboard.setVisibility(GONE);
                numberKeyboard.setVisibility(VISIBLE);
                fillKeyRows(numberKeyboard, numberType);
                break;
            case letterType:
                symbolKeyboard.setVisibility(GONE);
                numberKeyboard.setVisibility(GONE);
                letterKeyboard.setVisibility(VISIBLE);
                fillKeyRows(letterKeyboard, letterType);
                break;
            case symbolType:
                letterKeyboard.setVisibility(GONE);
                numberKeyboard.setVisibility(GONE);
                symbolKeyboard.setVisibility(VISIBLE);
                fillKeyRows(symbolKeyboard, symbolType);
                break;
        }
    }

    /**
     * 设置 注册
     */
    public void setCallback(KeyboardActionListener cb) {
        this.callback = cb;
    }

    public int getMaxInputLength() {
        return maxInputLength;
    }


    /**
     * Created without a Looper, this handler posts to the thread that built the view; message 1
     * carries the popup to dismiss.
     */
    public Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                dismissPreview((PopupWindow) msg.obj);
            }
        }
    };

    /**
     * Callbacks from onClick and onLongClick; onKeyPress gets the key's tag as its text.
     */
    public interface KeyboardActionListener {

        void onKeyPress(String key, View view);

        void onDelete(View view);

        void onDeleteLongPress();

        void onSure(View view);
    }
}

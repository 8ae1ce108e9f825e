/*
 * Draws one keyboard key as a single text label. Callers set the label with setTextStr and the
 * drawing size with setSize. onDraw centres the text horizontally and puts its baseline at 70% of
 * the stored height. The label is also stored as the view's tag, so a listener can read the key
 * value from the view itself.
 */
package com.selroza.generalKeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selroza.dns.R;

public class GeneralKeyView extends View {

    public int viewWidth;
    public int viewHeight;
    public String keyText;
    public Paint paint;

    public GeneralKeyView(Context context) {
        this(context, null);
    }

    public GeneralKeyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralKeyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    public final void initPaint(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.paint_general_text_size));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        paint.setTypeface(Typeface.DEFAULT);
    }

    /**
     * These sizes are used only for drawing, not for measuring; until this is called both stay 0
     * and the text is drawn at x 0 on baseline 0.
     */
    public void setSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;// 为基线到字体上边框的距离
        // Integer maths: a stored height of 100 gives baseline 70 and a width of 90 gives x 45, so
        // the glyphs sit a little below the vertical centre.
        int baseLineY = viewHeight * 7 / 10;
        canvas.drawText(keyText, viewWidth / 2, baseLineY, paint);
    }

    public void setTextStr(String text) {
        keyText = text;
        // Storing the label as the tag lets code that only has the View recover which key it is.
        setTag(keyText);
        invalidate();
    }
}

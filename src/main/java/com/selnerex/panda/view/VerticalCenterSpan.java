/*
 * A replacement span that draws its text range at a fixed font size. It measures the width at that
 * size and moves the baseline so the text's vertical middle lines up with the middle of the line.
 */
package com.selnerex.panda.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class VerticalCenterSpan extends ReplacementSpan {
    private float fontSizePx;

    /**
     * @param fontSizePx 字号
     */
    public VerticalCenterSpan(float fontSizePx){
        super();
        this.fontSizePx = fontSizePx;
    }

    /**
     * Works on a copy of the paint, so changing the size does not affect the rest of the line.
     */
    private TextPaint getCustomTextPaint(Paint srcPaint){
        TextPaint textPaint = new TextPaint(srcPaint);
        textPaint.setTextSize(this.fontSizePx);
        return textPaint;
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence sub = charSequence.subSequence(start, end);
        TextPaint mtp = getCustomTextPaint(paint);
        return (int) mtp.measureText(sub.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence sub = charSequence.subSequence(start, end);
        TextPaint mtp = getCustomTextPaint(paint);
        Paint.FontMetricsInt fmi = mtp.getFontMetricsInt();
        // Moves the baseline by the gap between the text's middle and the line's middle. For y=40,
        // ascent=-20, descent=5, top=0 and bottom=50, the sum is (5+80-20)/2 − 25 = 7, so the text
        // is drawn at 33.
        int transY = y - ((fmi.descent+y+y+fmi.ascent)/2 - (bottom+top)/2);
        canvas.drawText(sub.toString(), x, transY, mtp);
    }
}

/*
 * Shows a small read-only 3×3 dot preview in which each cell draws a filled dot when its entry in
 * selected is true and an outline otherwise. setPattern swaps in a new array and triggers a
 * redraw. onSizeChanged scales cell size and dot radius from the width, so 150px wide gives 50px
 * cells and 15px dots.
 */
package com.selroza.patternLock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.selroza.dns.R;

/**
 * @Description:android手势解锁第一个页面历史记录的九个点可视图
 */

public class NinePointsView extends View {

    public Paint normalPaint;
    public Paint selectedPaint;
    public int cellWidth;    // 单元格的宽
    public int cellHeight;   // 单元格的高
    public int dotRadius = 10;    // 绘制圆圈的半径

    // 3*3 的矩阵 记录解锁过程中 各个ITEM的状态
    public boolean[][] selected = new boolean[3][3];

    public void setPattern(final boolean[][] pattern) {
        // Keeps the caller's array itself, so later changes to it appear on the next redraw;
        // onDraw reads all nine [i][j] entries, so a 3×3 array is expected.
        selected = pattern;
        invalidate();
    }

    public NinePointsView(final Context context) {
        this(context, null);
    }

    public NinePointsView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NinePointsView(final Context context, @Nullable final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        final int normalColor = context.getResources().getColor(R.color.color_4F4F4F);
        final int selectedColor = context.getResources().getColor(R.color.color_4682B4);
        // Unselected dots are 2px outlines in one colour, and selected dots are filled in the
        // other.
        normalPaint = new Paint();//普通未选中的paint
        normalPaint.setAntiAlias(true);
        normalPaint.setStyle(Paint.Style.STROKE);// 设置非填充
        normalPaint.setStrokeWidth(2);// 笔宽2px
        normalPaint.setColor(normalColor);// 设置颜色

        selectedPaint = new Paint();//划过颜色改变的paint;
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        selectedPaint.setColor(selectedColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 各个点
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                canvas.save();

                if (selected[i][j]) {
                    // 画出点
                    canvas.drawCircle(cellWidth * j + cellWidth / 2,
                            cellHeight * i + cellHeight / 2,
                            dotRadius,
                            selectedPaint);
                } else {
                    canvas.drawCircle(cellWidth * j + cellWidth / 2,
                            cellHeight * i + cellHeight / 2,
                            dotRadius,
                            normalPaint);
                }
                canvas.restore();
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cellWidth = w / 3;//每个单元格的宽度
        cellHeight = h / 3;
        dotRadius = w / 10;
        Log.d("pattern_lock", "little_w:"+ w);
    }
}

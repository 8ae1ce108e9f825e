/*
 * Hosts the pattern screen by inflating a layout that holds the NineCellsView grid, a description
 * TextView and a NinePointsView preview, and wiring them together. During a gesture it draws a
 * trailing line from the last joined cell to the finger on top of its children and changes the
 * description text. When the grid reports success it shows the pattern in the preview and passes
 * the encrypted value to the OnPatternListener; getPatternValue reads the decrypted value back
 * from the grid. The line is placed using offsets from onSizeChanged that put the grid
 * horizontally centred and flush with the bottom edge.
 */
package com.selroza.patternLock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selroza.dns.R;

/**
 * @Description:android手势解锁主自定义View
 */

public class PatternLockView extends RelativeLayout {

    public OnPatternListener mCallback;//手势解锁的回调

    // UI 组件
    public RelativeLayout contanier;//盛放手势解锁九宫格的容器
    public NineCellsView cellsView;//九格宫的视图
    public TextView descriptionView;//描述文字
    public NinePointsView pointsView;//历史的九点可视图
    public int lineColor;
    public Paint linePaint;// 各个点之间连线的画笔
    public int viewWidth;//九宫格视图的宽
    public String promptDraw;
    public String promptDrawAgain;
    public String promptRecord;
    public String promptAtLeast4;
    public String promptRelease;
    public String promptWrong;

    /**
     * Position of the grid's top-left corner inside this layout; adding them converts grid
     * coordinates to this view's coordinates.
     */
    public int offsetX; // 九宫格视图的水平偏移
    public int offsetY; // 九宫格视图的垂直偏移

    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /**
     * True only while a gesture on the grid is in progress; dispatchDraw draws the trailing line
     * only then.
     */
    public boolean drawing;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public void setCallback(OnPatternListener callback) {
        mCallback = callback;
    }

    public PatternLockView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PatternLockView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init(context);
    }

    public final void init(Context context) {
        // 各种描述文字
        promptDraw = context.getResources().getString(R.string.security_draw_pattern);
        promptDrawAgain = context.getResources().getString(R.string.security_draw_pattern_again);
        promptAtLeast4 = context.getResources().getString(R.string.security_at_least_4_point);
        promptRecord = context.getResources().getString(R.string.security_record_pattern);
        promptRelease = context.getResources().getString(R.string.security_release_after_complete);
        promptWrong = context.getString(R.string.security_pattern_wrong);

        viewWidth = context.getResources().getDimensionPixelSize(R.dimen.nine_cells_view_width);
        //设置连线的颜色
        lineColor = context.getResources().getColor(R.color.color_4682B4);
        // 填充内容布局

        final LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated in the constructor and added as the only child, so onFinishInflate can look up
        // the grid, text and preview inside it.
        contanier = (RelativeLayout) inflater.inflate(R.layout.pattern_lock_view, null);
        addView(contanier);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);//抗锯齿
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE); //描边
        linePaint.setStrokeWidth(3);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Both getters return -1 when the path is empty, so nothing is drawn until a cell is
        // joined.
        final float lastCellCenterX = cellsView.getLastCellCenterX();
        final float lastCellCenterY = cellsView.getLastCellCenterY();

        if (lastCellCenterX < 0 || lastCellCenterY < 0) {
            return;
        }

        if (!drawing) {
            return;
        }

        // Both ends are shifted from grid to layout coordinates, and the line is drawn after
        // super.dispatchDraw so it lies above the children.
        startX = offsetX + cellsView.getLastCellCenterX();
        startY = offsetY + cellsView.getLastCellCenterY();
        endX = offsetX + cellsView.getTouchX();
        endY = offsetY + cellsView.getTouchY();

        canvas.drawLine(startX, startY, endX, endY, linePaint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The status is read before super.dispatchTouchEvent passes the event on, so the
                // ACTION_DOWN that starts a pattern still sees IDLE and the line begins with the
                // first move.
                if (cellsView.getStatus() == cellsView.STATUS_DRAWING) {
                    drawing = true;
                    descriptionView.setText(promptRelease);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clearing drawing hides the trailing line on the redraw that follows.
                drawing = false;
                startX = 0;
                startY = 0;
                endX = 0;
                endY = 0;
                invalidate();
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Ids must exist in the pattern_lock_view layout, since the casts and later calls use
        // these views directly.
        cellsView = (NineCellsView) contanier.findViewById(R.id.nice_cells_view);
        descriptionView = (TextView) contanier.findViewById(R.id.description_tv);
        pointsView = (NinePointsView) contanier.findViewById(R.id.nice_points_view);

        cellsView.setActionUpCallback(new NineCellsView.OnActionUpListener() {
            @Override
            //status 状态，补习三种状态、历史的pattern，最后回传的encodedPath数值结果
            public void onActionUp(final int status, final boolean[][] pattern, byte[] encodedPath) {
                // On success the record prompt is shown, the preview receives the grid's own
                // selected array, and mCallback is called, so setCallback must have been called
                // before then. On error the at-least-four prompt is shown.
                if (status == cellsView.STATUS_SUCCESS) {//手势解锁成功
                    descriptionView.setText(promptRecord);
                    pointsView.setPattern(pattern);
                    mCallback.onPattern(encodedPath);
                } else if (status == cellsView.STATUS_ERROR) {
                    descriptionView.setText(promptAtLeast4);
                }
            }
        });
    }

    /**
     * @param useful true 显示九点导航视图; false 隐藏九点导航视图
     */
    public void setDisplayNinePointsNavigator(boolean useful) {
        if (useful) {
            pointsView.setVisibility(View.VISIBLE);
        } else {
            pointsView.setVisibility(View.GONE);
        }
    }

    public byte[] getPatternValue(){
        // Returns the decrypted value of the path currently held by the grid, or null if either
        // crypto step fails its check.
        return cellsView.getSourceData();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 计算九宫格视图在布局中的偏移
        offsetY = h - viewWidth;
        // With w 1080, h 1600 and viewWidth 900, offsetX is 90 and offsetY is 700.
        offsetX = (w - viewWidth) / 2;
    }

    /**
     * @Description:手势密码管理类接口回调
     */
    public interface OnPatternListener {
        void onPattern(byte[] encodedPath);//手势最后结果处理
    }
}

/*
 * Draws a 3×3 pattern-lock grid and turns a finger drag into an ordered list of cells.
 * onTouchEvent passes each touch point to addCell, which maps it to a cell through rowAt and
 * columnAt, fills in any cell jumped over, and records arrow angles. onDraw renders dots, the
 * joining line and arrows from pathCells, selected and status. On finger up, finishPattern rates
 * the path as success (four or more cells) or error and reports it with the encrypted cell
 * sequence to the OnActionUpListener; an error also schedules reset one second later. All sizes
 * come from onSizeChanged, so touch mapping and drawing depend on the view having been laid out.
 */
package com.selroza.patternLock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selroza.dns.R;

import security.crypto.store.ConfigStore;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * @Description:九宫格
 */
public class NineCellsView extends View {
    /**
     * Values of status: it moves from IDLE to DRAWING when an ACTION_DOWN hits a cell, to SUCCESS
     * or ERROR in finishPattern, and back to IDLE only through reset.
     */
    public final int STATUS_IDLE = 0;
    public final int STATUS_DRAWING = 1;
    public final int STATUS_SUCCESS = 2;
    public final int STATUS_ERROR = 3;

    public Paint gridPaint;//网格
    public Paint linePaint;//线
    public Paint circlePaint;//定点
    public Paint selectedPaint;//划过的点

    /**
     * Indexed [row][column]. A true entry means the cell is already in pathCells, so cellAt
     * refuses it and onDraw can highlight it; the same array object is handed to the listener.
     */
    public boolean[][] selected = new boolean[3][3];//9个单元格选中状态
    /**
     * Used by getPatternCryptoValue and getSourceData to encrypt and decrypt the cell-digit
     * string.
     */
    public ConfigStore cryptoHelper;

    public int cellWidth;//单元格宽度
    public int cellHeight;
    /**
     * Side of the square touch zone centred in each cell, set to two thirds of cellWidth in
     * onSizeChanged, so touches near cell borders select nothing.
     */
    public int hitSize;//单元格内可触发选中的范围
    /**
     * These four starting values are replaced in onSizeChanged by values scaled from the view
     * width.
     */
    public int dotRadius = 80;//网格小圆点半径
    public int innerRadius = 30;//圆内小圆半径
    public int arrowOffset = 58;//创建角时候的下移的位置
    public int arrowSize = 10;//创建角的点的箭头大小

    public int errorColor;
    public int normalColor;

    public int status = STATUS_IDLE;
    public Path linePath;
    public Path arrowPath;

    /**
     * Cells in the order they were joined, including middle cells inserted by addCell; this list
     * drives the line, the arrows and the encoded value.
     */
    public ArrayList<Cell> pathCells = new ArrayList<>();
    /**
     * Last ACTION_MOVE position in this view's coordinates, read by PatternLockView to draw the
     * line from the last cell to the finger.
     */
    public float touchX;//手指触摸的坐标
    public float touchY;

    public OnActionUpListener actionUpListener;//回调监听

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }


    public NineCellsView(@NonNull final Context context) {
        this(context, null);
    }

    public NineCellsView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineCellsView(@NonNull final Context context, @Nullable final AttributeSet attrs,
            @AttrRes final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public final void init(Context context) {
        // Colours and paints are set up once here; reset and finishPattern later switch the line,
        // circle and selected paints between normal and error colour, while gridPaint keeps the
        // normal colour.
        cryptoHelper = ConfigStore.getInstance(context.getApplicationContext());
        //设置颜色
        normalColor = context.getResources().getColor(R.color.color_4682B4);
        errorColor = context.getResources().getColor(R.color.color_8B2500);



        gridPaint = new Paint();
        gridPaint.setColor(normalColor);
        gridPaint.setAntiAlias(true);
        gridPaint.setDither(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeJoin(Paint.Join.ROUND);
        gridPaint.setStrokeCap(Paint.Cap.ROUND);
        gridPaint.setStrokeWidth( 2);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(normalColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth( 2);


        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setDither(true);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeJoin(Paint.Join.ROUND);
        selectedPaint.setStrokeCap(Paint.Cap.ROUND);
        selectedPaint.setStrokeWidth( 2);

        linePath = new Path();
        arrowPath = new Path();

        setAccessibilityDelegate(null);
    }

    /**
     * EXACTLY uses the size from the spec, and UNSPECIFIED or any other mode uses fixSize.
     */
    public final int measureSize(int measureSpec, int fixSize) {
        int size;
        int mode = View.MeasureSpec.getMode(measureSpec);
        switch (mode) {
            case View.MeasureSpec.EXACTLY:
                size = View.MeasureSpec.getSize(measureSpec);
                break;
            case View.MeasureSpec.AT_MOST:
                size = View.MeasureSpec.getSize(measureSpec);
                size = Math.max(size, fixSize);
                break;
            case View.MeasureSpec.UNSPECIFIED:
            default:
                size = fixSize;
                break;
        }

        return size;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears every pending callback and message on the view's handler, which includes a
        // resetRunnable still waiting after an error.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //把网格初始点画出来
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                canvas.save();
                canvas.drawCircle(j * cellWidth + cellWidth / 2,
                        i * cellHeight + cellHeight / 2,
                        dotRadius,
                        gridPaint);
                canvas.restore();
            }
        }

        //绘制线
        linePath.rewind();//重置path
        // The path grows by one segment per cell and is stroked after each append, so the line
        // runs through the cells in pathCells order.
        final int size = pathCells.size();
        for (int i = 0; i < size; i++) {
            final Cell cell = pathCells.get(i);
            final int centerX = Cell.getColumn(cell) * cellWidth + cellWidth / 2;//返回第几列
            final int centerY = Cell.getRow(cell) * cellHeight + cellHeight / 2;//返回第几行

            if (i == 0) {
                linePath.moveTo(centerX, centerY);//绘制的起始点
            } else {
                linePath.lineTo(centerX, centerY);//绘制多条线
            }
            canvas.drawPath(linePath, linePaint);
        }

        //绘制箭头
        arrowPath.rewind();
        for (int i = 0; i < size; i++) {
            final Cell cell = pathCells.get(i);
            final int centerX = Cell.getColumn(cell) * cellWidth + cellWidth / 2;
            final int centerY = Cell.getRow(cell) * cellHeight + cellHeight / 2;

            //画线的定点
            circlePaint.setColor(Color.WHITE);
            // A white disc of dotRadius covers the grid outline and the line under each joined
            // cell before its inner dot is drawn.
            canvas.drawCircle(centerX, centerY, dotRadius, circlePaint);

            //画定点中间的圆
            circlePaint.setColor(normalColor);
            canvas.drawCircle(centerX, centerY, innerRadius, circlePaint);

            // Cells still at the default angle of -1 get no arrow. This always holds for the
            // newest cell, whose angle is set only when the next cell is added.
            if (Cell.getAngle(cell) < 0) {
                continue;
            }

            //画箭头
            arrowPath.rewind();
            // A small triangle pointing up with its tip arrowOffset above the centre; rotating the
            // canvas by the cell's angle about the centre turns it toward the next cell (0 up, 90
            // right, 180 down, 270 left).
            arrowPath.moveTo(centerX, centerY - arrowOffset);
            arrowPath.lineTo(centerX + arrowSize, centerY - arrowOffset + arrowSize);
            arrowPath.lineTo(centerX - arrowSize, centerY - arrowOffset + arrowSize);
            arrowPath.close();
            canvas.save();
            canvas.rotate(Cell.getAngle(cell), centerX, centerY);
            canvas.drawPath(arrowPath, circlePaint);
            canvas.restore();
        }
        //滑动完成绘制
        if (status == STATUS_SUCCESS) {
            // On success every selected cell is redrawn with a filled inner dot and a ring stroked
            // with selectedPaint.
            circlePaint.setColor(normalColor);

            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    if (selected[i][j]) {
                        canvas.save();
                        canvas.drawCircle(j * cellWidth + cellWidth / 2,
                                i * cellHeight + cellHeight / 2,
                                innerRadius,
                                circlePaint);

                        canvas.drawCircle(j * cellWidth + cellWidth / 2,
                                i * cellHeight + cellHeight / 2,
                                dotRadius,
                                selectedPaint);
                        canvas.restore();
                    }
                }
            }
        }

        //滑动错误
        if (status == STATUS_ERROR) {
            // In the error state each joined cell is redrawn in errorColor with its arrow, except
            // the last cell, which has no following cell.
            circlePaint.setColor(errorColor);
            for (int i = 0; i < size; i++) {
                final Cell cell = pathCells.get(i);
                if (selected[Cell.getRow(cell)][Cell.getColumn(cell)]) {
                    final int centerX = Cell.getColumn(cell) * cellWidth + cellWidth / 2;
                    final int centerY = Cell.getRow(cell) * cellHeight + cellHeight / 2;
                    canvas.drawCircle(centerX, centerY, innerRadius, circlePaint);
                    canvas.drawCircle(centerX, centerY, dotRadius, selectedPaint);
                    //不是最后一个点
                    if (i == size - 1) {
                        continue;
                    }
                    arrowPath.rewind();
                    arrowPath.moveTo(centerX, centerY - 58);
                    arrowPath.lineTo(centerX + 10, centerY - 48);
                    arrowPath.lineTo(centerX - 10, centerY - 48);
                    arrowPath.close();

                    canvas.save();
                    canvas.rotate(Cell.getAngle(cell), centerX, centerY);
                    canvas.drawPath(arrowPath, circlePaint);
                    canvas.restore();
                }

            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the smaller of the two sizes for both sides, which keeps the grid square so cells
        // are as wide as they are tall.
        int size = Math.min(measureSize(widthMeasureSpec, getSuggestedMinimumWidth()),
                measureSize(heightMeasureSpec, getSuggestedMinimumHeight()));
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // All sizes follow the width. For w = 900: cellWidth 300, hitSize 200, dotRadius 112,
        // innerRadius 40, arrowOffset 80, arrowSize 13.
        cellWidth = w / 3;//每个单元格的宽度
        cellHeight = h / 3;
        hitSize = cellWidth * 2 / 3;
        dotRadius = w / 8;
        innerRadius = w / 22;
        arrowOffset = innerRadius * 2;
        arrowSize = innerRadius / 3;
        Log.d("pattern_lock", "w:"+ w);
        Log.d("pattern_lock", "h:"+ h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during the error display cancels the delayed reset and clears the grid
                // at once, so the same touch can start a new pattern.
                if (status == STATUS_ERROR) {
                    getHandler().removeCallbacksAndMessages(null);
                    reset();
                    status = STATUS_IDLE;
                }

                // Only an idle view starts a pattern; after success the status stays SUCCESS and
                // touches are ignored until reset is called.
                if (status != STATUS_IDLE) {
                    break;
                }

                // Drawing starts only if the first touch lands inside a cell's hit zone; otherwise
                // the status stays IDLE and later moves are ignored.
                if (addCell(event.getX(), event.getY()) != null) {
                    status = STATUS_DRAWING;
                    linePaint.setColor(normalColor);
                    circlePaint.setColor(normalColor);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (status == STATUS_DRAWING) {
                    // Stored on every move, hit or not, so the host can draw the trailing line to
                    // the finger.
                    touchX = event.getX();
                    touchY = event.getY();
                    final Cell lastCell = addCell(event.getX(), event.getY());
                    if (lastCell != null) {
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Runs on every finger up, even when no cell was hit; an empty path then counts as
                // an error and the listener is called.
                finishPattern();
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is discarded without calling the listener.
                reset();
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }

        // Returning true for down and move keeps this view receiving the rest of the gesture.
        return true;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * 执行reset  这里会重新改变线 状态
     */
    public void reset() {
        pathCells.clear();
        //改变所有的单元格 为未选中状态
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                selected[i][j] = false;
            }
        }
        linePaint.setColor(normalColor);
        selectedPaint.setColor(normalColor);
        circlePaint.setColor(normalColor);
        // 0 is the value of STATUS_IDLE.
        status = 0;
        invalidate();
    }

    public final Cell cellAt(float x, float y) {
        int row = rowAt(y);
        if (row < 0) {
            return null;
        }
        int column = columnAt(x);//返回第几列
        if (column < 0) {
            return null;
        }
        // A cell already in the path yields null, so passing over it again adds nothing and each
        // cell appears at most once.
        if (selected[row][column]) {
            return null;
        }
        return new Cell(row, column);
    }

    public final Cell addCell(float x, float y) {
        Cell curCell = cellAt(x, y);
        if (curCell == null) {
            return null;
        }
        // A straight jump of two rows and/or two columns, with no one-step part, inserts the
        // skipped middle cell first. Last (0,0) and current (2,2) give dRow 2 and dCol 2, so (1,1)
        // is added before (2,2). Last (0,0) and current (2,1) leave (nRow, nCol) at the last cell,
        // which is already selected, so nothing is inserted.
        if (!pathCells.isEmpty()) {
            final Cell lastCell = pathCells.get(pathCells.size() - 1);
            int dRow = Cell.getRow(curCell) - Cell.getRow(lastCell);
            int dCol = Cell.getColumn(curCell) - Cell.getColumn(lastCell);

            int nRow = Cell.getRow(lastCell);
            int nCol = Cell.getColumn(lastCell);
            if (Math.abs(dRow) == 2 && Math.abs(dCol) != 1) {
                nRow = Cell.getRow(lastCell) + ((dRow > 0) ? 1 : -1);
            }

            if (Math.abs(dCol) == 2 && Math.abs(dRow) != 1) {
                nCol = Cell.getColumn(lastCell) + ((dCol > 0) ? 1 : -1);
            }

            //设置箭头角度
            float angle = getArrowAngle(dRow, dCol);
            // The previous cell's arrow points toward the new cell; an inserted middle cell lies
            // on the same line, so it copies that angle.
            lastCell.setAngle(angle);
            if (!selected[nRow][nCol]) {
                final Cell retCell = new Cell(nRow, nCol);
                retCell.setAngle(Cell.getAngle(lastCell));
                //跳过点
                selected[Cell.getRow(retCell)][Cell.getColumn(retCell)] = true;
                pathCells.add(retCell);
            }
        }
        //划过的点定为已选
        selected[Cell.getRow(curCell)][Cell.getColumn(curCell)] = true;
        pathCells.add(curCell);
        return curCell;
    }

    //返回第几列
    public final int columnAt(float x) {
        // Hit zones are open intervals centred in each column. With cellWidth 300 and hitSize 200,
        // startX is 50 and column 1 accepts 350 < x < 550, while x = 320 returns -1.
        int startX = (cellWidth - hitSize) / 2;
        for (int i = 0; i < 3; i++) {
            int left = startX + cellWidth * i;
            if (x > left && x < left + hitSize) {
                return i;
            }
        }
        return -1;
    }
    //返回第几行
    public final int rowAt(float y) {
        // Same test as columnAt, applied to rows with cellHeight.
        int startY = (cellHeight - hitSize) / 2;
        for (int i = 0; i < 3; i++) {
            int top = startY + cellHeight * i;
            if (y > top && y < top + hitSize) {
                return i;
            }
        }
        return -1;
    }

    public void setActionUpCallback(final OnActionUpListener onActionUpCallback) {
        actionUpListener = onActionUpCallback;
    }

    //手指抬起回调
    public interface OnActionUpListener {
        /**
         * pattern is the view's own selected array, not a copy; encodedPath is null when the
         * encrypted result fails its five-byte check.
         */
        void onActionUp(final int status, final boolean[][] pattern, byte[] encodedPath);
    }

    public final void finishPattern() {
        // Inserted middle cells count toward the four, so a drag from (0,0) to (0,2) alone already
        // records three cells.
        if (pathCells.size() >= 4) {//连4个点
            status = STATUS_SUCCESS;
            linePaint.setColor(normalColor);
            selectedPaint.setColor(normalColor);
            circlePaint.setColor(normalColor);
            actionUpListener.onActionUp(status, selected, getPatternCryptoValue());
        } else {
            status = STATUS_ERROR;
            linePaint.setColor(errorColor);
            selectedPaint.setColor(errorColor);
            circlePaint.setColor(errorColor);
            // The error paints are applied and the view redraws; resetRunnable then clears it
            // after one second unless a new ACTION_DOWN or detachment removes it first.
            actionUpListener.onActionUp(status, selected, getPatternCryptoValue());
            invalidate();
            //1秒后要重新置0
            getHandler().postDelayed(resetRunnable, 1000);
        }
    }

    /**
     * Posted by finishPattern after an error and removed by a new ACTION_DOWN or
     * onDetachedFromWindow.
     */
    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    public byte[] getPatternCryptoValue(){
        // Each cell becomes its digit from Cell.getValue, so the path (0,0), (0,1), (0,2), (1,2)
        // becomes "1236".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < pathCells.size(); i++) {
            sb.append(pathCells.get(i).getValue());
        }
        // The digit string's bytes and their length go to cryptoHelper.encrypt. The result is
        // returned without its first five bytes only when those bytes read "00000"; otherwise the
        // method returns null.
        byte[] key = cryptoHelper.encrypt(sb.toString().getBytes(), sb.toString().getBytes().length);
        byte[] flagBytes = Arrays.copyOfRange(key,0,5);
        if(flagBytes!=null && (new String(flagBytes)).equals("00000")){
            return Arrays.copyOfRange(key,5,key.length);
        }
        return null;
    }
    public byte[] getSourceData(){
        // Re-encrypts the current pathCells, decrypts the result and applies the same five-byte
        // "00000" check, returning the remaining bytes or null.
        byte[] key = getPatternCryptoValue();
        if(key!=null){
            byte[] sourceKey = cryptoHelper.decrypt(key,key.length);
            byte[] flagBytes = Arrays.copyOfRange(sourceKey,0,5);
            if(flagBytes!=null&& (new String(flagBytes)).equals("00000")){
                return Arrays.copyOfRange(sourceKey,5,sourceKey.length);
            }
        }
        return null;
    }

    public float getLastCellCenterX() {
        // Centre of the newest cell in view coordinates, or -1 when the path is empty, which
        // PatternLockView uses to skip the trailing line.
        if (!pathCells.isEmpty()) {
            return cellWidth * Cell.getColumn(pathCells.get(pathCells.size() - 1)) + cellWidth / 2;
        }
        return -1;
    }

    public float getLastCellCenterY() {
        if (!pathCells.isEmpty()) {
            return cellHeight * Cell.getRow(pathCells.get(pathCells.size() - 1)) + cellHeight / 2;
        }
        return -1;
    }
    //根据方向来判断角度
    public final float getArrowAngle(int dRow, int dCol) {
        //改变row
        if (dRow == 0) {//水平方向
            // Angles are degrees clockwise from straight up, matching canvas.rotate in onDraw.
            if (dCol > 0) {//由左向右
                return 90.0f;
            }

            if (dCol < 0) {//由右向左
                return 270.0f;
            }
        }

        //改变col
        if (dCol == 0) {//竖直方向
            if (dRow > 0) {
                return 180.0f;
            }

            if (dRow < 0) {
                return 0.0f;
            }
        }

        //dRow=1
        if (dRow == 1) {
            if (dCol == -2) {
                // Knight-style steps use the angle of the offset rounded to whole degrees: one row
                // down and two columns left points at 243.
                return 243.0f;
            }

            if (dCol == -1) {
                return 225.0f;
            }

            if (dCol == 1) {
                return 135.0f;
            }

            if (dCol == 2) {
                return 117.0f;
            }
        }
    //dRow=-1
        if (dRow == -1) {
            if (dCol == -2) {
                return 297.0f;
            }

            if (dCol == -1) {
                return 315.0f;
            }

            if (dCol == 1) {
                return 45.0f;
            }

            if (dCol == 2) {
                return 63.0f;
            }
        }
    //dRow=2
        if (dRow == 2) {
            if (dCol == -2) {
                return 225.0f;
            }

            if (dCol == -1) {
                return 207.0f;
            }

            if (dCol == 1) {
                return 153.0f;
            }

            if (dCol == 2) {
                return 135.0f;
            }
        }
    //dRow=-2
        if (dRow == -2) {
            if (dCol == -2) {
                return 315.0f;
            }

            if (dCol == -1) {
                return 333.0f;
            }

            if (dCol == 1) {
                return 27.0f;
            }

            if (dCol == 2) {
                return 45.0f;
            }
        }

        // Within -2..2 this is reached only when dRow and dCol are both zero; -1 means no arrow,
        // which onDraw skips.
        return -1.0f;
    }

    /**
     * A grid position plus the angle of the arrow drawn on it; the static getters read these
     * fields from the given cell.
     */
    public class Cell {
        public int row;
        public int column;
        /**
         * -1 means no arrow; addCell sets the angle when the next cell is joined.
         */
        public float angle = -1;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static int getRow(Cell cell) {
            return cell.row;
        }

        public static int getColumn(Cell cell) {
            return cell.column;
        }

        public static float getAngle(Cell cell) {
            return cell.angle;
        }

        public int getValue() {
            // Numbers cells 1 to 9 left to right, top to bottom: (0,0) is 1 and (2,2) is 9.
            return row * 3 + column + 1;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }
    }
}

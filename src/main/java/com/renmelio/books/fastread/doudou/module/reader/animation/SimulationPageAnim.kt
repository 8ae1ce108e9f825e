/*
 * Draws a page-curl turn between two rendered text pages. The touch point and a chosen screen
 * corner define two quadratic Bézier edges for the fold. Each frame draws the flat page outside
 * the curl, the page revealed beneath it, shadows along both curled edges, and the mirrored
 * underside of the lifted flap. setStartPoint, setDirection and setTouchPoint pick
 * mCornerX/mCornerY and pin touchY before drawing. drawPage snapshots both text pages into pooled
 * bitmaps once per direction, then computeBezierPoints fills the point fields that every later
 * draw step reads. startAnim scrolls the touch point to an off-screen or corner target, depending
 * on whether the turn is cancelled.
 */
package com.renmelio.books.fastread.doudou.module.reader.animation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Region
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.MotionEvent
import android.view.View

import com.tellefen.home.util.BitmapPool
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.ui.readercore.animation.PageAnimation.Direction
import com.selnerex.panda.ui.readercore.animation.PageAnimation.OnPageChangeListener
import com.renmelio.ksgb.fastread.doudou.ui.readercore.animation.HorizonPageAnim

/**
 * Context and listener are passed on with !!, so a null for either throws while the object is
 * being built.
 */
@SuppressLint("ViewConstructor")
class SimulationPageAnim(
    width: Int, height: Int, context: Context?, listener: OnPageChangeListener?
) : HorizonPageAnim(width, height, context!!, listener!!) {

    /**
     * Midpoint between the touch point and the corner; the fold line is the perpendicular bisector
     * through it, recomputed each frame in computeBezierPoints.
     */
    var mMiddleX = 0f
    var mMiddleY = 0f

    // 拖拽点对应的页脚
    private var mCornerX = 1 // 拖拽点对应的页脚
    /**
     * Like mCornerX, this holds only 0 or the screen size once calcCornerFromPoint has run, and
     * the two together name the corner being peeled.
     */
    private var mCornerY = 1
    /**
     * Set in drawBackPage and read by drawFolderShadow for its rotation, so drawBackPage must run
     * first in a frame.
     */
    var mDegrees = 0f
    /**
     * Distance from the touch point to the corner; drawBackPage uses a quarter of it as the back
     * shadow width.
     */
    var mTouchToCornerDis = 0f
    /**
     * True for the bottom-left (0, height) and top-right (width, 0) corners; it flips the gradient
     * choice and the offset signs in every shadow method.
     */
    var mIsRTandLB = false // 是否属于右上左下

    var mBackShadowColors: IntArray? = null
    var mFrontShadowColors: IntArray? = null
    /**
     * Each pair holds the same colors in opposite orientations; the LR/RL, VLR/VRL and HTB/HBT
     * variants are chosen by mIsRTandLB.
     */
    var mFolderShadowDrawableLR: GradientDrawable? = null
    var mFolderShadowDrawableRL: GradientDrawable? = null
    var mBackShadowDrawableLR: GradientDrawable? = null
    var mBackShadowDrawableRL: GradientDrawable? = null
    var mFrontShadowDrawableVLR: GradientDrawable? = null
    var mFrontShadowDrawableVRL: GradientDrawable? = null
    var mFrontShadowDrawableHTB: GradientDrawable? = null
    var mFrontShadowDrawableHBT: GradientDrawable? = null

    /**
     * Direction the bitmaps were last rendered for; null forces updateBitmaps to redraw both, and
     * reset and ACTION_DOWN set it back to null.
     */
    private var mLastDirection: Direction? = null

    /**
     * Full-view rectangle rebuilt in onSizeChanged; every clip step intersects with it.
     */
    private val mScreenPath = Path()

    // Bezier's start point 1
    var mBezierStart1: PointF = PointF()

    // Bezier's control point 1
    var mBezierControl1: PointF = PointF()

    // Bezier's vertex point 1
    var mBeziervertex1: PointF = PointF()

    // Bezier's end point 1
    var mBezierEnd1: PointF = PointF()

    // Bezier's start point 2
    var mBezierStart2: PointF = PointF()

    // Bezier's control point 2
    var mBezierControl2: PointF = PointF()

    // Bezier's vertex point 2
    var mBeziervertex2: PointF = PointF()

    // Bezier's end point 2
    var mBezierEnd2: PointF = PointF()

    /**
     * Row-major 3x3 values in the layout Matrix.setValues reads. drawFolderShadow overwrites slots
     * 0, 1, 3 and 4 with a reflection, while the translation slots stay 0 and the last slot stays
     * 1.
     */
    var mMatrixArray: FloatArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 1.0f)

    /**
     * Pool bitmaps sized to the screen are fetched on first access, which is the first
     * updateBitmaps call from drawPage.
     */
    private val mCurBitmapLazy = lazy {
        BitmapPool.obtainPrimaryBitmap(screenWidth, screenHeight)
    }

    private val curBitmap: Bitmap by mCurBitmapLazy

    private val mNextBitmapLazy = lazy {
        BitmapPool.obtainSecondaryBitmap(screenWidth, screenHeight)
    }

    private val nextBitmap: Bitmap by mNextBitmapLazy

    /**
     * One canvas is retargeted between the two bitmaps in updateBitmaps.
     */
    private val mBitmapCanvas = Canvas()

    /**
     * Outline of the curled region, rebuilt by drawPageClipped each frame and clipped against by
     * the later draw steps.
     */
    private val mCurPageClipPath = Path()

    /**
     * Scratch path shared by the folder, front and back drawing; each use resets it first.
     */
    private val mTempPath = Path()

    /**
     * Used as the length of the shadow strips so they still span the screen after rotation, e.g.
     * 1080x1920 gives about 2203.
     */
    private val mScreenDiagonal = Math.hypot(screenWidth.toDouble(), screenHeight.toDouble()).toFloat()

    var mPaint: Paint

    // The matrix for the fold
    var mMatrix: Matrix
    /**
     * Identity 4x5 color matrix (ones on the diagonal), so the mirrored flap keeps its colors.
     */
    var mColorMatrixFilter: ColorMatrixColorFilter

    init {
        mPaint = Paint()
        mPaint.setStyle(Paint.Style.FILL)
        initShadowDrawables()

        val cm = ColorMatrix()
        val array = floatArrayOf(
            1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f
        )
        cm.set(array)
        mColorMatrixFilter = ColorMatrixColorFilter(cm)
        mMatrix = Matrix()

        touchX = 0.01f
        touchY = 0.01f
    }

    /**
     * Clearing mLastDirection makes the next drawPage re-render both page bitmaps.
     */
    override fun reset() {
        super.reset()
        mLastDirection = null
    }

    /**
     * Step order matters: drawPageClipped rebuilds mCurPageClipPath, and drawBackPage sets
     * mDegrees, before drawFolderShadow uses them.
     */
    override fun drawPage(canvas: Canvas) {
        updateBitmaps()

        // For NEXT the current page lifts to reveal the next one. Otherwise the roles swap:
        // nextBitmap is the flat page and curBitmap shows underneath.
        when (direction) {
            Direction.NEXT -> {
                computeBezierPoints()
                // draw visiable bitmap
                drawPageClipped(canvas, curBitmap, mCurPageClipPath)
                // draw back page
                drawBackPage(canvas, nextBitmap)
                // draw front shadows
                drawFrontShadows(canvas)
                // draw folder
                drawFolderShadow(canvas, curBitmap)
            }
            else -> {
                computeBezierPoints()
                // draw visiable bitmap
                drawPageClipped(canvas, nextBitmap, mCurPageClipPath)
                // draw back page
                drawBackPage(canvas, curBitmap)
                // draw front shadows
                drawFrontShadows(canvas)
                // draw folder
                drawFolderShadow(canvas, nextBitmap)
            }
        }
    }

    override fun updateVisibility() {
        // A cancelled turn leaves the current text page showing; a completed one shows the next
        // page view.
        if (isCancel()) {
            curTextPage.visibility = View.VISIBLE
            nextTextPage.visibility = View.INVISIBLE
        } else {
            curTextPage.visibility = View.INVISIBLE
            nextTextPage.visibility = View.VISIBLE
        }
    }

    //计算cornerX,cornerY的位置
    private fun calcCornerFromPoint(x: Float, y: Float) {
        // Picks the nearer horizontal and vertical edge, e.g. width 1080: x=300 ≤ 540 gives 0,
        // x=800 gives 1080.
        mCornerX = if (x <= (screenWidth shr 1)) 0 else screenWidth
        mCornerY = if (y <= (screenHeight shr 1)) 0 else screenHeight
        mIsRTandLB = mCornerX == 0 && mCornerY == screenHeight || mCornerX == screenWidth && mCornerY == 0
    }

    override fun getDirection(): Direction = super.getDirection()

    //计算翻页贝塞尔曲线的各个值
    private fun computeBezierPoints() {
        // control1 is where the perpendicular bisector of touch→corner meets the row y = cornerY,
        // and control2 where it meets the column x = cornerX. Example: corner (1080,1920), touch
        // (880,1720) gives middle (980,1820), control1.x = 980 − 100·100/100 = 880 and control2.y
        // = 1720.
        mMiddleX = (touchX + mCornerX) / 2
        mMiddleY = (touchY + mCornerY) / 2
        mBezierControl1.x = mMiddleX - (mCornerY - mMiddleY) * (mCornerY - mMiddleY) / (mCornerX - mMiddleX)
        mBezierControl1.y = mCornerY.toFloat()
        mBezierControl2.x = mCornerX.toFloat()
        // When cornerY equals middleY, 0.1f replaces the zero divisor.
        mBezierControl2.y = (if (mCornerY - mMiddleY == 0f) mMiddleY - (mCornerX - mMiddleX) * (mCornerX - mMiddleX) / 0.1f else mMiddleY - (mCornerX - mMiddleX) * (mCornerX - mMiddleX) / (mCornerY - mMiddleY))
        // start1 sits half the corner-to-control1 distance beyond control1, away from the corner;
        // in the example above, 880 − 200/2 = 780.
        mBezierStart1.x = mBezierControl1.x - (mCornerX - mBezierControl1.x) / 2
        mBezierStart1.y = mCornerY.toFloat()

        // 当mBezierStart1.x < 0或者mBezierStart1.x > screenWidth时
        // 如果继续翻页，会出现BUG故在此限制
        if (touchX > 0 && touchX < screenWidth) {
            if (mBezierStart1.x < 0 || mBezierStart1.x > screenWidth) {
                if (mBezierStart1.x < 0) mBezierStart1.x = screenWidth - mBezierStart1.x
                val f1 = Math.abs(mCornerX - touchX)
                val f2 = screenWidth * f1 / mBezierStart1.x
                touchX = Math.abs(mCornerX - f2)
                val f3 = Math.abs(mCornerX - touchX) * Math.abs(mCornerY - touchY) / f1
                touchY = Math.abs(mCornerY - f3)

                mMiddleX = (touchX + mCornerX) / 2
                mMiddleY = (touchY + mCornerY) / 2
                mBezierControl1.x = mMiddleX - (mCornerY - mMiddleY) * (mCornerY - mMiddleY) / (mCornerX - mMiddleX)
                mBezierControl1.y = mCornerY.toFloat()
                mBezierControl2.x = mCornerX.toFloat()
                mBezierControl2.y = (if (mCornerY - mMiddleY == 0f) mMiddleY - (mCornerX - mMiddleX) * (mCornerX - mMiddleX) / 0.1f else mMiddleY - (mCornerX - mMiddleX) * (mCornerX - mMiddleX) / (mCornerY - mMiddleY))
                mBezierStart1.x = mBezierControl1.x - (mCornerX - mBezierControl1.x) / 2
            }
        }
        // start2 mirrors start1 on the corner column; in the example, 1720 − (1920 − 1720)/2 =
        // 1620.
        mBezierStart2.x = mCornerX.toFloat()
        mBezierStart2.y = mBezierControl2.y - (mCornerY - mBezierControl2.y) / 2
        mTouchToCornerDis = Math.hypot((touchX - mCornerX).toDouble(), (touchY - mCornerY).toDouble()).toFloat()
        // end1 and end2 are where the lines touch→control1 and touch→control2 cross the line
        // start1→start2.
        mBezierEnd1 = computeIntersection(PointF(touchX, touchY), mBezierControl1, mBezierStart1, mBezierStart2)
        mBezierEnd2 = computeIntersection(PointF(touchX, touchY), mBezierControl2, mBezierStart1, mBezierStart2)
        // Each vertex is the curve point at t = 1/2, (start + 2·control + end) / 4, which the
        // folder and back-page polygons use.
        mBeziervertex1.x = (mBezierStart1.x + 2 * mBezierControl1.x + mBezierEnd1.x) / 4
        mBeziervertex1.y = (2 * mBezierControl1.y + mBezierStart1.y + mBezierEnd1.y) / 4
        mBeziervertex2.x = (mBezierStart2.x + 2 * mBezierControl2.x + mBezierEnd2.x) / 4
        mBeziervertex2.y = (2 * mBezierControl2.y + mBezierStart2.y + mBezierEnd2.y) / 4
    }

    /**
     * All eight gradients are linear; each pair differs only in orientation.
     */
    private fun initShadowDrawables() {
        val mFolderShadowColors = intArrayOf(0x333333, -0x4FCCCCCD)
        mFolderShadowDrawableRL = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, mFolderShadowColors)
        mFolderShadowDrawableRL!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        mFolderShadowDrawableLR = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, mFolderShadowColors)
        mFolderShadowDrawableLR!!.gradientType = GradientDrawable.LINEAR_GRADIENT

        mBackShadowColors = intArrayOf(-0xEEEEEF, 0x111111)
        mBackShadowDrawableRL = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, mBackShadowColors)
        mBackShadowDrawableRL!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        mBackShadowDrawableLR = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, mBackShadowColors)
        mBackShadowDrawableLR!!.gradientType = GradientDrawable.LINEAR_GRADIENT

        mFrontShadowColors = intArrayOf(-0x7FEEEEEF, 0x111111)
        mFrontShadowDrawableVLR = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, mFrontShadowColors)
        mFrontShadowDrawableVLR!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        mFrontShadowDrawableVRL = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, mFrontShadowColors)
        mFrontShadowDrawableVRL!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        mFrontShadowDrawableHTB = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mFrontShadowColors)
        mFrontShadowDrawableHTB!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        mFrontShadowDrawableHBT = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, mFrontShadowColors)
        mFrontShadowDrawableHBT!!.gradientType = GradientDrawable.LINEAR_GRADIENT
    }

    //更新bitmap的数据
    private fun updateBitmaps() {
        // Repeated frames with the same direction reuse the existing snapshots; only a direction
        // change or a cleared mLastDirection redraws them.
        val curDirection = direction
        if (mLastDirection == curDirection) {
            return
        }

        mLastDirection = curDirection

        mBitmapCanvas.setBitmap(curBitmap)
        // Mode.CLEAR wipes the bitmap to transparent so nothing from the previous snapshot shows
        // through the new page view.
        mBitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR)
        curTextPage.draw(mBitmapCanvas)

        mBitmapCanvas.setBitmap(nextBitmap)
        mBitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR)
        nextTextPage.draw(mBitmapCanvas)
    }

    // 绘制翻起页背面
    private fun drawFolderShadow(canvas: Canvas, bitmap: Bitmap) {
        // For each edge, the sum of start and control is truncated to Int and integer-divided by
        // 2, then the distance to the control point is taken. The smaller value f3 is the folder
        // shadow width.
        val f1 = Math.abs((mBezierStart1.x + mBezierControl1.x).toInt() / 2 - mBezierControl1.x)
        val f2 = Math.abs((mBezierStart2.y + mBezierControl2.y).toInt() / 2 - mBezierControl2.y)
        val f3 = Math.min(f1, f2)

        // Polygon from vertex2, vertex1, end1, touch and end2: the visible underside of the lifted
        // flap.
        mTempPath.reset()
        mTempPath.moveTo(mBeziervertex2.x, mBeziervertex2.y)
        mTempPath.lineTo(mBeziervertex1.x, mBeziervertex1.y)
        mTempPath.lineTo(mBezierEnd1.x, mBezierEnd1.y)
        mTempPath.lineTo(touchX, touchY)
        mTempPath.lineTo(mBezierEnd2.x, mBezierEnd2.y)
        mTempPath.close()

        val leftX: Int
        val rightX: Int
        var currentShadow: GradientDrawable?
        if (mIsRTandLB) {
            // The strip runs from start1 to f3 plus one pixel on the far side: rightward for RT/LB
            // corners, leftward otherwise.
            leftX = (mBezierStart1.x - 1).toInt()
            rightX = (mBezierStart1.x + f3 + 1).toInt()
            currentShadow = mFolderShadowDrawableLR
        } else {
            leftX = (mBezierStart1.x - f3 - 1).toInt()
            rightX = (mBezierStart1.x + 1).toInt()
            currentShadow = mFolderShadowDrawableRL
        }

        canvas.save()
        // A failing clipPath is swallowed, and drawing continues with whatever clips were already
        // applied.
        try {
            canvas.clipPath(mCurPageClipPath)
            canvas.clipPath(mScreenPath)
            canvas.clipPath(mTempPath)
        } catch (ignored: Exception) {
        }

        // draw bitmap
        mPaint.colorFilter = mColorMatrixFilter
        // (f8, f9) is the unit vector from control1 toward the fold direction (cornerX −
        // control1.x, control2.y − cornerY). Slots 0, 1, 3 and 4 form the reflection across that
        // line. Example: direction (200, −200) gives [0]=0 and [1]=[3]=−1, swapping and negating
        // the axes.
        val dis = Math.hypot(mCornerX.toDouble() - mBezierControl1.x, mBezierControl2.y.toDouble() - mCornerY).toFloat()
        val f8 = (mCornerX - mBezierControl1.x) / dis
        val f9 = (mBezierControl2.y - mCornerY) / dis
        mMatrixArray[0] = 1 - 2 * f9 * f9
        mMatrixArray[1] = 2 * f8 * f9
        mMatrixArray[3] = mMatrixArray[1]
        mMatrixArray[4] = 1 - 2 * f8 * f8
        mMatrix.reset()
        mMatrix.setValues(mMatrixArray)
        // Pre- and post-translation move the reflection axis so it passes through control1 rather
        // than the origin.
        mMatrix.preTranslate(-mBezierControl1.x, -mBezierControl1.y)
        mMatrix.postTranslate(mBezierControl1.x, mBezierControl1.y)
        canvas.drawBitmap(bitmap, mMatrix, mPaint)
        // draw mask
        canvas.drawColor(0x11000000)
        // Resets the shared paint so its filter does not carry into later draws.
        mPaint.colorFilter = null

        // draw shadow
        canvas.rotate(mDegrees, mBezierStart1.x, mBezierStart1.y)
        currentShadow!!.setBounds(leftX, mBezierStart1.y.toInt(), rightX, (mBezierStart1.y + mScreenDiagonal).toInt())
        currentShadow.draw(canvas)
        canvas.restore()
    }

    private fun drawPageClipped(canvas: Canvas, bitmap: Bitmap?, path: Path) {
        // A null bitmap returns before the path is rebuilt, leaving mCurPageClipPath with its
        // previous shape.
        if (bitmap == null) {
            return
        }

        // Traces the curled region: start1, curve to end1, touch, end2, curve to start2, then the
        // corner. The bitmap is drawn everywhere outside it.
        path.reset()
        path.moveTo(mBezierStart1.x, mBezierStart1.y)
        path.quadTo(mBezierControl1.x, mBezierControl1.y, mBezierEnd1.x, mBezierEnd1.y)
        path.lineTo(touchX, touchY)
        path.lineTo(mBezierEnd2.x, mBezierEnd2.y)
        path.quadTo(mBezierControl2.x, mBezierControl2.y, mBezierStart2.x, mBezierStart2.y)
        path.lineTo(mCornerX.toFloat(), mCornerY.toFloat())
        path.close()
        try {
            canvas.save()
            // API 26+ uses clipOutPath; older versions get the same exclusion through
            // Region.Op.DIFFERENCE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(path)
            } else {
                canvas.clipPath(path, Region.Op.DIFFERENCE)
            }
            canvas.clipPath(mScreenPath)
            // draw 1st Bitmap
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            canvas.restore()
        } catch (e: Exception) {
            // Clip or draw failures are logged, but canvas.restore is skipped on that path.
            LogUtils.loge("error", e)
        }
    }

    // 绘制翻起页的阴影
    fun drawFrontShadows(canvas: Canvas) {
        // f4 is π/4 minus the angle of the line from control1 to touch, with the y sign flipped by
        // mIsRTandLB. (f2, f3) is the point 35.35 units from touch along that angle, shared by
        // both shadow polygons.
        var f4 = if (mIsRTandLB) (Math.PI / 4 - Math.atan2(mBezierControl1.y.toDouble() - touchY, touchX.toDouble() - mBezierControl1.x)) else (Math.PI / 4 - Math.atan2(touchY.toDouble() - mBezierControl1.y, touchX.toDouble() - mBezierControl1.x))
        var offset = 35.35
        val d14 = offset * Math.cos(f4)
        val d15 = offset * Math.sin(f4)
        var f2 = (touchX + d14).toFloat()
        var f3 = if (mIsRTandLB) (touchY + d15).toFloat() else (touchY - d15).toFloat()
        mTempPath.reset()
        mTempPath.moveTo(f2, f3)
        mTempPath.lineTo(touchX, touchY)
        mTempPath.lineTo(mBezierControl1.x, mBezierControl1.y)
        mTempPath.lineTo(mBezierStart1.x, mBezierStart1.y)
        mTempPath.close()
        var degree: Float
        val left: Int
        val right: Int
        var currentShadow: GradientDrawable?
        if (mIsRTandLB) {
            left = mBezierControl1.x.toInt()
            right = mBezierControl1.x.toInt() + 25
            currentShadow = mFrontShadowDrawableVLR
        } else {
            left = (mBezierControl1.x - 25).toInt()
            right = mBezierControl1.x.toInt() + 1
            currentShadow = mFrontShadowDrawableVRL
        }

        canvas.save()
        // Restricts the strip to outside the curl, inside the screen and inside the wedge polygon.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(mCurPageClipPath)
            } else {
                canvas.clipPath(mCurPageClipPath, Region.Op.DIFFERENCE)
            }
            canvas.clipPath(mScreenPath)
            canvas.clipPath(mTempPath)
        } catch (ignored: Exception) {
        }

        // atan2(dx, −dy) gives the angle of touch→control1 from vertical, so the rotated strip
        // lies along that edge.
        degree = Math.toDegrees(Math.atan2((touchX - mBezierControl1.x).toDouble(), mBezierControl1.y.toDouble() - touchY)).toFloat()
        canvas.rotate(degree, mBezierControl1.x, mBezierControl1.y)

        // Before rotation, the strip runs one screen diagonal upward from control1.y.
        currentShadow!!.setBounds(left, (mBezierControl1.y - mScreenDiagonal).toInt(), right, mBezierControl1.y.toInt())
        currentShadow.draw(canvas)
        canvas.restore()

        // Second wedge along the touch→control2 edge, using horizontal gradients instead of
        // vertical ones.
        mTempPath.reset()
        mTempPath.moveTo(f2, f3)
        mTempPath.lineTo(touchX, touchY)
        mTempPath.lineTo(mBezierControl2.x, mBezierControl2.y)
        mTempPath.lineTo(mBezierStart2.x, mBezierStart2.y)
        mTempPath.close()

        var top: Int
        var bottom: Int
        if (mIsRTandLB) {
            top = mBezierControl2.y.toInt()
            bottom = (mBezierControl2.y + 25).toInt()
            currentShadow = mFrontShadowDrawableHTB
        } else {
            top = (mBezierControl2.y - 25).toInt()
            bottom = (mBezierControl2.y + 1).toInt()
            currentShadow = mFrontShadowDrawableHBT
        }
        canvas.save()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(mCurPageClipPath)
            } else {
                canvas.clipPath(mCurPageClipPath, Region.Op.DIFFERENCE)
            }
            canvas.clipPath(mScreenPath)
            canvas.clipPath(mTempPath)
        } catch (ignored: Exception) {
        }

        degree = Math.toDegrees(Math.atan2((mBezierControl2.y - touchY).toDouble(), mBezierControl2.x.toDouble() - touchX)).toFloat()
        canvas.rotate(degree, mBezierControl2.x, mBezierControl2.y)
        // If control2 lies above the screen, its y is shifted down by a further screenHeight. hmg
        // is then its distance from the origin, and when it exceeds the diagonal the strip is
        // offset left by hmg.
        var temp = mBezierControl2.y
        if (mBezierControl2.y < 0) temp = mBezierControl2.y - screenHeight
        val hmg = Math.hypot(mBezierControl2.x.toDouble(), temp.toDouble()).toInt()

        if (hmg.toFloat() > mScreenDiagonal) {
            currentShadow?.setBounds(((mBezierControl2.x - 25).toInt() - hmg), top, ((mBezierControl2.x + mScreenDiagonal).toInt() - hmg), bottom)
        } else {
            currentShadow!!.setBounds((mBezierControl2.x - mScreenDiagonal).toInt(), top, mBezierControl2.x.toInt(), bottom)
        }
        currentShadow!!.draw(canvas)
        canvas.restore()
    }

    // 绘制翻起后露出的下一页及其阴影
    private fun drawBackPage(canvas: Canvas, bitmap: Bitmap) {
        // Region between the curve midpoints and the corner: start1, vertex1, vertex2, start2,
        // corner. Within the curl clip this is where the revealed page shows.
        mTempPath.reset()
        mTempPath.moveTo(mBezierStart1.x, mBezierStart1.y)
        mTempPath.lineTo(mBeziervertex1.x, mBeziervertex1.y)
        mTempPath.lineTo(mBeziervertex2.x, mBeziervertex2.y)
        mTempPath.lineTo(mBezierStart2.x, mBezierStart2.y)
        mTempPath.lineTo(mCornerX.toFloat(), mCornerY.toFloat())
        mTempPath.close()
        // atan2(control1.x − cornerX, control2.y − cornerY) in degrees, e.g. (−200, −200) gives
        // −135; it is stored for drawFolderShadow.
        mDegrees = Math.toDegrees(Math.atan2((mBezierControl1.x - mCornerX).toDouble(), mBezierControl2.y.toDouble() - mCornerY)).toFloat()

        val left: Int
        val right: Int
        var currentShadow: GradientDrawable?
        if (mIsRTandLB) { // 左下及右上
            left = mBezierStart1.x.toInt()
            // Back shadow width is a quarter of mTouchToCornerDis, e.g. 282.8 gives about 70 px.
            right = (mBezierStart1.x + mTouchToCornerDis / 4).toInt()
            currentShadow = mBackShadowDrawableLR
        } else {
            left = (mBezierStart1.x - mTouchToCornerDis / 4).toInt()
            right = mBezierStart1.x.toInt()
            currentShadow = mBackShadowDrawableRL
        }
        canvas.save()
        try {
            canvas.clipPath(mCurPageClipPath)
            canvas.clipPath(mScreenPath)
            canvas.clipPath(mTempPath)
        } catch (ignored: Exception) {
        }

        // The page is drawn unrotated inside the clip; only the shadow after it uses the rotated
        // canvas.
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        canvas.rotate(mDegrees, mBezierStart1.x, mBezierStart1.y)
        currentShadow!!.setBounds(left, mBezierStart1.y.toInt(), right, (mBezierStart1.y + mScreenDiagonal).toInt())
        currentShadow.draw(canvas)
        canvas.restore()
    }

    /**
     * 求解直线P1P2和直线P3P4的交点坐标
     */
    fun computeIntersection(P1: PointF, P2: PointF, P3: PointF, P4: PointF): PointF {
        // f1 and f2 are the slope and intercept of P1P2, and f3 is the slope of P3P4; x = (b2 −
        // f2) / (f1 − f3). Example: P1(0,0), P2(2,2), P3(0,2), P4(2,0) give slopes 1 and −1,
        // intercepts 0 and 2, so the point is (1,1).
        val point = PointF()
        val f1 = (P2.y - P1.y) / (P2.x - P1.x)
        val f2 = (P1.y * P2.x - P2.y * P1.x) / (P2.x - P1.x)
        val f3 = (P4.y - P3.y) / (P4.x - P3.x)
        val f4 = ((P3.y * P4.x - P4.y * P3.x) / (P4.x - P3.x) - f2) / (f1 - f3)
        point.x = f4
        point.y = f1 * f4 + f2
        return point
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // A new gesture clears the snapshot marker so the first frame re-renders both pages.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            mLastDirection = null
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilt from the new size so every clip matches the current view bounds.
        mScreenPath.reset()
        mScreenPath.moveTo(0f, 0f)
        mScreenPath.lineTo(w.toFloat(), 0f)
        mScreenPath.lineTo(w.toFloat(), h.toFloat())
        mScreenPath.lineTo(0f, h.toFloat())
        mScreenPath.close()
    }

    override fun setDirection(direction: Direction) {
        super.setDirection(direction)
        // PRE pins touchY to the bottom. A start in the left half is mirrored, so the corner is
        // bottom-right, except a start exactly at screenWidth / 2, which yields bottom-left.
        if (direction == Direction.PRE) {
            touchY = screenHeight.toFloat()
        }
        when (direction) {
            Direction.PRE -> {
                // 上一页滑动不出现对角
                if (screenWidth / 2 > startX) {
                    calcCornerFromPoint(screenWidth - startX, screenHeight.toFloat())
                } else {
                    calcCornerFromPoint(startX, screenHeight.toFloat())
                }
            }
            Direction.NEXT -> {
                // NEXT mirrors a left-half start the same way, but keeps startY, so it can pick a
                // top or bottom corner.
                if (startX > screenWidth / 2) {
                    calcCornerFromPoint(startX, startY)
                } else {
                    // 向左滑动不出现对角
                    calcCornerFromPoint(screenWidth.toFloat() - startX, startY)
                }
            }
            else -> {
            }
        }
    }

    override fun setStartPoint(x: Float, y: Float) {
        super.setStartPoint(x, y)
        // The corner is set at once here; setDirection may replace it once the direction is known.
        calcCornerFromPoint(x, y)
    }

    override fun setTouchPoint(x: Float, y: Float) {
        super.setTouchPoint(x, y)
        // Height 1920: a NEXT start at y = 700 is first pinned to 1920, then the next check sets
        // it to 1. A start at y = 1000 stays at 1920.
        if (startY > screenHeight / 3 && startY < screenHeight * 2 / 3 || direction == Direction.PRE) { // 上下翻页不出现对角
            touchY = screenHeight.toFloat()
        }
        if (startY > screenHeight / 3 && startY < screenHeight / 2 && direction == Direction.NEXT) {
            touchY = 1f
        }
    }

    override fun startAnim(duration: Int) {
        // Targets (touch + d): a cancel ends at x = width for NEXT with a right corner, at −width
        // for other directions, and at 0 otherwise. A completed NEXT with a right corner ends at
        // −width, otherwise at 2·width. y ends at screenHeight for a bottom corner, else at 0 when
        // cancelled or 1 when completed.
        super.startAnim(duration)
        var dx: Int
        val dy: Float
        if (isCancel()) {
            dx = if (mCornerX > 0 && direction == Direction.NEXT) {
                (screenWidth - touchX).toInt()
            } else {
                (-touchX).toInt()
            }
            if (direction != Direction.NEXT) {
                dx = (-(screenWidth + touchX)).toInt()
            }
            dy = if (mCornerY > 0) {
                screenHeight - touchY
            } else {
                -touchY
            }
        } else {
            dx = if (mCornerX > 0 && direction == Direction.NEXT) {
                (-(screenWidth + touchX)).toInt()
            } else {
                (screenWidth - touchX + screenWidth).toInt()
            }
            dy = if (mCornerY > 0) {
                screenHeight.toFloat() - touchY
            } else {
                (1 - touchY)
            }
        }

        // Start coordinates and dy are truncated to Int before scrolling.
        mScroller.startScroll(touchX.toInt(), touchY.toInt(), dx, dy.toInt(), duration)
    }

    companion object
}

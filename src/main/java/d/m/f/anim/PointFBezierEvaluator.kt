/*
 * Evaluates a cubic Bezier on each axis as (1-t)^3·start + 3(1-t)^2·t·pointF1 + 3(1-t)·t^2·pointF2
 * + t^3·end, returning a new PointF on each call. At t = 0.5 the four weights are 0.125, 0.375,
 * 0.375 and 0.125.
 */
package d.m.f.anim

import android.animation.TypeEvaluator
import android.graphics.PointF

/**
 * Cubic Bezier interpolation from start to end through two control points.
 */
class PointFBezierEvaluator(private val pointF1: PointF, private val pointF2: PointF) :
    TypeEvaluator<PointF> {
    override fun evaluate(t: Float, startValue: PointF, endValue: PointF): PointF {
        val oneMinusT = 1 - t
        val point = PointF()

        val x = oneMinusT * oneMinusT * oneMinusT * startValue.x +
                3 * oneMinusT * oneMinusT * t * pointF1.x +
                3 * oneMinusT * t * t * pointF2.x +
                t * t * t * endValue.x
        val y = oneMinusT * oneMinusT * oneMinusT * startValue.y +
                3 * oneMinusT * oneMinusT * t * pointF1.y +
                3 * oneMinusT * t * t * pointF2.y +
                t * t * t * endValue.y
        point.x = x
        point.y = y
        return point
    }
}

/*
 * Computes points on a cubic Bezier curve for property animations, using the animator's start and
 * end values as endpoints and the two constructor points as fixed control points.
 */
package com.garvetra.app_brand.recordview;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        // For fraction 0.5, timeLeft is 0.5 and the four weights are 0.125, 0.375, 0.375 and
        // 0.125, which sum to 1.
        float timeLeft = 1.0f - fraction;

        // A new PointF is built on every call, so each returned value is separate from earlier
        // ones.
        PointF point = new PointF();//结果
        point.x = timeLeft * timeLeft * timeLeft * (startValue.x) //第一个xy
                + 3 * timeLeft * timeLeft * fraction * (pointF1.x)//第二个xy
                + 3 * timeLeft * fraction * fraction * (pointF2.x) //第三个xy
                + fraction * fraction * fraction * (endValue.x);//第四个xy

        point.y = timeLeft * timeLeft * timeLeft * (startValue.y) //第一个xy
                + 3 * timeLeft * timeLeft * fraction * (pointF1.y)//第二个xy
                + 3 * timeLeft * fraction * fraction * (pointF2.y) //第三个xy
                + fraction * fraction * fraction * (endValue.y);//第四个xy
        return point;
    }
}

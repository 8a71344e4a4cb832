/*
 * Interpolates a PointF along a cubic Bézier curve from startValue to endValue. The two
 * constructor points act as control points, so an animator can move a view along a curved path.
 */
package com.jalnolio.app.view.activity.zhibou.zhibou.liwu;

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
    public PointF evaluate(float time, PointF startValue, PointF endValue) {

        // The weights f³, 3f²t, 3ft² and t³, with f = 1 − t, always add up to 1. At t = 0 the
        // result is the start point and at t = 1 it is the end point. At t = 0.5 the weights are
        // 0.125, 0.375, 0.375 and 0.125.
        float f = 1 - time;
        // Each call allocates a new PointF, so earlier results are never changed by later frames.
        PointF pointF = new PointF();//结果
        pointF.x = f * f * f *(startValue.x)
                + 3 * f * f * time * (pointF1.x)
                + 3 * f * time * time *(pointF2.x)
                + time * time * time * (endValue.x);//x方向

        pointF.y = f * f * f *(startValue.y)
                + 3 * f * f * time * (pointF1.y)
                + 3 * f * time * time *(pointF2.y)
                + time * time * time * (endValue.y);//y方向

        return pointF;
    }

}

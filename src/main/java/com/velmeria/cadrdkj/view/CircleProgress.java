/*
 * Custom view that draws a full light-grey ring and, over it, a rounded arc in the primary colour
 * whose sweep is the progress ratio. setProgress stores the value and invalidates, and onDraw
 * sizes the stroke from the view's current bounds on every pass.
 */
package com.velmeria.cadrdkj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velmeria.cadrdkj.R;

/**
 * A ring with an arc from the top, clockwise, covering the ratio set by setProgress (0..1).
 */
public class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, so a 120 by 120 view gets a 10 px ring;
        // insetting the oval by the stroke keeps the ring inside the view's bounds.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        // Angle -90 is twelve o'clock, so a progress of 0.25 sweeps 90 degrees to three o'clock.
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
    }
}

// Stand-in for speedviewlib's SpeedView (com.github.anastr:speedviewlib): a half-circle gauge of coloured sections with a needle.
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;

import java.util.ArrayList;
import java.util.List;

public class SpeedView extends View {
    private final List<Section> sections = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minSpeed = 0f, maxSpeed = 100f, speed;
    private ValueAnimator animator;

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sections.add(new Section(0f, 1f, Color.GRAY, 30f));
    }

    public void clearSections() {
        sections.clear();
        invalidate();
    }

    public void addSections(List<Section> more) {
        sections.addAll(more);
        invalidate();
    }

    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
        invalidate();
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    public void setSpeedAt(float speed) {
        if (animator != null) animator.cancel();
        this.speed = Math.max(minSpeed, Math.min(maxSpeed, speed));
        invalidate();
    }

    public void speedTo(float target, long duration) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(speed, Math.max(minSpeed, Math.min(maxSpeed, target)));
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            speed = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth() / 2f, getHeight()) - 8f;
        if (r <= 0) return;
        float cx = getWidth() / 2f, cy = getHeight() - 8f;
        RectF arc = new RectF(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        for (Section s : sections) {
            paint.setColor(s.color);
            paint.setStrokeWidth(Math.min(s.width, r / 2f));
            canvas.drawArc(arc, 180f + 180f * s.startOffset, 180f * (s.endOffset - s.startOffset), false, paint);
        }
        double angle = Math.PI * (1 + (maxSpeed > minSpeed ? (speed - minSpeed) / (maxSpeed - minSpeed) : 0));
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(6f);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * r * 0.8), cy + (float) (Math.sin(angle) * r * 0.8), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 4f);
        canvas.drawText(String.valueOf(Math.round(speed)), cx, cy - r / 3f, paint);
    }
}

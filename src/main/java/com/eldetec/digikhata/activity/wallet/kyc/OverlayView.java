/*
 * Renders the same scanning frame as NtnOverLay: red L-shaped corners, a dashed red border, and a
 * green line sweeping downward every two seconds. Its own static rectangle and canvas are shared
 * by all OverlayView instances and are read from outside through getRect and getCanvas. The posted
 * task and onDraw both size the frame as a 1000x1000 square centered on the view, so whichever
 * runs first gives the same result for the same view size.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class OverlayView extends View {

    private Paint paint;
    private static Rect rect;
    private Paint transparentPaint;
    private Paint dottedPaint;
    private static Canvas canvas;
    private Paint scanLinePaint;
    private ValueAnimator scanLineAnimator;
    private float scanLineY;
    private boolean isVisible = true;
    private Handler handler;

    public OverlayView(Context context) {
        super(context);
        init();
    }

    public OverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Clearing the static rectangle here means that constructing any OverlayView forces the
        // frame to be resized to the newest view's dimensions.
        rect = null;
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);


        transparentPaint = new Paint();
        transparentPaint.setColor(Color.TRANSPARENT);
        transparentPaint.setStyle(Paint.Style.FILL);


        dottedPaint = new Paint();
        dottedPaint.setColor(Color.RED);
        dottedPaint.setStyle(Paint.Style.STROKE);
        dottedPaint.setStrokeWidth(5);
        dottedPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));


        scanLinePaint = new Paint();
        scanLinePaint.setColor(Color.GREEN);
        scanLinePaint.setStyle(Paint.Style.STROKE);
        scanLinePaint.setStrokeWidth(5);
        handler=new Handler();


        // Deferred with post so the size is read later rather than in the constructor, where it is
        // still 0. startScanAnimation then relies on the rectangle this block guarantees.
        post(new Runnable() {
            @Override
            public void run() {

                if (rect == null) {

                    int left = (getWidth() / 2) - 500;
                    int top = (getHeight() / 2) - 500;
                    int right = (getWidth() / 2) + 500;
                    int bottom = (getHeight() / 2) + 500;
                    rect = new Rect(left, top, right, bottom);

                }
                startScanAnimation();

            }
        });
    }

    private void startBlinking() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                isVisible = !isVisible; // Toggle visibility state
                invalidate(); // Trigger redraw
                startBlinking(); // Repeat the blinking


            }
        },500);


    }

    private void startScanAnimation() {
        if (rect == null) return;
        // The sweep range is fixed when the animator is built, so a later replacement of the
        // static rectangle does not move it. Over the 1000 px square range the line advances 500
        // px per second.
        scanLineAnimator = ValueAnimator.ofFloat(rect.top, rect.bottom);
        scanLineAnimator.setDuration(2000);
        scanLineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanLineAnimator.setRepeatMode(ValueAnimator.RESTART);
        scanLineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scanLineY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        scanLineAnimator.start();
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted is false only after a cancel from onDetachedFromWindow, so this resumes the
        // sweep from the start of its range.
        if (scanLineAnimator != null && !scanLineAnimator.isStarted()) {
            scanLineAnimator.start();
        }
    }
    @Override
    protected void onDetachedFromWindow() {
        // Cancelled on detach so the endless animation stops requesting redraws of a view that is
        // no longer on screen.
        if (scanLineAnimator != null) {
            scanLineAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
    /**
     * Builds each corner from a 15x50 and a 50x15 rectangle that share one corner point, outlined
     * with a 5 px red stroke so the pair forms an L.
     */
    private void drawBoldCorners(Canvas canvas) {

        // Draw bold corners
        canvas.drawRect(rect.left, rect.top, rect.left + 15, rect.top + 50, paint); // Top-left
        canvas.drawRect(rect.left, rect.top, rect.left + 50, rect.top + 15, paint); // Top-left

        canvas.drawRect(rect.right - 15, rect.top, rect.right, rect.top + 50, paint); // Top-right
        canvas.drawRect(rect.right - 50, rect.top, rect.right, rect.top + 15, paint); // Top-right

        canvas.drawRect(rect.left, rect.bottom - 50, rect.left + 15, rect.bottom, paint); // Bottom-left
        canvas.drawRect(rect.left, rect.bottom - 15, rect.left + 50, rect.bottom, paint); // Bottom-left

        canvas.drawRect(rect.right - 15, rect.bottom - 50, rect.right, rect.bottom, paint); // Bottom-right
        canvas.drawRect(rect.right - 50, rect.bottom - 15, rect.right, rect.bottom, paint); // Bottom-right


    }
    /**
     * Each edge leaves 50 px at both ends, so the dash pattern (10 px drawn, 20 skipped) meets the
     * corner arms instead of running through them.
     */
    private void drawDottedLines(Canvas canvas) {

        // Draw dotted border
        canvas.drawLine(rect.left + 50, rect.top, rect.right - 50, rect.top, dottedPaint); // Top edge
        canvas.drawLine(rect.left + 50, rect.bottom, rect.right - 50, rect.bottom, dottedPaint); // Bottom edge
        canvas.drawLine(rect.left, rect.top + 50, rect.left, rect.bottom - 50, dottedPaint); // Left edge
        canvas.drawLine(rect.right, rect.top + 50, rect.right, rect.bottom - 50, dottedPaint); // Right edge


    }
    /**
     * scanLineY starts at 0, so any draw before the first animation update puts the line at canvas
     * y 0.
     */
    private void drawScanLine(Canvas canvas) {

        // Draw a horizontal scan line
        canvas.drawLine(rect.left, scanLineY, rect.right, scanLineY, scanLinePaint);

    }
    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        this.canvas=canvas;
        // Uses the same formula as the posted task. For a 600 px wide view, left is -200, so the
        // frame spills past the edges on narrow screens.
        if (rect == null) {
            int left = (getWidth() / 2) - 500;
            int top = (getHeight() / 2) - 500;
            int right = (getWidth() / 2) + 500;
            int bottom = (getHeight() / 2) + 500;
            rect = new Rect(left, top, right, bottom);
        }
        // With isVisible false, nothing of the frame is drawn in this pass.
        if (isVisible) {
            drawBoldCorners(canvas);
            canvas.drawRect(rect, transparentPaint);
            drawDottedLines(canvas);
            drawScanLine(canvas);


        }


    }
    /**
     * Returns null until the frame is sized; getCanvas likewise returns null until the first
     * onDraw of any instance.
     */
    public static Rect getRect(){
        return rect;
    }
    public static Canvas getCanvas(){
        return canvas;
    }
}

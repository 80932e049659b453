/*
 * Custom view that fills its bounds in red, except for a curved notch rising from the middle of
 * the bottom edge. The path is rebuilt on every draw from the current size.
 */
package com.eldetec.digikhata.utilis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CurvedLineView extends View {

    private Paint paint;
    private Path path;

    public CurvedLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // Reset the path
        path.reset();
        // The outline runs from bottom-left along the bottom to 40% of the width, curves to 60%,
        // then goes bottom-right, top-right, top-left. With height 100, the control point at 30%
        // puts the curve's apex at y=65, so the notch is 35 pixels tall.
        path.moveTo(0, height);
        path.lineTo(width * 0.4f, height);

        // Create the curve
        path.quadTo(width * 0.5f, height * 0.3f, width * 0.6f, height);
        path.lineTo(width, height);

        path.lineTo(width, 0);
        path.lineTo(0, 0);

        // Close the path to create a filled shape
        path.close();

        // Draw the filled path
        canvas.drawPath(path, paint);
    }
}

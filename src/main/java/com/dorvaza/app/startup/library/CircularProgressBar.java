/*
 * A View that draws its public progress value as a grey track, a blue arc over it and centred
 * text. setProgress stores the value and invalidates, and onDraw recomputes every size from the
 * current view size on each draw.
 */
package com.dorvaza.app.startup.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled as far as its progress (0 to 100), with the percentage in its middle.
 */
public class CircularProgressBar extends View {
    /**
     * Read as a percentage: each unit is 3.6 degrees of arc.
     */
    public int progress;
    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF ring = new RectF();

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.rgb(0x15, 0x65, 0xC0));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is a tenth of the shorter side, so a 200 by 300 view gets a 20 px ring and 40 px
        // text.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        textPaint.setTextSize(stroke * 2);
        // Insetting the oval by the stroke keeps the half of the stroke that lies outside the oval
        // inside the view.
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawOval(ring, trackPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 sweeps 90 degrees, a
        // quarter ring.
        canvas.drawArc(ring, -90, progress * 3.6f, false, progressPaint);
        // ascent is negative, so subtracting half of ascent plus descent lowers the baseline until
        // the text's middle sits on the view's centre.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}

/*
 * Draws the image through a matrix that updateMatrix rebuilds from the fit into the view, the zoom
 * factor and the pan offset. Pinches change the zoom and one-finger moves change the pan; a new
 * drawable or a new view size also rebuilds the matrix. The two a methods convert points with that
 * same matrix, so their results mean something only once the view is laid out with a drawable.
 */
package com.bellavex.eosmanager.manager.misc;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that shows its image centred and fitted, and lets the user zoom it with two fingers
 * (up to the maximum zoom) and move it with one. Points can be converted between the view and the
 * image.
 */
public class TouchImageView extends ImageView {

    /**
     * a() is called whenever the image moves or zooms, b() when a touch gesture ends.
     */
    public interface e {
        void a();

        void b();
    }

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final PointF last = new PointF();
    /**
     * Kept between 1 (image fitted) and maxZoom by onScale.
     */
    private float zoom = 1.0f;
    private float maxZoom = 3.0f;
    /**
     * Offset in view pixels from the centred position; updateMatrix clamps it so an image larger
     * than the view never shows a gap past its edges.
     */
    private float panX = 0.0f, panY = 0.0f;
    private e listener;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: a zoom of 2.5 with a scale factor of 1.5 gives 3.75, which is clamped
                // to 3.0 under the default maximum.
                zoom = Math.max(1.0f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                updateMatrix();
                return true;
            }
        });
    }

    public void setMaxZoom(float max) {
        maxZoom = max;
    }

    public float getCurrentZoom() {
        return zoom;
    }

    public void setOnTouchImageViewListener(e l) {
        listener = l;
    }

    /**
     * A view point as a fraction (0..1 inside the image) of the image's width and height
     */
    public PointF a(float x, float y) {
        Drawable d = getDrawable();
        Matrix inverse = new Matrix();
        // The inverted matrix maps the view point back to image pixels. Example: a 200×100 image
        // in a 400×400 view is fitted at scale 2 and moved down 100, so the view point (200, 200)
        // maps to (100, 50) and returns (0.5, 0.5).
        matrix.invert(inverse);
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0)
            return new PointF(0, 0);
        return new PointF(pt[0] / d.getIntrinsicWidth(), pt[1] / d.getIntrinsicHeight());
    }

    /**
     * A point given in percent (0..100) of the image as a view point
     */
    public PointF a(PointF percent) {
        Drawable d = getDrawable();
        if (d == null)
            return new PointF(0, 0);
        // This method takes percent while a(float, float) returns a fraction, so a round trip
        // needs a factor of 100.
        float[] pt = {percent.x / 100.0f * d.getIntrinsicWidth(), percent.y / 100.0f * d.getIntrinsicHeight()};
        matrix.mapPoints(pt);
        return new PointF(pt[0], pt[1]);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        zoom = 1.0f;
        panX = panY = 0.0f;
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below reflects the current pinch.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    panX += event.getX() - last.x;
                    panY += event.getY() - last.y;
                    updateMatrix();
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Moves the pan reference to the pointer that stays down, so the image does not
                // jump when one finger of a pinch lifts.
                last.set(event.getX(event.getActionIndex() == 0 ? 1 : 0), event.getY(event.getActionIndex() == 0 ? 1 : 0));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null)
                    listener.b();
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Fits the image into the view, centred, then applies the zoom and the move; the image cannot
     * be moved further than its edges.
     */
    private void updateMatrix() {
        Drawable d = getDrawable();
        // The matrix is left unchanged until the view has a size and the drawable a positive size;
        // onSizeChanged runs this again later.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || getWidth() == 0 || getHeight() == 0)
            return;

        float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        float scale = fit * zoom;
        float w = d.getIntrinsicWidth() * scale, h = d.getIntrinsicHeight() * scale;
        // Example: an image scaled to 800 wide in a 400-wide view may move 200 each way, while an
        // image narrower than the view gets 0 and stays centred.
        float maxPanX = Math.max(0, (w - getWidth()) / 2), maxPanY = Math.max(0, (h - getHeight()) / 2);
        panX = Math.max(-maxPanX, Math.min(maxPanX, panX));
        panY = Math.max(-maxPanY, Math.min(maxPanY, panY));

        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - w) / 2 + panX, (getHeight() - h) / 2 + panY);
        setImageMatrix(matrix);

        if (listener != null)
            listener.a();
    }
}

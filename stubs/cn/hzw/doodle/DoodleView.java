// Stand-in for the Doodle library's view: shows a picture fitted to the view and draws finger
// strokes on a layer above it; the eraser clears that layer back to the picture.
package cn.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import cn.hzw.doodle.core.IDoodle;

@SuppressLint("ViewConstructor")
public class DoodleView extends View implements IDoodle {
    private final Bitmap picture;
    private final Bitmap layer;
    private final IDoodleListener listener;
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean editMode;
    private DoodleTouchDetector detector;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        picture = bitmap;
        layer = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.listener = listener;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Runs once the view is attached to a window.
        post(() -> listener.onReady(this));
    }

    /** While edit mode is on, touches do not draw. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void setPen(DoodlePen pen) {
        paint.setXfermode(pen == DoodlePen.ERASER ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    @Override
    public void setShape(DoodleShape shape) {
        // HAND_WRITE is the only shape: strokes follow the finger.
    }

    @Override
    public void setColor(DoodleColor color) {
        paint.setColor(color.color);
    }

    /** Stroke width in picture pixels. */
    @Override
    public void setSize(float size) {
        paint.setStrokeWidth(size);
    }

    public void setDefaultTouchDetector(DoodleTouchDetector detector) {
        this.detector = detector;
    }

    @Override
    public void save() {
        Bitmap out = picture.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(out).drawBitmap(layer, 0, 0, null);
        listener.onSaved(this, out, null);
    }

    /** Draws a line between two view points onto the stroke layer. */
    void line(float x0, float y0, float x1, float y1) {
        float[] p = {x0, y0, x1, y1};
        inverse.mapPoints(p);
        new Canvas(layer).drawLine(p[0], p[1], p[2], p[3], paint);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        matrix.setRectToRect(new RectF(0, 0, picture.getWidth(), picture.getHeight()),
                new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(picture, matrix, null);
        canvas.drawBitmap(layer, matrix, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !editMode && detector != null && detector.onTouchEvent(event);
    }
}

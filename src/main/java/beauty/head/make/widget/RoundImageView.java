/*
 * Image view that, when type is 1, draws its bitmap center-cropped and clipped to a rounded
 * rectangle. Any other type, or no bitmap given through setImageBitmap, falls back to ordinary
 * ImageView drawing. The bitmap is only captured in setImageBitmap, so images set from a resource
 * or a drawable always take the plain path.
 */
package beauty.head.make.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The avatar's picture: with type 1 it is drawn cropped to the view with rounded corners. */
public class RoundImageView extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private int type;
    private float radius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /** The corner radius in dp. */
    public void setBorderRadius(int radius) {
        // Converted to pixels once, when it is set. For example, 8 dp at density 2.75 gives 22 px.
        this.radius = radius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (type != 1 || bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        int w = getWidth(), h = getHeight(), bw = bitmap.getWidth(), bh = bitmap.getHeight();
        // The larger ratio makes the bitmap cover the whole view. For example, a 100x50 bitmap in
        // a 200x200 view scales by max(2, 4) = 4, to 400x200.
        float scale = Math.max((float) w / bw, (float) h / bh);
        matrix.setScale(scale, scale);
        // Centres the scaled bitmap so the overflow is cropped equally on both sides. In the
        // example above, x shifts by (200 - 400) / 2 = -100 and y by 0.
        matrix.postTranslate((w - bw * scale) / 2, (h - bh * scale) / 2);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // Radius is already in pixels, and it is 0 until setBorderRadius runs, which gives square
        // corners.
        canvas.drawRoundRect(0, 0, w, h, radius, radius, paint);
    }
}

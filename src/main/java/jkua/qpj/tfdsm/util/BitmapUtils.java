/*
 * Saves bitmaps as PNG files and makes blurred copies. blurBitmap scales first, so the blur works
 * on fewer pixels, then runs the same one-dimensional box blur twice through blur: rows into tmp,
 * then columns back into pixels. add keeps the per-channel running sums for that blur.
 */
package jkua.qpj.tfdsm.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    /** Writes the bitmap as a PNG into the app's pictures folder and returns the file's path. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // External app storage can be unavailable, and then the internal files folder is used
        // instead.
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        // Named by the current millisecond, so two saves within the same millisecond write the
        // same file.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Write failures surface as an unchecked exception, never as a returned path.
            throw new IllegalStateException(e);
        }
        return file.getAbsolutePath();
    }

    /** A copy scaled by scale and box-blurred within radius, across and then down. */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius, float scale) {
        // Never below 1 pixel, so a 3x3 bitmap at scale 0.1 becomes 1x1.
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        // The copy is a mutable ARGB_8888 bitmap, so setPixels can write the result back.
        Bitmap out = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h], tmp = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        // First pass: n is w along each row, with step 1 and rows w apart. The second pass swaps
        // these, so n is h down each column, with step w and columns 1 apart.
        blur(pixels, tmp, w, h, 1, w, radius);
        blur(tmp, pixels, h, w, w, 1, radius);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    // Lines of n pixels step apart, the lines next apart: a running sum of each channel over the
    // window i - radius .. i + radius.
    private static void blur(int[] in, int[] out, int n, int lines, int step, int next, int radius) {
        for (int line = 0; line < lines; line++) {
            long[] sum = new long[4];
            int base = line * next, count = 0;
            // Starting at -radius fills the window before the first output. With radius 2 and n 5,
            // pixel 0 averages pixels 0 to 2 (count 3), pixel 2 averages 0 to 4 (count 5), and
            // pixel 4 averages 2 to 4 (count 3).
            for (int i = -radius; i < n; i++) {
                if (i + radius < n) count += add(sum, in[base + (i + radius) * step], 1);
                if (i - radius - 1 >= 0) count += add(sum, in[base + (i - radius - 1) * step], -1);
                if (i < 0) continue;
                int c = 0;
                // Each byte, alpha included, becomes its window mean. count is at least 1 here,
                // since pixel i itself is always in the window.
                for (int k = 0; k < 4; k++) c |= (int) (sum[k] / count) << (k * 8);
                out[base + i * step] = c;
            }
        }
    }

    private static int add(long[] sum, int c, int sign) {
        for (int k = 0; k < 4; k++) sum[k] += sign * ((c >>> (k * 8)) & 0xFF);
        // Returns sign so the caller's count rises by one on adding and falls by one on removing.
        return sign;
    }
}

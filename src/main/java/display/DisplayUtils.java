/*
 * Converts dp to whole pixels using the screen density, rounding to the nearest pixel. For
 * example, 10 dp at density 1.5 gives 15.
 */
package display;

import android.content.Context;

public class DisplayUtils {

    /** Converts density-independent pixels to whole screen pixels. */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

// Stand-in for the Doodle library's touch detector: turns the view's touches into gestures.
package cn.hzw.doodle;

import android.content.Context;
import android.view.GestureDetector;

public class n_2 extends GestureDetector {
    public n_2(Context context, e_2 handler) {
        super(context, handler);
        // A held finger keeps drawing instead of turning into a long press.
        setIsLongpressEnabled(false);
    }
}

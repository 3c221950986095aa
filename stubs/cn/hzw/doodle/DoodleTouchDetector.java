// Stand-in for the Doodle library's touch detector: turns the view's touches into gestures.
package cn.hzw.doodle;

import android.content.Context;
import android.view.GestureDetector;

public class DoodleTouchDetector extends GestureDetector {
    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener handler) {
        super(context, handler);
        // A held finger keeps drawing instead of turning into a long press.
        setIsLongpressEnabled(false);
    }
}

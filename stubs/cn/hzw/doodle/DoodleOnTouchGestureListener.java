// Stand-in for the Doodle library's gesture handler: a press and each scroll step draw on the view.
package cn.hzw.doodle;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DoodleOnTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final DoodleView view;
    private float lastX, lastY;

    /** The caller passes null for listener: no extra gesture listener is used. */
    public DoodleOnTouchGestureListener(DoodleView view, Object listener) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        lastX = e.getX();
        lastY = e.getY();
        view.line(lastX, lastY, lastX, lastY);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        view.line(lastX, lastY, e2.getX(), e2.getY());
        lastX = e2.getX();
        lastY = e2.getY();
        return true;
    }
}

// Stand-in for the Doodle library's doodle interface: what a drawing surface offers its callers.
package cn.hzw.doodle.t;

import cn.hzw.doodle.c_2;
import cn.hzw.doodle.i_2;
import cn.hzw.doodle.l_2;

public interface a {
    void setPen(i_2 pen);

    void setShape(l_2 shape);

    void setColor(c_2 color);

    void setSize(float size);

    /** Saves: renders the picture with its strokes and hands it to the listener. */
    void c();
}

// Stand-in for the Doodle library's doodle interface: what a drawing surface offers its callers.
package cn.hzw.doodle.core;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;

public interface IDoodle {
    void setPen(DoodlePen pen);

    void setShape(DoodleShape shape);

    void setColor(DoodleColor color);

    void setSize(float size);

    /** Saves: renders the picture with its strokes and hands it to the listener. */
    void save();
}

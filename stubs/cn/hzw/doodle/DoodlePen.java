// Stand-in for the Doodle library's pens: the brush paints, the eraser wipes strokes away.
package cn.hzw.doodle;

public enum DoodlePen {
    BRUSH, ERASER
}

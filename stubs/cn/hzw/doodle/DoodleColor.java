// Stand-in for the Doodle library's pen colour: one solid ARGB colour.
package cn.hzw.doodle;

public class DoodleColor {
    final int color;

    public DoodleColor(int color) {
        this.color = color;
    }
}

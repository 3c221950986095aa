// Stand-in for the Doodle library's pen colour: one solid ARGB colour.
package cn.hzw.doodle;

public class c_2 {
    final int color;

    public c_2(int color) {
        this.color = color;
    }
}

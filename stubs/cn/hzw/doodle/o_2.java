// Stand-in for the Doodle library's listener: told when the doodle is ready and when it is saved.
package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.t.a;

public interface o_2 {
    void b(a doodle);

    void a(a doodle, Bitmap bitmap, Runnable callback);
}

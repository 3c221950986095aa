/*
 * Supplies the resource id lists for the avatar maker's background, colour, texture and pose
 * panels. Each call builds a new list, so a caller can change its copy without affecting what
 * later calls return.
 */
package beauty.head.make.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fuzhu.hkaj.comg.R;

/** The picture resources of the avatar maker's panels. */
public class ThisUtils {

    public static List<Integer> getBackgroundList() {
        return list(R.mipmap.head_bg_1, R.mipmap.head_bg_2, R.mipmap.head_bg_3, R.mipmap.head_bg_4);
    }

    public static List<Integer> getBackgroundColorList() {
        return list(R.mipmap.head_color_1, R.mipmap.head_color_2, R.mipmap.head_color_3, R.mipmap.head_color_4,
                R.mipmap.head_color_5);
    }

    public static List<Integer> getTextureList() {
        return list(R.mipmap.head_texture_1, R.mipmap.head_texture_2, R.mipmap.head_texture_3);
    }

    /** The icons of the pose overlays, in the order of getAnglePosList. */
    public static List<Integer> getAnglePosIconList() {
        return list(R.mipmap.head_pos_icon_1, R.mipmap.head_pos_icon_2, R.mipmap.head_pos_icon_3);
    }

    /**
     * Indexes line up with getAnglePosIconList, so the icon at a position stands for the overlay
     * at the same position.
     */
    public static List<Integer> getAnglePosList() {
        return list(R.mipmap.head_pos_1, R.mipmap.head_pos_2, R.mipmap.head_pos_3);
    }

    /**
     * Wraps Arrays.asList in an ArrayList because the asList view has a fixed size, and the result
     * here can grow or shrink.
     */
    private static List<Integer> list(Integer... ids) {
        return new ArrayList<>(Arrays.asList(ids));
    }
}

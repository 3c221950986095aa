/*
 * Category names for the chip rows of two comic tabs, each call building a new list so callers
 * never share one.
 */
package jkua.qpj.tfdsm.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A category chip of the comic tabs.
 */
public class CheckTypeModel {

    public String type;

    public CheckTypeModel(String type) {
        this.type = type;
    }

    /** Categories of the grid tab. */
    public static List<CheckTypeModel> getComicType() {
        return of("奇幻", "热血", "恋爱", "搞笑", "悬疑");
    }

    /** Categories of the list tab. */
    public static List<CheckTypeModel> getComicType3() {
        return of("修真", "武侠", "都市", "校园", "科幻");
    }

    /**
     * Argument order is the chip order, and so it sets the position that CheckTypeAdapter marks as
     * checked.
     */
    private static List<CheckTypeModel> of(String... types) {
        List<CheckTypeModel> list = new ArrayList<>();
        for (String type : types) list.add(new CheckTypeModel(type));
        return list;
    }
}

/*
 * Serves comic lists to the pages. Every category or keyword filter parses the bundled comics
 * asset anew and keeps the matching entries in file order, while collected comics come from the
 * LitePal table instead. query maps a list kind to one of these sources; kind 1 chains queryByType
 * over the two category lists, so it parses the asset once per category.
 */
package jkua.qpj.tfdsm.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import jkua.qpj.tfdsm.entity.CheckTypeModel;
import jkua.qpj.tfdsm.entity.DataModel;

/**
 * The comics of assets/comics.json (file order is the hot list) and the collected ones. Each call
 * reads fresh objects, so saving one never touches another caller's list.
 */
public class DataRepository {

    public static List<DataModel> queryByType(String type) {
        return filter(type, null);
    }

    /** SearchActivity's lists: 1 by category order, 2 collected, 100 names holding keyword, else all. */
    public static List<DataModel> query(int type, String keyword) {
        if (type == 2) return LitePal.findAll(DataModel.class);
        if (type == 100) return filter(null, keyword);
        // Any other kind, such as 0, ignores keyword: filter(null, "") keeps every comic, since
        // every name contains the empty string, so query(0, "热门") returns the whole asset in file
        // order.
        if (type != 1) return filter(null, "");
        List<CheckTypeModel> types = CheckTypeModel.getComicType();
        types.addAll(CheckTypeModel.getComicType3());
        List<DataModel> list = new ArrayList<>();
        // Comics whose type matches no category are left out, and the categories follow the order
        // of getComicType, then getComicType3.
        for (CheckTypeModel t : types) list.addAll(queryByType(t.type));
        return list;
    }

    /** The comics of type, or with no type those whose name holds keyword. */
    private static List<DataModel> filter(String type, String keyword) {
        List<DataModel> list = new ArrayList<>();
        for (DataModel m : GsonUtils.<List<DataModel>>fromJson(ResourceUtils.readAssets2String("comics.json"),
                GsonUtils.getListType(DataModel.class))) {
            // With type null, keyword must be non-null or contains throws; with a type, only exact
            // matches are kept.
            if (type == null ? m.name.contains(keyword) : m.type.equals(type)) list.add(m);
        }
        return list;
    }
}

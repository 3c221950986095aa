// Stand-in for LitePal's model base: save (insert or update by row id).
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    private long baseObjId;

    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.db(getClass());
            if (isSaved())
                return db.update(getClass().getSimpleName(), LitePal.values(this), "id=?", new String[]{"" + baseObjId}) > 0;
            long id = db.insert(getClass().getSimpleName(), null, LitePal.values(this));
            if (id > 0) assignBaseObjId(id);
            return id > 0;
        } catch (IllegalAccessException e) {
            // Reflection failures are rethrown here, unlike LitePal's save(), which catches
            // exceptions and returns false; there, saveThrows() is the throwing variant.
            throw new IllegalStateException(e);
        }
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Keeps the row id, also in the model's own id field if it has one. */
    public void assignBaseObjId(long id) {
        baseObjId = id;
        try {
            for (Field f : LitePal.fields(getClass()))
                if (LitePal.isId(f)) {
                    if (f.getType() == int.class) f.setInt(this, (int) id);
                    else f.setLong(this, id);
                }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

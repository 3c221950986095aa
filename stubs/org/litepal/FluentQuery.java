// Stand-in for LitePal's query builder: where (with selection args) and order, then find.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String order;
    private String[] where = {null};

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery where(String... conditionAndArgs) {
        where = conditionAndArgs;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        String[] args = Arrays.copyOfRange(where, 1, where.length);
        try (Cursor c = LitePal.db(modelClass).query(modelClass.getSimpleName(), null, where[0], args, null, null, order)) {
            Constructor<T> make = modelClass.getDeclaredConstructor();
            make.setAccessible(true);
            while (c.moveToNext()) {
                T o = make.newInstance();
                LitePal.read(c, o);
                ((LitePalSupport) o).assignBaseObjId(c.getLong(c.getColumnIndexOrThrow("id")));
                list.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}

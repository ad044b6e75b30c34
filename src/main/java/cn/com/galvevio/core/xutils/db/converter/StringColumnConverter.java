/*
 * Converts String fields to and from SQLite TEXT columns without changing the value in either
 * direction.
 */
package cn.com.galvevio.core.xutils.db.converter;

import android.database.Cursor;

import cn.com.galvevio.core.xutils.db.sqlite.ColumnDbType;

public class StringColumnConverter implements ColumnConverter<String> {
    @Override
    public String getFieldValue(final Cursor cursor, int index) {
        // A NULL column maps to null, which keeps it apart from an empty string.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public String getFieldValue(final String fieldStringValue) {
        return fieldStringValue;
    }

    @Override
    public Object fieldValue2ColumnValue(String fieldValue) {
        return fieldValue;
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.TEXT;
    }
}

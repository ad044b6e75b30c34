/*
 * Converts int and Integer fields to and from SQLite INTEGER columns; the value is written through
 * unchanged.
 */
package cn.com.galvevio.core.xutils.db.converter;

import android.database.Cursor;
import android.text.TextUtils;

import cn.com.galvevio.core.xutils.db.sqlite.ColumnDbType;

public class IntegerColumnConverter implements ColumnConverter<Integer> {
    @Override
    public Integer getFieldValue(final Cursor cursor, int index) {
        // The isNull check comes first, so a NULL column becomes a null Integer rather than a
        // number.
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    @Override
    public Integer getFieldValue(final String fieldStringValue) {
        // Null or empty text gives null, while non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        return TextUtils.isEmpty(fieldStringValue) ? null : Integer.valueOf(fieldStringValue);
    }

    @Override
    public Object fieldValue2ColumnValue(Integer fieldValue) {
        return fieldValue;
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }
}

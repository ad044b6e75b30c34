/*
 * Contract for turning one field type into a column value, reading it back from a cursor or a
 * string, and naming its SQLite column type.
 */
package cn.com.galvevio.core.xutils.db.converter;

import android.database.Cursor;

import cn.com.galvevio.core.xutils.db.sqlite.ColumnDbType;

public interface ColumnConverter<T> {
    Object fieldValue2ColumnValue(T fieldValue);

    T getFieldValue(final Cursor cursor, int index);

    T getFieldValue(final String fieldStringValue);

    ColumnDbType getColumnDbType();
}

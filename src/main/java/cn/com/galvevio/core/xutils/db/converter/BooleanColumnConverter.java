/*
 * Maps a nullable Boolean field to an INTEGER column holding 1 or 0, and back again, with SQL NULL
 * kept as null in both directions.
 */
package cn.com.galvevio.core.xutils.db.converter;

import android.database.Cursor;
import android.text.TextUtils;

import cn.com.galvevio.core.xutils.db.sqlite.ColumnDbType;

public class BooleanColumnConverter implements ColumnConverter<Boolean> {
    @Override
    public Boolean getFieldValue(final Cursor cursor, int index) {
        // Any stored value other than 1, such as 2 or -1, reads back as false.
        return cursor.isNull(index) ? null : cursor.getInt(index) == 1;
    }

    @Override
    public Boolean getFieldValue(final String fieldStringValue) {
        // An empty string gives null. A one-character string is true only for "1", so "0" or "t"
        // give false. Longer strings go through Boolean.valueOf, so "TRUE" is true and "yes" is
        // false.
        return TextUtils.isEmpty(fieldStringValue) ? null : fieldStringValue.length() == 1 ? "1".equals(fieldStringValue) : Boolean.valueOf(fieldStringValue);
    }

    @Override
    public Object fieldValue2ColumnValue(Boolean fieldValue) {
        return fieldValue == null ? null : fieldValue ? 1 : 0;
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }
}

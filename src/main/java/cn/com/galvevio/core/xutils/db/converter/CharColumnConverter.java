/*
 * Stores a nullable Character as its integer code in an INTEGER column, so 'A' becomes 65, and
 * restores it by casting the int back to char, with SQL NULL kept as null.
 */
package cn.com.galvevio.core.xutils.db.converter;

import android.database.Cursor;
import android.text.TextUtils;

import cn.com.galvevio.core.xutils.db.sqlite.ColumnDbType;

public class CharColumnConverter implements ColumnConverter<Character> {
    @Override
    public Character getFieldValue(final Cursor cursor, int index) {
        return cursor.isNull(index) ? null : (char) cursor.getInt(index);
    }

    @Override
    public Character getFieldValue(final String fieldStringValue) {
        // Only the first character is kept, so "abc" yields 'a'; an empty or null string yields
        // null.
        return TextUtils.isEmpty(fieldStringValue) ? null : fieldStringValue.charAt(0);
    }

    @Override
    public Object fieldValue2ColumnValue(Character fieldValue) {
        return fieldValue == null ? null : (int) fieldValue;
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }
}

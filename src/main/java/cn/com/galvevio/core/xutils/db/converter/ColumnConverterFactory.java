/*
 * Maps field types to shared converter instances, so that the primitive and boxed forms of
 * boolean, char and int resolve to one converter, and String resolves to its own. Any other type
 * gets null and is not stored as a column.
 */
package cn.com.galvevio.core.xutils.db.converter;

import java.util.HashMap;

/**
 * 按字段类型取 ColumnConverter；没有转换器的类型不作为列
 */
public class ColumnConverterFactory {

    /**
     * Filled once in the static block and only read afterwards. Keys are exact classes, so other
     * types such as long or Long find nothing.
     */
    private static final HashMap<Class<?>, ColumnConverter<?>> converterMap = new HashMap<Class<?>, ColumnConverter<?>>();

    static {
        BooleanColumnConverter booleanColumnConverter = new BooleanColumnConverter();
        converterMap.put(boolean.class, booleanColumnConverter);
        converterMap.put(Boolean.class, booleanColumnConverter);

        CharColumnConverter charColumnConverter = new CharColumnConverter();
        converterMap.put(char.class, charColumnConverter);
        converterMap.put(Character.class, charColumnConverter);

        IntegerColumnConverter integerColumnConverter = new IntegerColumnConverter();
        converterMap.put(int.class, integerColumnConverter);
        converterMap.put(Integer.class, integerColumnConverter);

        converterMap.put(String.class, new StringColumnConverter());
    }

    private ColumnConverterFactory() {
    }

    /**
     * 不支持的类型返回 null
     */
    public static ColumnConverter<?> getColumnConverter(Class<?> columnType) {
        return converterMap.get(columnType);
    }
}

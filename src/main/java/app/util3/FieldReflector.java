package app.util3;

import app.core.StringDecoder;
import app.log.AppLog;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FieldReflector {
    public static final String tag = "g";

    /**
     * Returns the fields of the class and all its superclasses, superclass fields first,
     * skipping fields whose name contains the filtered marker.
     */
    public static Field[] getAllFields(Class cls) {
        Field[] fields = null;
        if (cls.getSuperclass() != null) {
            fields = getAllFields(cls.getSuperclass());
        }
        Field[] subclassFields = cls.getDeclaredFields();
        if (fields == null || fields.length <= 0) {
            fields = subclassFields;
        } else {
            Field[] merged = new Field[(subclassFields.length + fields.length)];
            System.arraycopy(fields, 0, merged, 0, fields.length);
            System.arraycopy(subclassFields, 0, merged, fields.length, subclassFields.length);
            fields = merged;
        }
        List resultList = new ArrayList();
        for (Field item : fields) {
            if (item.getName().indexOf(StringDecoder.decode("")) < 0) {
                resultList.add(item);
            }
        }
        if (resultList.size() != fields.length) {
            fields = new Field[resultList.size()];
            resultList.toArray(fields);
        }
        return fields;
    }

    /**
     * Returns the value type of a Map field or the element type of a List field, otherwise null.
     */
    public static Class getElementType(Field field) {
        int typeArgIndex;
        if (Map.class.isAssignableFrom(field.getType())) {
            typeArgIndex = 1;
        } else if (List.class.isAssignableFrom(field.getType())) {
            typeArgIndex = 0;
        } else {
            return null;
        }
        return getTypeArgument(field, typeArgIndex);
    }

    public static Class getTypeArgument(Field field, int index) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type[] tArgs = ((ParameterizedType) type).getActualTypeArguments();
            if (tArgs != null && tArgs.length > index) {
                try {
                    if (tArgs[index] instanceof Class) {
                        return (Class) tArgs[index];
                    }
                    String name = tArgs[index].toString();
                    int i = name.indexOf(StringDecoder.decode(""));
                    int begin = i < 0 ? 0 : i;
                    i = name.indexOf(StringDecoder.decode(""));
                    int end = i < 0 ? name.length() : i;
                    return Class.forName(name.substring(begin, end));
                } catch (ClassNotFoundException e) {
                    AppLog.warn(tag, StringDecoder.decode("") + e.getMessage());
                }
            }
        }
        return null;
    }
}

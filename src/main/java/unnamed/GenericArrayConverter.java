package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;

/**
 * 泛型数组的转换
 */
public class GenericArrayConverter implements JsonDeserializer {

    public final static GenericArrayConverter INSTANCE = new GenericArrayConverter();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialize(s1 parser, Type type, Object fieldName) {
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            if (componentType instanceof TypeVariable) {
                TypeVariable<?> componentVar = (TypeVariable<?>) componentType;
                componentType = (Type) componentVar.getBounds()[0];
            }

            ArrayList<Object> list = new ArrayList<>();
            parser.p(componentType, list);

            if (componentType instanceof Class) {
                T[] array = (T[]) Array.newInstance((Class<?>) componentType,
                        list.size());
                list.toArray(array);
                return (T) array;
            } else {
                return (T) list.toArray();
            }
        } else {
            return (T) parser.m(fieldName);
        }
    }
}

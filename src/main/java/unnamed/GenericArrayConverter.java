package unnamed;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;

/**
 * 泛型数组的转换
 */
public class GenericArrayConverter implements ObjectDeserializer {

    public final static GenericArrayConverter INSTANCE = new GenericArrayConverter();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            if (componentType instanceof TypeVariable) {
                TypeVariable<?> componentVar = (TypeVariable<?>) componentType;
                componentType = componentVar.getBounds()[0];
            }

            ArrayList<Object> list = new ArrayList<>();
            parser.parseArray(componentType, list);

            if (componentType instanceof Class) {
                T[] array = (T[]) Array.newInstance((Class<?>) componentType,
                        list.size());
                list.toArray(array);
                return (T) array;
            } else {
                return (T) list.toArray();
            }
        } else {
            return (T) parser.parse(fieldName);
        }
    }

    @Override
    public int getFastMatchToken() {
        return JSONToken.LBRACKET;
    }
}

package unnamed;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.alibaba.fastjson.util.TypeUtils;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Captures a generic type from an anonymous subclass, e.g. new TypeToken<List<Foo>>(){} yields
 * List<Foo>.
 */
public class TypeToken<T> {
    /**
     * Caches non-Class types so that equal types share one instance.
     */
    public static ConcurrentMap<Type, Type> TYPE_CACHE = new ConcurrentHashMap<>(16, 0.75F, 1);
    public final Type type;

    public TypeToken() {
        Type superClass = getClass().getGenericSuperclass();
        Type type2 = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        if (type2 instanceof Class) {
            this.type = type2;
        } else {
            // putIfAbsent followed by get means constructors running at the same time all end up
            // with the same cached instance.
            Type newType = TYPE_CACHE.get(type2);
            if (newType == null) {
                TYPE_CACHE.putIfAbsent(type2, type2);
                newType = TYPE_CACHE.get(type2);
            }
            this.type = newType;
        }
    }

    public Type getType() {
        return this.type;
    }

    /**
     * Replaces the type variables of the captured type with the given types, in order. For
     * example, Map<K,V> with (String, Integer) gives Map<String,Integer>. Variables beyond the
     * number of types supplied stay as they are.
     */
    public TypeToken(Type... types) {
        Type superClass = getClass().getGenericSuperclass();
        Type type2 = ((ParameterizedType) ((ParameterizedType) superClass).getActualTypeArguments()[0]).getRawType();
        ParameterizedType type3 = (ParameterizedType) ((ParameterizedType) superClass).getActualTypeArguments()[0];
        Type[] types2 = type3.getActualTypeArguments();
        int[] index = {0};
        for (int kp = 0; kp < types2.length; kp++) {
            if (types2[kp] instanceof TypeVariable && index[0] < types.length) {
                types2[kp] = types[index[0]];
                index[0]++;
            }
            if (types2[kp] instanceof GenericArrayType) {
                types2[kp] = TypeUtils.checkPrimitiveArray((GenericArrayType) types2[kp]);
            }
            if (types2[kp] instanceof ParameterizedType) {
                types2[kp] = resolveType((ParameterizedType) types2[kp], types, index);
            }
        }
        ParameterizedTypeImpl parameterizedType = new ParameterizedTypeImpl(types2, TypeToken.class, type2);
        Type newType = TYPE_CACHE.get(parameterizedType);
        if (newType == null) {
            TYPE_CACHE.putIfAbsent(parameterizedType, parameterizedType);
            newType = TYPE_CACHE.get(parameterizedType);
        }
        this.type = newType;
    }

    /**
     * Applies the same substitution inside a nested parameterized type, starting from the given
     * index and advancing it past the types used.
     */
    private Type resolveType(ParameterizedType oldType, Type[] types, int[] index) {
        Type type1 = oldType.getRawType();
        Type[] types2 = oldType.getActualTypeArguments();
        for (int kp = 0; kp < types2.length; kp++) {
            if (types2[kp] instanceof TypeVariable && index[0] < types.length) {
                types2[kp] = types[index[0]];
                index[0]++;
            }
            if (types2[kp] instanceof GenericArrayType) {
                types2[kp] = TypeUtils.checkPrimitiveArray((GenericArrayType) types2[kp]);
            }
            if (types2[kp] instanceof ParameterizedType) {
                types2[kp] = resolveType((ParameterizedType) types2[kp], types, index);
            }
        }
        return new ParameterizedTypeImpl(types2, TypeToken.class, type1);
    }
}

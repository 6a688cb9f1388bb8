/*
 * Captures a generic type from an anonymous subclass's type argument and stores it in type.
 * Non-class results are interned in the shared TYPE_CACHE, so equal types built twice yield the
 * same instance. The no-argument constructor keeps the captured type as it is. The varargs
 * constructor rebuilds a parameterized capture, filling its type variables left to right with the
 * supplied types, nested ones included through resolveType, and passes generic array types through
 * TypeUtils.checkPrimitiveArray. Both constructors need a direct parameterized subclass, since a
 * raw subclass makes the ParameterizedType cast throw ClassCastException.
 */
package unnamed;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.alibaba.fastjson.util.TypeUtils;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TypeToken<T> {
    /**
     * Maps each type to itself: putIfAbsent followed by get returns whichever equal instance was
     * stored first, even when two threads race.
     */
    public static ConcurrentMap<Type, Type> TYPE_CACHE = new ConcurrentHashMap<>(16, 0.75F, 1);
    public final Type type;

    public TypeToken() {
        Type superClass = getClass().getGenericSuperclass();
        Type captured = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        // A plain class such as String is kept directly; only parameterized, array or variable
        // types go through the cache.
        if (captured instanceof Class) {
            this.type = captured;
        } else {
            Type newType = TYPE_CACHE.get(captured);
            if (newType == null) {
                TYPE_CACHE.putIfAbsent(captured, captured);
                newType = TYPE_CACHE.get(captured);
            }
            this.type = newType;
        }
    }

    public Type getType() {
        return this.type;
    }

    public TypeToken(Type... types) {
        Type superClass = getClass().getGenericSuperclass();
        Type rawType = ((ParameterizedType) ((ParameterizedType) superClass).getActualTypeArguments()[0]).getRawType();
        ParameterizedType argType = (ParameterizedType) ((ParameterizedType) superClass).getActualTypeArguments()[0];
        Type[] argTypes = argType.getActualTypeArguments();
        // A one-element array, so resolveType can advance the shared position. Substitution
        // follows declaration order across nesting levels; e.g. capture Map<K, List<V>> with
        // (String, Integer) gives Map<String, List<Integer>>.
        int[] index = {0};
        for (int i = 0; i < argTypes.length; i++) {
            // Once the supplied types run out, the remaining type variables stay unreplaced.
            if (argTypes[i] instanceof TypeVariable && index[0] < types.length) {
                argTypes[i] = types[index[0]];
                index[0]++;
            }
            if (argTypes[i] instanceof GenericArrayType) {
                argTypes[i] = TypeUtils.checkPrimitiveArray((GenericArrayType) argTypes[i]);
            }
            if (argTypes[i] instanceof ParameterizedType) {
                argTypes[i] = resolveType((ParameterizedType) argTypes[i], types, index);
            }
        }
        // The rebuilt type is interned the same way as in the no-argument constructor.
        ParameterizedTypeImpl parameterizedType = new ParameterizedTypeImpl(argTypes, TypeToken.class, rawType);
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
        Type rawType = oldType.getRawType();
        Type[] argTypes = oldType.getActualTypeArguments();
        for (int i = 0; i < argTypes.length; i++) {
            if (argTypes[i] instanceof TypeVariable && index[0] < types.length) {
                argTypes[i] = types[index[0]];
                index[0]++;
            }
            if (argTypes[i] instanceof GenericArrayType) {
                argTypes[i] = TypeUtils.checkPrimitiveArray((GenericArrayType) argTypes[i]);
            }
            if (argTypes[i] instanceof ParameterizedType) {
                argTypes[i] = resolveType((ParameterizedType) argTypes[i], types, index);
            }
        }
        return new ParameterizedTypeImpl(argTypes, TypeToken.class, rawType);
    }
}

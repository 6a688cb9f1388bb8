/*
 * Checks that a TypeToken given String and Integer fills the captured type's variables K and V in
 * that order, however deeply they are nested, while the outer raw types stay as written. p builds
 * the expected parameterized type with TypeToken.class as its owner.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** TypeToken's substitution of the given types for the captured type's variables, nested ones included. */
public class TypeTokenTest {

    private static Type p(Type raw, Type... args) {
        return new ParameterizedTypeImpl(args, TypeToken.class, raw);
    }

    /**
     * K and V are this method's own variables, so the captured type still holds them when
     * TypeToken substitutes.
     */
    private static <K, V> Type listOfMaps() {
        return new TypeToken<List<Map<K, List<V>>>>(String.class, Integer.class) {}.getType();
    }

    private static <K, V> Type mapOfListKeys() {
        return new TypeToken<Map<List<K>, V>>(String.class, Integer.class) {}.getType();
    }

    @Test
    public void nestedVariablesTakeTheTypesInOrderAndKeepTheOuterType() {
        assertEquals(p(List.class, p(Map.class, String.class, p(List.class, Integer.class))), listOfMaps());
        assertEquals(p(Map.class, p(List.class, String.class), Integer.class), mapOfListKeys());
    }
}

/*
 * Wraps Arrays.asList: a fixed-size list backed by the array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    public static <T> List<T> asList(T[] names){
        return Arrays.asList(names);
    }

}

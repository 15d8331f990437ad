/*
 * Decides emptiness by checking the object's type in turn: text, collection, map, sparse array,
 * then any array through reflection.
 */
package function.utils;

import android.util.SparseArray;

import java.util.Collection;
import java.util.Map;

/** Emptiness of any object: null, empty text, collection, map, array or sparse array. */
public class EmptyUtil {

    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            // Whitespace counts as content, so "  " is not empty.
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        if (object instanceof SparseArray) {
            return ((SparseArray<?>) object).size() == 0;
        }
        if (object.getClass().isArray()) {
            // Reflection covers primitive arrays too, so an int[0] is empty.
            return java.lang.reflect.Array.getLength(object) == 0;
        }
        // Any other non-null object, such as a number, counts as non-empty.
        return false;
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }
}

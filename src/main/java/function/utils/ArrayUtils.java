package function.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Conversions between arrays and lists. */
public class ArrayUtils {

    @SafeVarargs
    public static <T> ArrayList<T> getList(T... items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    public static ArrayList<String> getStringList(String[] items) {
        return getList(items);
    }

    public static String[] getStringArray(List<String> list) {
        return list == null ? new String[0] : list.toArray(new String[0]);
    }

    /** A new list holding the same items, so the source (e.g. a subList view) may change. */
    public static <T> ArrayList<T> getCloneList(List<T> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}

package function.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * JSON helpers over Gson and org.json. The {@code JSONObject} the callers hand in is the reply
 * envelope ({@code code}, {@code msg}, {@code data}): {@link #getObject} reads its {@code data}.
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    /** Parses the envelope's "data" member (or the data object itself) into {@code clazz}; null when it is missing or malformed. */
    public static <T> T getObject(JSONObject json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        // BaseRestApi.responseData is the "data" object itself when data is an object.
        boolean envelope = json.has("code") && (json.has("msg") || json.has("data") || json.length() == 1);
        if (!envelope) {
            return fromJson(json.toString(), clazz);
        }
        if (json.isNull("data")) {
            return null;
        }
        return fromJson(json.opt("data").toString(), clazz);
    }

    /** Parses every element of the array into {@code clazz}; an empty list for a null array. */
    public static <T> ArrayList<T> getObjectList(JSONArray array, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item == null || item == JSONObject.NULL) {
                continue;
            }
            T t = fromJson(item.toString(), clazz);
            if (t != null) {
                list.add(t);
            }
        }
        return list;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        if (clazz == String.class) {
            return clazz.cast(json);
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object, boolean serializeNulls) {
        if (serializeNulls) {
            return new GsonBuilder().serializeNulls().create().toJson(object);
        }
        return GSON.toJson(object);
    }

    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) {
        if (json == null || key == null) {
            return defaultValue;
        }
        JSONArray array = json.optJSONArray(key);
        return array != null ? array : defaultValue;
    }

    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defaultValue) {
        if (json == null || key == null) {
            return defaultValue;
        }
        JSONObject object = json.optJSONObject(key);
        return object != null ? object : defaultValue;
    }

    /** The value under {@code key} as text; "" when it is missing or null. */
    public static String getString(JSONObject json, String key) {
        return getString(json, key, "");
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        if (json == null || key == null || json.isNull(key)) {
            return defaultValue;
        }
        return json.opt(key).toString();
    }

    public static Integer getInt(JSONObject json, String key, Integer defaultValue) {
        if (json == null || key == null || json.isNull(key)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        if (json == null || key == null || json.isNull(key)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        String text = value.toString().trim();
        if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
            return false;
        }
        return defaultValue;
    }
}

package com.wb.base.util.json;

/** JSON helpers; TypeToken captures a generic type: new JsonUtil.TypeToken&lt;List&lt;X&gt;&gt;(){}.getType(). */
public class JsonUtil {

    public static class TypeToken<T> extends com.google.gson.reflect.TypeToken<T> {
        protected TypeToken() {
        }
    }
}

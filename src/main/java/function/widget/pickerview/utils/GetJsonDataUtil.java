package function.widget.pickerview.utils;

import android.content.Context;

import function.utils.json.ReadUtils;

public class GetJsonDataUtil {

    /** The text of the asset {@code fileName}, e.g. the province/city list. */
    public static String getJson(Context context, String fileName) {
        return ReadUtils.readAssert(context, fileName);
    }
}

// Stand-in for the Tencent LiteAV beauty kit (not served): the running application's Resources.
package com.tencent.liteav.demo.beauty.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResourceUtils {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Resources getResources() {
        if (sContext == null) {
            try {
                sContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return sContext.getResources();
    }
}

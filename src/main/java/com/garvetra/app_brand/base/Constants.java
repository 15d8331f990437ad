/*
 * Holds app-wide constant values: string keys, a resend interval, page sizes, request codes,
 * shelf-status values and SDK identifiers.
 */
package com.garvetra.app_brand.base;

public class Constants {




    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String TIP = "tip";
    /**
     * 60 * 1000 milliseconds, which is one minute.
     */
    public static final long SMS_LAST_TIME = 60 * 1000L;

    /**
     * Not final, unlike the other SDK ids here, so it can be reassigned at run time.
     */
    public static String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
    public static final String JAVA_INTERFACE_NAME = "app_brand";// 和js交互时的对象

    public static final String COPY_PREFIX = "copy://";


    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    /**
     * Page sizes of 10 and 20 rows.
     */
    public static final int ROWS = 10;
    public static final int ROWS_20 = 20;
    /**
     * Request codes 101 and 102 keep results from the category and address-map screens apart.
     */
    public static final int REQUEST_CODE_SHOP_CATEGORY = 101;
    public static final int REQUEST_CODE_SHOP_ADDRESS_MAP = 102;

    public static final int GOOD_SHELVESTATU_ONE = 1;
    public static final int GOOD_SHELVESTATU_ZERO = 0;


    public static final String WeiXin_AppId = "YOUR_WEIXIN_APP_ID";
    public static final String WeiXin_AppSecret  = "YOUR_WEIXIN_APP_SECRET";
    public static final String WeiXin_PackageValue = "Sign=WXPay";
}

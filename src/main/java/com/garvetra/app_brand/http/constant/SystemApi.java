package com.garvetra.app_brand.http.constant;

import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.developMode.SystemApiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口基地址
 */
public class SystemApi {

    public static BaseEnumManager.ApIType apIType = BaseEnumManager.ApIType.正式;

    /**
     * 开发地址
     */
    public static String API_DEV_HOST = "http://192.168.0.120:8082/api/online/";

    /**
     * 正式地址
     */
    public static String API_RELEASE_HOST = "https://merchant.brand.example/api/online/";

    /**
     * 测试地址
     */
    public static String API_TEST_HOST = "http://merchant-test.brand.example/api/online/";

    /**
     * web基础地址下api
     */
    public static String BASE_API_HOST = "https://merchant.brand.example/api/";

    /**
     * web基础地址
     */

    public static String BASE_WEB_URL_AGREEMENT = "https://merchant.brand.example/";
    /**
     * The H5 host differs from the agreement host above, so change each on its own.
     */
    public static String BASE_WEB_HOST = "https://merchant-h5.brand.example/";


    //正式地址oss资源外链
    public static String OSS_URL_HTTP = "https://live-merchant.oss-cn-hangzhou.aliyuncs.com/";

    //测试地址web基础地址
    public static String WEB_API_TEST_HOST = "http://merchant-test.brand.example/";

    //正式地址web基础地址
    public static String WEB_API_RELEASE_HOST = "https://merchant.brand.example/";

    //测试地址oss资源外链
    public static String OSS_URL_HTTP_TEST = "https://osssts-test.oss-cn-hangzhou.aliyuncs.com/";

    //正式地址oss资源外链
    public static String OSS_URL_HTTP_RELEASE = "https://live-merchant.oss-cn-hangzhou.aliyuncs.com/";

    // The OSS endpoint the upload screens give the OSS SDK (OSSClient); the system property
    // app.oss.endpoint (set by backend.BackendServer.start()) points it at that server.
    public static String OSS_ENDPOINT = System.getProperty("app.oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com");

    // Read once at start-up: the system property app.api.host (set by backend.BackendServer.start())
    // points every host above at that server, e.g. "http://127.0.0.1:40123/".
    static {
        String host = System.getProperty("app.api.host");
        if (host != null && !host.isEmpty()) {
            API_DEV_HOST = API_RELEASE_HOST = API_TEST_HOST = host + "online/";
            BASE_API_HOST = host;
            BASE_WEB_URL_AGREEMENT = BASE_WEB_HOST = WEB_API_TEST_HOST = WEB_API_RELEASE_HOST = host + "web/";
            OSS_URL_HTTP = OSS_URL_HTTP_TEST = OSS_URL_HTTP_RELEASE = host + "oss/";
        }
    }

    /**
     * Always returns a new, empty list.
     */
    public static List<SystemApiModel> getApiList() {
        return new ArrayList<>();
    }


    /**
     * 完整的接口地址
     *
     * @return 完整的域名
     */
    public static String getBaseUrl() {
        return BASE_API_HOST;
    }

    /**
     * 拼接api路由
     *
     * @return 完整的域名
     */
    public static String getBaseUrl(String api) {
        // The api path must not begin with "/", or the result holds "//". A null api adds the text
        // "null" to the end.
        return BASE_API_HOST + api;
    }

    /**
     * 端口H5页面链接
     *
     * @return 完整的域名
     */
    public static String getWebBaseUrl() {
        return BASE_WEB_HOST;
    }

    /**
     * web协议
     *
     * @return 完整的域名
     */
    public static String getWebAgreementBaseUrl() {
        return BASE_WEB_URL_AGREEMENT;
    }

}

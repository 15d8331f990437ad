/*
 * Builds URLs for the two bundled HTML pages from SystemApi web bases.
 */
package com.garvetra.app_brand.http.constant;

public class ApiWebConstant {


    public static final String PRIVACY_POLICY = "privacyPolicy.html";
    public static final String USER_AGREEMENT = "userAgreement.html";

    public static String getUrl(String url) {
        return SystemApi.getWebBaseUrl() + url;
    }

    /**
     * Uses the agreement base, not the web base.
     */
    public static String getUrlAgreement(String url) {
        return SystemApi.getWebAgreementBaseUrl() + url;
    }
}

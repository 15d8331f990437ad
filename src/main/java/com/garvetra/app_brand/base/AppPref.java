/*
 * Keeps the app's saved settings and session data as typed getters and setters over the key-value
 * store of BasePref, opened under the app's package name. Numbers, flags and strings go straight
 * through the BasePref put and get calls, each with a fixed key and a default. Model objects are
 * written as JSON text by JSONUtils and parsed back on read. Draft upload parameters and company
 * brand ids add a caller-given suffix to their key, so several drafts can be kept side by side.
 * The user-type checks read the stored BrandCheckStatuBean, so their answers depend on what
 * saveBrandCheckStatuBean last wrote.
 */
package com.garvetra.app_brand.base;

import android.content.Context;
import android.text.TextUtils;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.upload.ImageOssBean;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadCompanyParam;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.user.model.v1.UserInfoBean;
import com.garvetra.app_shop.entrance.bean.UploadShopParam;

import function.utils.JSONUtils;

public class AppPref extends BasePref {
    /** 店铺ID */
    private static final String SHOP_ID = "shop_id";
    /** 店铺状态 */
    private static final String SHOP_STATUS = "shop_status";
    private static final String FIRSTSTART = "firststart";
    private static final String SHOPINFO = "shop_info";
    private final static String UPLOADBRANDPARAM = "upload_brand_param";
    private final static String UPLOADCOMPANYPARAM = "upload_company_param";
    private final static String UPLOADSHOPARAM = "upload_shop_param";
    private static final String COMPANY_BRAND_IDS = "company_brand_ids";//单选商家时,保存商家下的品牌ids
    private static final String ALI_OSS_TOKEN = "ali_oss_token";
    /** 品牌状态 */
    private static final String BRAND_STATUS = "brand_status";
    /** 镜像 */
    private static final String IS_MIRROR = "isMirror";
    /**当前品牌商或士官长 品牌名称*/
    private static final String BRAND_NAME ="brand_name";
    /**当前品牌商或士官长 品牌Logo*/
    private static final String BRAND_LOGO ="brand_logo";
    /**
     * Package-private, unlike the other keys, so classes in this package can refer to it.
     */
    static final String CUR_LATLNG_FLAG = "curLatLng";
    private static final String FUNCTION = "function";
    private static final String USER_ANSWER = "user_answer";

    public AppPref(Context mContext) {
        // The context's package name becomes the store name passed to BasePref, so instances built
        // from any Context of this app use the same name.
        super(mContext, mContext.getPackageName());
    }

    public Integer getBrandStatus() {
        // Yields 0 until saveBrandStatus has stored a value.
        return getInt(BRAND_STATUS, 0);
    }

    public boolean isMirror(){
        // Defaults to true when no mirror state has been saved.
        return getBoolean(IS_MIRROR, true);
    }

    /**保存镜像状态*/
    public void saveMirrorStatus(boolean status){
        putBoolean(IS_MIRROR, status);
    }

    public void saveBrandStatus(int status) {
        putInt(BRAND_STATUS, status);
    }

    public Integer getShopStatus() {
        return getInt(SHOP_STATUS, 0);
    }

    public void saveShopStatus(int status) {
        putInt(SHOP_STATUS, status);
    }

    public void saveFirstStart(boolean status){
        putBoolean(FIRSTSTART, status);

    }

    public boolean isFirstStart(){
        // Reads false until saveFirstStart has written a value.
        return getBoolean(FIRSTSTART, false);
    }

    private static final String APP_TOKEN = "app_token";
    /**
     * A separate key from APP_TOKEN, used only by saveUserTokenOld and getUserTokenOld, so the two
     * tokens never overwrite each other.
     */
    private static final String APP_TOKEN_OLD = "app_token_test";
    private static final String APP_REFRESH_TOKEN = "app_refresh_token";


    public void saveUserTokenV1(String token) {
        putString(APP_TOKEN, token);
    }

    public String getUserTokenV1() {
        // Gives an empty string when no token is stored; JavaInterfaceHandler hands this value to
        // the web page as is.
        return getString(APP_TOKEN, "");
    }

    public void saveUserRefreshTokenV1(String token) {
        putString(APP_REFRESH_TOKEN, token);
    }





    private static final String IS_FRONT_CAMERA_LIVE = "isFrontCameraLive";

    public boolean isFrontCamera(){

       // Defaults to true when no camera choice has been saved.
       return getBoolean(IS_FRONT_CAMERA_LIVE,true);
    }

    public void saveCameraStatus(boolean status){
        putBoolean(IS_FRONT_CAMERA_LIVE, status);
    }


    public void saveBrandName(String str){
        putString(BRAND_NAME, str);
    }

    public String getBrandName() {
        return getString(BRAND_NAME, "");
    }

    public void saveBrandLogo(String str){
        putString(BRAND_LOGO, str);
    }

    public String getBrandLogo() {
        return getString(BRAND_LOGO, "");
    }

    public String getUserRefreshTokenV1() {
        return getString(APP_REFRESH_TOKEN, "");
    }
    public void saveUserTokenOld(String token) {
        putString(APP_TOKEN_OLD, token);
    }

    public String getUserTokenOld() {
        return getString(APP_TOKEN_OLD, "");
    }

    private static final String SELECTINDUSTRY = "selectIndustry";
    public void saveSelectIndustry(int selectIndustry) {
        putInt(SELECTINDUSTRY, selectIndustry);
    }

    public int getSelectIndustry() {
        return getInt(SELECTINDUSTRY, 0);
    }


    private static final String USER_PHONE = "user_phone";
    private static final String IMAGE_HOST = "up_image_host";

    public void saveUserPhone(String phone) {
        putString(USER_PHONE, phone);
    }

    public String getUserPhone() {
        return getString(USER_PHONE, "");
    }

    private static final String UP_TOKEN = "up_token";
    public void saveUserUploadToken(String token) {
        putString(UP_TOKEN, token);
    }

    public String getUploadImageHost() {
        return getString(IMAGE_HOST, "");
    }

    public void saveUploadImageHost(String host) {
        putString(IMAGE_HOST, host);
    }

    public String getUserUploadToken() {
        return getString(UP_TOKEN, "");
    }


    private static final String USERINFO = "user_info";

    public void saveUserInfo(UserModel userInfo) {
        // A null model writes null under the key instead of JSON text.
        String data = null;
        if (userInfo != null) {
            data = JSONUtils.toJson(userInfo, false);
        }
        putString(USERINFO, data);
    }

    public UserModel getUserInfo() {
        String data = getString(USERINFO, null);
        // When nothing is stored this returns a new empty UserModel rather than null, unlike the
        // V1 and status getters below.
        return data != null ? JSONUtils.fromJson(data, UserModel.class) : new UserModel();
    }


    private static final String USERINFOV1 = "user_info_v1";

    public void saveUserInfoV1(UserInfoBean userInfo) {
        String data = null;
        if (userInfo != null) {
            data = JSONUtils.toJson(userInfo, false);
        }
        putString(USERINFOV1, data);
    }

    public UserInfoBean getUserInfoV1() {
        String data = getString(USERINFOV1, null);
        // Returns null when nothing was saved, so callers must check before use.
        return data != null ? JSONUtils.fromJson(data, UserInfoBean.class) : null;
    }

    private static final String BRANDCHECKSTATUBEAN = "brand_check_statu_bean";
    public void saveBrandCheckStatuBean(BrandCheckStatuBean userInfo) {
        String data = null;
        if (userInfo != null) {
            data = JSONUtils.toJson(userInfo, false);
        }
        putString(BRANDCHECKSTATUBEAN, data);
    }
    public BrandCheckStatuBean getBrandcheckstatuBean() {
        String data = getString(BRANDCHECKSTATUBEAN, null);
        // Returns null until a status bean has been saved; the user-type checks below treat that
        // null as their default case.
        return data != null ? JSONUtils.fromJson(data, BrandCheckStatuBean.class) : null;
    }

    private static final String USERDETAIL = "user_detail";

    private static final String USER_ID = "userId";

    public void saveUserId(String userId){
        putString(USER_ID, userId);
    }

    public  String getUserId(){
        return getString(USER_ID, "");
    }

    public String getCurrentUserType() {
        BrandCheckStatuBean brandcheckstatuBean = getBrandcheckstatuBean();
        // Null when no status bean is stored, or when the bean's own type is null.
        return brandcheckstatuBean == null ? null : brandcheckstatuBean.getUserType();
    }

    public boolean currentUserTypeIsBrand() {
        // Reads through the AppContext-held AppPref rather than this instance. Only type "02"
        // gives false. A missing bean, an empty type, "01" and any other value all give true; for
        // example "03" passes every branch and reaches the final return true.
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (brandcheckstatuBean == null || TextUtils.isEmpty(brandcheckstatuBean.getUserType())) {
            return true;
        } else if (brandcheckstatuBean.getUserType().equals("01")) {//当前是品牌商
            return true;
        } else if (brandcheckstatuBean.getUserType().equals("02")) {//当前是士官长
            return false;
        }
        return true;
    }



    public boolean currentUserTypeIsCompany() {
        // Gives the same results as currentUserTypeIsBrand: only "02" yields false. "03" is
        // matched explicitly, but it would reach true through the final return anyway.
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (brandcheckstatuBean == null || TextUtils.isEmpty(brandcheckstatuBean.getUserType())) {
            return true;
        } else if (brandcheckstatuBean.getUserType().equals("01")) {//当前是品牌商
            return true;
        } else if (brandcheckstatuBean.getUserType().equals("02")) {//当前是士官长
            return false;
        } else if (brandcheckstatuBean.getUserType().equals("03")) {//当前是大商家
            return true;
        }
        return true;
    }

    /**
     * 当前是品牌商或者大商家下
     * 当storeType==3的士官长
     * */
    public boolean currentIsBrandorStoreType3(){
        // Only a "02" user enters this branch, since currentUserTypeIsCompany returns false for no
        // other type.
        if (!AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {//当前是士官长,需判断是否是storeType=3的类型
            // A missing bean or an empty storeType means false.
            if(AppContext.getInstance().getAppPref().getBrandcheckstatuBean() == null ||
                    TextUtils.isEmpty(AppContext.getInstance().getAppPref().getBrandcheckstatuBean().getStoreType())){
                return false;
            }else if(AppContext.getInstance().getAppPref().getBrandcheckstatuBean().getStoreType().equals(String.valueOf(3))){
                return true;
            }
        } else {//当前是品牌商或大商家
            return true;
        }
        return false;
    }


    public void saveUploadBrandParam(String suffix,UploadBrandParam userInfo) {
        String data = null;
        if (userInfo != null) {
            data = JSONUtils.toJson(userInfo, false);
        }
        // The suffix is appended to the key: suffix "12" gives "upload_brand_param12". A null
        // suffix becomes "upload_brand_paramnull" through string concatenation.
        putString(UPLOADBRANDPARAM  + suffix, data);
    }
    public UploadBrandParam getUploadBrandParam(String suffix) {
        // The suffix must match the one used when saving, or null is returned.
        String data = getString(UPLOADBRANDPARAM  + suffix, null);
        return data != null ? JSONUtils.fromJson(data, UploadBrandParam.class) : null;
    }
    public void saveUploadCompanyParam(String suffix,UploadCompanyParam userInfo) {
        String data = null;
        if (userInfo != null) {
            data = JSONUtils.toJson(userInfo, false);
        }
        // Keyed the same way as brand drafts, with UPLOADCOMPANYPARAM plus the suffix.
        putString(UPLOADCOMPANYPARAM  + suffix, data);
    }
    public UploadCompanyParam getUploadCompanyParam(String suffix) {
        String data = getString(UPLOADCOMPANYPARAM  + suffix, null);
        return data != null ? JSONUtils.fromJson(data, UploadCompanyParam.class) : null;
    }
    public void saveUploadShopParam(String suffix,UploadShopParam userInfo) {
        String data = null;
        if (userInfo != null) {
            data = JSONUtils.toJson(userInfo, false);
        }
        // Keyed with UPLOADSHOPARAM plus the suffix; a null param writes null under that key.
        putString(UPLOADSHOPARAM  + suffix, data);
    }
    public UploadShopParam getUploadShopParam(String suffix) {
        String data = getString(UPLOADSHOPARAM  + suffix, null);
        return data != null ? JSONUtils.fromJson(data, UploadShopParam.class) : null;
    }
    public void saveCompanyBrandIds(String suffix,String value){
         // Stores the raw string under COMPANY_BRAND_IDS plus the suffix; a null value is written
         // as null.
         putString(COMPANY_BRAND_IDS + suffix, value == null ? null : value);
    }
    public  String getCompanyBrandIds(String suffix){
        // Defaults to null, unlike the token getters, which default to an empty string.
        return getString(COMPANY_BRAND_IDS + suffix, null) ;
    }

    public void saveOssTokenBean(ImageOssBean imageOssBean) {
        String data = null;
        if (imageOssBean != null) {
            data = JSONUtils.toJson(imageOssBean, false);
        }
        // The OSS token bean is kept as JSON under one fixed key; getOssTokenBean returns null
        // until it has been saved.
        putString(ALI_OSS_TOKEN, data);
    }

    public ImageOssBean getOssTokenBean(){
        String data = getString(ALI_OSS_TOKEN, null);
        return data != null ? JSONUtils.fromJson(data, ImageOssBean.class) : null;
    }
}

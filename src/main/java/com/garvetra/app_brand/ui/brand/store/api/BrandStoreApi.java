/*
 * Builds and sends the brand, company and store requests of the brand app. Each public method
 * creates a new BaseRestApi for one endpoint and assigns it to the inherited baseRestApi field.
 * For posts, it then nests a "data" object inside the JSON returned by requestJson before handing
 * the request and the inherited callback to callApi. Lists in a payload go through private
 * helpers, which turn a null list into an empty JSON array, so the key is still sent. Every call
 * overwrites baseRestApi, so an instance only holds the most recently built request.
 */
package com.garvetra.app_brand.ui.brand.store.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.ui.brand.store.model.UploadStoreModel;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadCompanyParam;
import com.garvetra.app_shop.entrance.bean.UploadShopParam;
import com.wb.base.bean.GoodsManagerClassifyBean;

import function.callback.ICallback1;
import function.utils.json.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandStoreApi extends BaseRequestApi {

    /**
     * Both URLs are built once, when the class is initialised, from SystemApi.getBaseUrl. The
     * other methods build their URL through ApiConstant.getUrl on every call.
     */
    public static String USERBRANDINFO = SystemApi.getBaseUrl("mlsUser/business/info");
    public static String PERFECTBRANDINFO = SystemApi.getBaseUrl("mlsUser/userBusinessApplyRecord/businessPerfectInfo");

    public BrandStoreApi(Context content) {
        super(content);
    }

    /**
     * Stores the callback in the base class; every request method below passes that inherited
     * callback field to callApi.
     */
    public BrandStoreApi(Context content, ICallback1<BaseRestApi> callback) {
        super(content, callback);
    }

    /**
     * Sends a request with no body. The false first argument selects the callApi overload that
     * getStoreInfoV1 and the two count methods also use; the posting methods use the two-argument
     * form instead.
     */
    public void getStoreInfo() {
        baseRestApi = new BaseRestApi(USERBRANDINFO);

        callApi(false,baseRestApi, callback);
    }

    public void getStoreInfoV1() {
        // Same bodiless call as getStoreInfo, but against a URL built through ApiConstant.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/index/list"));

        callApi(false,baseRestApi, callback);
    }

    /**
     * 保存商城
     */
    public void perfectStoreInfo(UploadStoreModel info) {
        baseRestApi = new BaseRestApi(PERFECTBRANDINFO);
        try {
            // Starts from the JSON that requestJson returns and nests the model's fields under
            // "data". Under org.json put semantics, a null returned by a getter removes that key
            // instead of sending null.
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject postJson = new JSONObject();
            postJson.put("address", info.getAddress());
            postJson.put("areaId", info.getAreaId());
            postJson.put("areaName", info.getAreaName());
            postJson.put("backCardImagePath", info.getBackCardImagePath());
            postJson.put("businessArticle", info.getBusinessArticle());
            postJson.put("businessName", info.getBusinessName());
            postJson.put("businessRegTime", info.getBusinessRegTime());
            postJson.put("cityId", info.getCityId());
            postJson.put("cityName", info.getCityName());
            postJson.put("descriptions", info.getDescriptions());
            postJson.put("frontCardImagePath", info.getFrontCardImagePath());
            // imagePathList goes through requestJSONArray, so a null list is sent as [] rather
            // than being dropped.
            postJson.put("imagePathList", requestJSONArray(info.getImagePathList()));
            postJson.put("industryOneId", info.getIndustryOneId());
            postJson.put("industryThreeId", info.getIndustryThreeId());
            postJson.put("industryTwoId", info.getIndustryTwoId());
            postJson.put("joinMaxFee", info.getJoinMaxFee());
            postJson.put("joinMinFee", info.getJoinMinFee());
            postJson.put("joinProvide", info.getJoinProvide());
            postJson.put("legalIdcard", info.getLegalIdcard());
            postJson.put("legalName", info.getLegalName());
            postJson.put("licenseImagePath", info.getLicenseImagePath());
            postJson.put("lifeOneId", info.getLifeOneId());
            postJson.put("lifeThreeId", info.getLifeThreeId());
            postJson.put("lifeTwoId", info.getLifeTwoId());
            postJson.put("phone", info.getPhone());
            postJson.put("provinceId", info.getProvinceId());
            postJson.put("provinceName", info.getProvinceName());
            postJson.put("userType", info.getUserType());
            jsonObject.put("data", postJson);

            // The body is attached only when every put above succeeds. On a JSONException the
            // trace is printed, setJsonObject is skipped, and callApi below still runs.
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 保存品牌入驻企业信息
     */
    public void perfectCompanyInfo(String companyId, UploadCompanyParam paramData) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/company/saveInformation"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject post = new JSONObject();

            // companyId is taken from the argument, not from paramData, and sits in the same flat
            // "data" object as the company fields.
            post.put("companyId", companyId);

            post.put("companyName", paramData.getCompanyName());
            post.put("licenseImgPath", paramData.getLicenseImgPath());
            post.put("creditCode", paramData.getCreditCode());
            post.put("juridicalPersonName", paramData.getJuridicalPersonName());
            post.put("juridicalPersonIdCard", paramData.getJuridicalPersonIdCard());
            post.put("idCardFrontImgPath", paramData.getIdCardFrontImgPath());
            post.put("idCardBackImgPath", paramData.getIdCardBackImgPath());


            post.put("contactName", paramData.getContactName());
            post.put("contactPhone", paramData.getContactPhone());
            post.put("contactProvinceId", paramData.getContactProvinceId());
            post.put("contactProvinceName", paramData.getContactProvinceName());
            post.put("contactCityId", paramData.getContactCityId());
            post.put("contactCityName", paramData.getContactCityName());
            post.put("contactAreaId", paramData.getContactAreaId());
            post.put("contactAreaName", paramData.getContactAreaName());
            post.put("contactAddress", paramData.getContactAddress());

            post.put("certificateType", paramData.getCertificateType());
            // certificatePhoto is copied in list order, so ["p1","p2"] becomes the JSON array
            // ["p1","p2"] and null becomes [].
            post.put("certificatePhoto", requestJSONArray(paramData.getCertificatePhoto()));

            jsonObject.put("data", post);

            // As in the other builders, a JSONException leaves this body unset while callApi still
            // runs.
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);

    }

    /**
     * 保存企业品牌信息
     */
    public void perfectBrandInfo(boolean isAddBrand,String companyId,String brandId, UploadBrandParam paramData) {

        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/brand/saveInformation"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject post = new JSONObject();
            // isAddBrand is only forwarded as the addBrand flag next to companyId and brandId;
            // this method does not branch on it.
            post.put("addBrand", isAddBrand);
            post.put("companyId", companyId);
            post.put("brandId", brandId);
            post.put("brandName", paramData.getBrandName());
            post.put("logoImgPath", paramData.getLogoImgPath());
            post.put("mainImgsPath", paramData.getMainImgsPath());
            post.put("ascriptionType", paramData.getAscriptionType());
            post.put("merchantExpiresTime", paramData.getMerchantExpiresTime());
            // category goes through requestJsonArrayCategory, which serialises each
            // GoodsManagerClassifyBean with Gson and reparses it into a JSONObject.
            post.put("category", requestJsonArrayCategory(paramData.getCategory()));
            post.put("storeCount", paramData.getStoreCount());
            post.put("allowInvestment", paramData.getAllowInvestment());

            // The investment range and labels are added only when allowInvestment equals 1. For 0
            // or any other value these three keys are absent, while allowInvestment itself is
            // still sent.
            if (paramData.getAllowInvestment() == 1){
                post.put("minInvestmentExpenses", paramData.getMinInvestmentExpenses());
                post.put("maxInvestmentExpenses", paramData.getMaxInvestmentExpenses());
                // labels are integers converted by requestJSONArrayInt, so [3, 7] is sent as [3,7]
                // and null as [].
                post.put("labels", requestJSONArrayInt(paramData.getLabels()));
            }


            post.put("information", paramData.getInformation());
            post.put("brandImgPath", paramData.getBrandImgPath());

            // otherLicense is always present, as [] when the list is null.
            post.put("otherLicense", requestJSONArray(paramData.getOtherLicense()));

            // Authorization images, end time and level are sent only for an agency brand. For
            // other values the keys are left out entirely.
            if (paramData.getAscriptionType() == UploadBrandParam.ASCRIPTIONTYPE_OTHER){
                post.put("authImgsPath", requestJSONArray(paramData.getAuthImgsPath()));
                post.put("authorizationEndTime",paramData.getAuthorizationEndTime());
                post.put("authenticationLevel", paramData.getAuthenticationLevel());
            }

            jsonObject.put("data", post);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);

    }

    /**
     * 获取企业信息
     */
    public void searchCompanyInfo(String id){
        // Posts only the id; unlike searchBrandInfo and the list queries, it adds no os field.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/searchBrandCompany"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject post = new JSONObject();
            post.put("id", id);

            jsonObject.put("data", post);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 获取品牌信息
     */
    public void searchBrandInfo(String id){
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/searchBrandInfo"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject post = new JSONObject();
            post.put("id", id);
            // The same "android" marker is sent by searchBrandList, getBrandOkList and
            // searchShopInfo.
            post.put("os", "android");

            jsonObject.put("data", post);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);

    }

    /**
     * 查询品牌入驻列表
     */
    public void searchBrandList(String companyId, List<Integer> states){
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/selectCompanyBrandInfo"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject post = new JSONObject();
            post.put("id", companyId);
            // states is sent as the auditStatus integer array, so [1, 2] becomes [1,2] and a null
            // list becomes [].
            post.put("auditStatus", requestJSONArrayInt(states));
            post.put("os", "android");

            jsonObject.put("data", post);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    public void getBrandOkList(String companyId){
        // Same body as searchBrandList but without an auditStatus array; companyId again goes
        // under "id".
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/queryCompanyBrand"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject post = new JSONObject();
            post.put("id", companyId);
            post.put("os", "android");


            jsonObject.put("data", post);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * Copies the strings into a new JSONArray in list order. A null list yields an empty array, so
     * callers always have a non-null value to put and the key stays in the payload.
     */
    private JSONArray requestJSONArray(List<String> data) {
        JSONArray jsonArray = new JSONArray();
        if (null == data) {
            return jsonArray;
        }
        for (int i = 0; i < data.size(); i++) {
            jsonArray.put(data.get(i));
        }
        return jsonArray;
    }

    /**
     * Integer counterpart of requestJSONArray with the same null-to-empty rule, used for labels
     * and auditStatus.
     */
    private JSONArray requestJSONArrayInt(List<Integer> data){
        JSONArray jsonArray = new JSONArray();
        if (null == data) {
            return jsonArray;
        }
        for (int i = 0; i < data.size(); i++) {
            jsonArray.put(data.get(i));
        }
        return jsonArray;
    }

    private JSONArray requestJSONArrayObject(List<UploadBrandParam.MainProject> data) {
        JSONArray jsonArray = new JSONArray();
        if (null == data) {
            return jsonArray;
        }
        for (int i = 0; i < data.size(); i++) {
            String jsonObject = JSON.toJSONString(data.get(i));
            try {
                jsonArray.put(new JSONObject(jsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * Each bean is turned into a JSON string by GsonUtils and parsed back into a JSONObject. The
     * try covers the whole loop, so a parse failure stops the conversion there: with three beans
     * and a failure on the second, the returned array holds only the first.
     */
    private JSONArray requestJsonArrayCategory(List<GoodsManagerClassifyBean>  data) {
        JSONArray jsonArray = new JSONArray();
        if (null == data) {
            return jsonArray;
        }

        try {
            for (GoodsManagerClassifyBean model:data){
                String content = GsonUtils.toJson(model);
                jsonArray.put(new JSONObject(content));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return jsonArray;
    }

    /**
     * 保存店铺信息
     */

    public void postShopInfo(String storeId,UploadShopParam paramData,int pageType){

        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/stores/saveStoreInformation"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject post = new JSONObject();

            post.put("storeId",storeId);
            post.put("pageType", pageType);

            if (pageType == 1){
                post.put("storeType", paramData.getStoreType());

                // brandCode is included only for storeType 1 or 2; other store types send
                // storeType without it.
                if (paramData.getStoreType() == 1 || paramData.getStoreType() == 2){
                    post.put("brandCode", paramData.getBrandCode());
                }

                post.put("contactName", paramData.getContactName());
                post.put("contactPhone", paramData.getContactPhone());
                post.put("storeName", paramData.getStoreName());
                // Uses the same Gson round trip as perfectBrandInfo, so a category list that fails
                // partway is sent truncated.
                post.put("category", requestJsonArrayCategory(paramData.getCategory()));
                post.put("contactProvinceName", paramData.getContactProvinceName());
                post.put("contactCityName", paramData.getContactCityName());
                post.put("areaAdministrativeCode", paramData.getAreaAdministrativeCode());
                post.put("contactAreaName", paramData.getContactAreaName());
                post.put("contactAddress", paramData.getContactAddress());
                post.put("locateAddress", paramData.getLocateAddress());
                post.put("longitude", paramData.getLongitude());
                post.put("latitude", paramData.getLatitude());

                // storeImage, like otherLicense and certificatePhoto in the other branches, is
                // sent as [] when its list is null.
                post.put("storeImage", requestJSONArray(paramData.getStoreImage()));
            }else if (pageType == 2){
                post.put("businessLicense", paramData.getBusinessLicense());
                post.put("creditCode", paramData.getCreditCode());
                post.put("businessLicenseName", paramData.getBusinessLicenseName());
                post.put("manager", paramData.getManager());
                post.put("abode", paramData.getAbode());
                post.put("businessDeadline", paramData.getBusinessDeadline());

                post.put("otherLicense", requestJSONArray(paramData.getOtherLicense()));

            }else if (pageType == 3){
                post.put("idcardFrontImage", paramData.getIdcardFrontImage());
                post.put("idcardBackImage", paramData.getIdcardBackImage());
                post.put("managerName", paramData.getManagerName());
                post.put("sex", paramData.getSex());
                post.put("birthDate", paramData.getBirthDate());
                post.put("address", paramData.getAddress());
                post.put("idcard", paramData.getIdcard());
                post.put("idcardDeadline", paramData.getIdcardDeadline());
                post.put("certificateType", paramData.getCertificateType());

                // certificatePhoto is only sent on page 3; pages 1 and 2 never include it.
                post.put("certificatePhoto", requestJSONArray(paramData.getCertificatePhoto()));
            }


            jsonObject.put("data", post);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * 获取店铺信息
     */
    public void searchShopInfo(String storeId){
        // Shop lookup keyed by storeId and carrying the same os marker as the brand lookups.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/stores/storeInformation"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject post = new JSONObject();
            post.put("storeId", storeId);
            post.put("os", "android");

            jsonObject.put("data", post);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
    
    
    /**
     * Count query with no body, using the same false-flag callApi overload as getStoreInfo.
     */
    public void getGoodsTicketCount() {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("goods/goodsTicket/getGoodsTicketCount"));
        callApi(false, baseRestApi, callback);

    }

    public void getCouponCount() {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("goods/coupon/getCouponCount"));
        callApi(false, baseRestApi, callback);

    }

}

/*
 * Builds the JSON request bodies for goods, staff, coupon and order, business-hours, goods-library
 * and appraisal endpoints, and sends each one through the request machinery inherited from
 * BaseRequestApi. Every public method follows the same path: it replaces the shared baseRestApi
 * field with a new BaseRestApi for one URL, and puts a "data" object into the envelope that
 * requestJson() returns. It then stores that envelope with setJsonObject and calls callApi with
 * the inherited callback. Because each call overwrites the same field, one request is assembled
 * and dispatched in a single method. The private helpers turn lists of ids, SKU beans and
 * business-hour beans into JSONArray values.
 */
package com.garvetra.app_brand.ui.brand.goods.api;

import android.content.Context;
import android.text.TextUtils;

import com.garvetra.app_brand.bean.goosmanager.GoodsSkusParam;
import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.ui.brand.goods.model.GoodsFiltrate;
import com.garvetra.app_shop.bean.WorkTimeModel;
import com.garvetra.app_shop.entrance.bean.UploadEmployeeParam;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback1;
import function.utils.json.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no request state of its own; every method reuses the inherited baseRestApi and callback
 * fields, so building a request and dispatching it must stay inside one method body.
 */
public class BrandGoodsApi extends BaseRequestApi {
    /**
     * The static URLs are evaluated once, when the class is initialised, so they keep whatever
     * SystemApi.getBaseUrl returned at that moment; GOODSDETAIL and goodsDetail are built from the
     * same path and hold equal strings.
     */
    public static String GOODSDETAIL = SystemApi.getBaseUrl("mlsMall/mallGoods/detail");
    public static String listSecKillGoods = SystemApi.getBaseUrl("mlsMall/mallGoods/listSecKillGoods");
    public static String listSecKillTime = SystemApi.getBaseUrl("mlsMall/mallGoods/listSecKillTime");
    public static String goodsDetail = SystemApi.getBaseUrl("mlsMall/mallGoods/detail");

    /**
     * The inherited callback field is handed to callApi by every request method; this constructor
     * does not pass one to the superclass.
     */
    public BrandGoodsApi(Context context) {
        super(context);
    }

    public BrandGoodsApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }


    /**
     * Sends no body: the request is built with RestApi.RequestType.ParamsQuest and no JSON is set
     * before callApi.
     */
    public void listSecKillTime() {// 时间
        baseRestApi = new BaseRestApi(listSecKillTime, RestApi.RequestType.ParamsQuest);
        callApi(false, baseRestApi, callback);
    }

    /**
     * The parameters are sent under different keys than their names suggest: categoryId goes out
     * as "keyword", categoryName as "cateId", brandId as "priceAsc" and shopId as "saleNumAsc";
     * rows is fixed at 10.
     */
    public void searchGoods(int pageNum, String categoryId, String categoryName, int brandId, int shopId) {
        baseRestApi = new BaseRestApi(ApiConstants.商城商品列表.getUrl());
        try {
            // requestJson() supplies the envelope; the query fields go into a separate object
            // nested under "data" in that envelope.
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("keyword", categoryId);
            json.put("cateId", categoryName);
            json.put("page", pageNum);
            json.put("priceAsc", brandId);
            json.put("rows", 10);
            json.put("saleNumAsc", shopId);
            jsonObject.put("data", json);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * Uses the same mall list URL as searchGoods, but filters by storeId; brandId and shopId are
     * sent as the "priceAsc" and "saleNumAsc" values.
     */
    public void getStoreGoodsList(int pageNum, String storeId, String categoryId, int brandId, int shopId) {
        baseRestApi = new BaseRestApi(ApiConstants.商城商品列表.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();

            json.put("storeId", storeId);
            json.put("page", pageNum);
            json.put("priceAsc", brandId);
            json.put("cateId", categoryId);
            json.put("rows", 10);
            json.put("saleNumAsc", shopId);

            jsonObject.put("data", json);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    public void getGoodsList(GoodsFiltrate filtrate, int pageNum) {
        // The URL depends on the running app type: BaseEnumManager.AppType.BRADN selects
        // online/goods/list, and AppType.SHOP selects the store-side list constant.
        int appType = AppManager.getInstance().getAppType();
        if (appType == BaseEnumManager.AppType.BRADN.type) {
            baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/goods/list"));
        } else if (appType == BaseEnumManager.AppType.SHOP.type) {
            baseRestApi = new BaseRestApi(ApiConstants.店铺端_商品管理列表.getUrl());
        }

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            // A null filtrate sends only paging; each filter field is added only when it is
            // non-empty, so "" and null both leave the key out.
            if (filtrate != null) {
                if (!android.text.TextUtils.isEmpty(filtrate.categoryId)) {
                    json.put("categoryId", filtrate.categoryId);
                }
                if (!android.text.TextUtils.isEmpty(filtrate.productName)) {
                    json.put("goodsName", filtrate.productName);
                }
            }
            // pageSize is sent as the string "10" while pageNum stays an int, so the body reads
            // e.g. {"pageSize":"10","pageNum":2}.
            json.put("pageSize", "10");
            json.put("pageNum", pageNum);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * Store-side goods list; name and category are each sent only when non-empty.
     */
    public void getGoodsList(String productName, String categoryId, int shelveStatus, int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/storeGoods/list"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            if (!TextUtils.isEmpty(productName)) {
                json.put("goodsName", productName);
            }
            if (!TextUtils.isEmpty(categoryId)) {
                json.put("categoryId", categoryId);
            }
            // Zero means no status filter: shelveStatus 0 leaves "queryStatus" out, while 2 sends
            // "queryStatus":2.
            if (shelveStatus != 0) {
                json.put("queryStatus", shelveStatus);
            }
            json.put("pageSize", "10");
            json.put("pageNum", pageNum);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    // 品牌商商品列表接口
    public void getBrandGoodsList(String productName, String categoryId, int shelveStatus, int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/goods/list"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            if (!TextUtils.isEmpty(productName)) {
                json.put("goodsName", productName);
            }
            if (!TextUtils.isEmpty(categoryId)) {
                json.put("categoryId", categoryId);
            }
            // Unlike the store-side getGoodsList, queryStatus is always sent here, so 0 goes out
            // as "queryStatus":0.
            json.put("queryStatus", shelveStatus);
            json.put("pageSize", "10");
            json.put("pageNum", pageNum);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    // 品牌商商品搜索
    public void searchBrandGoodsList(String productName, int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/goods/list"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            if (!TextUtils.isEmpty(productName)) {
                json.put("goodsName", productName);
            }
            json.put("queryStatus", 1);
            json.put("pageSize", "10");
            json.put("pageNum", pageNum);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    // 批量修改商品状态 状态（0:未审核 1:已上架 2:已下架 3:已驳回）
    public void modifyShelfStatus(int shelveStatus, List<String> goodsIds) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/storeGoods/configGoodsStatus"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Ids are copied in list order, so ["a","b"] becomes "ids":["a","b"] next to the
            // single shelveStatus applied to all of them.
            for (String goodsId : goodsIds) {
                jsonArray.put(goodsId);
            }
            json.put("ids", jsonArray);
            json.put("shelveStatus", shelveStatus);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    // 品牌商批量商品状态 状态（0:未审核 1:已上架 2:已下架 3:已驳回）
    public void modifyBrandShelfStatus(int shelveStatus, List<String> goodsIds) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/goods/configGoodsStatus"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (String goodsId : goodsIds) {
                jsonArray.put(goodsId);
            }
            json.put("ids", jsonArray);
            json.put("shelveStatus", shelveStatus);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    // 店铺端商品搜索
    public void searchShopGoodsList(String productName, int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/storeGoods/list"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            if (!TextUtils.isEmpty(productName)) {
                json.put("goodsName", productName);
            } else {
                json.put("goodsName", "");
            }
            json.put("queryStatus", 1);
            json.put("pageSize", "10");
            json.put("pageNum", pageNum);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    // 新增或编辑时，获取商品详情
    public void getShopGoodsDetail(String goodsId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/storeGoods/details"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            if (!TextUtils.isEmpty(goodsId)) {
                json.put("id", goodsId);// 商品id
            }
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    // 统一商品价格 executeType：1-执行全部字段，2-执行价格相关字段 sku价格，库存,vip,积分
    public void postGoodStorePrice(String goodId, int executeType, List<GoodsSkusParam> goodsSkus) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/storeGoods/configGoodsDetail"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("goodsId", goodId);// 商品id
            json.put("executeType", executeType);
            json.put("requests", requestJsonArraySku(goodsSkus));
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    // 统一商品价格
    public void postGoodStorePrice2(String goodId, List<GoodsSkusParam> goodsSkus) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/storeGoods/configGoodsDetail"));
        JSONArray jsonObject = requestJsonArraySku(goodsSkus);
        baseRestApi.setJSONArray(jsonObject);
        callApi(baseRestApi, callback);
    }

    /**
     * Converts each SKU bean to a JSON string with GsonUtils and parses it back into a JSONObject,
     * so the field names follow the Gson serialization of GoodsSkusParam.
     */
    private JSONArray requestJsonArraySku(List<GoodsSkusParam> goodsSkus) {
        JSONArray array = new JSONArray();
        // Null input returns an empty array instead of failing, so callers always get a JSONArray
        // to put into the body.
        if (goodsSkus == null) {
            return array;
        }
        try {
            for (GoodsSkusParam goodsSku : goodsSkus) {
                String json = GsonUtils.toJson(goodsSku);
                array.put(new JSONObject(json));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    // 获取最新商品列表
    public void newGoodsList(int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/storeGoods/getBrandGoods"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("pageSize", "10");
            json.put("pageNum", pageNum);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    // 复制商品到店铺
    public void postGoodEnter(List<String> goodsIds) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/storeGoods/copyGoods"));

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();

            // The ids go out under "idList"; a null list becomes an empty array through
            // requestJSONArray.
            json.put("idList", requestJSONArray(goodsIds));

            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * Copies ids into a JSONArray in list order; null input gives an empty array, so callers never
     * need their own null check.
     */
    private JSONArray requestJSONArray(List<String> ids) {
        JSONArray jsonArray = new JSONArray();
        if (ids == null) {
            return jsonArray;
        }

        for (int i = 0; i < ids.size(); i++) {
            jsonArray.put(ids.get(i));
        }

        return jsonArray;
    }


    /**
     * Pages the flash-sale goods for one time slot; skTimeId is one of the slots returned by
     * listSecKillTime, and rows is fixed at 10.
     */
    public void listSecKillGoods(int page, String skTimeId) {
        baseRestApi = new BaseRestApi(listSecKillGoods);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("page", page);
            json.put("rows", 10);
            json.put("skTimeId", skTimeId);

            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        callApi(false, baseRestApi, callback);
    }

    /**
     * Page size here is 20, sent as the string "20", unlike the 10 used by the other list calls.
     */
    public void scoreGroup(String goodsId, String group, int page) {
        baseRestApi = new BaseRestApi(ApiConstants.单个商品评论分组数量.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("page", page);
            json.put("rows", "20");
            json.put("goodsId", goodsId);
            json.put("group", group);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * Sends only the goods id, to the GOODSDETAIL URL fixed at class initialisation.
     */
    public void goodsDetail(String goodId) {
        baseRestApi = new BaseRestApi(GOODSDETAIL);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("goodsId", goodId);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * 云上商城商品列表
     *
     * @param cateId
     * @param keywork
     * @param page
     * @param priceAsc
     * @param rows
     * @param saleNumAsc
     * @param hotFlag
     */
    public void getGoodsList(String cateId, String keywork, String page, String priceAsc, String rows, String saleNumAsc, String hotFlag) {
        baseRestApi = new BaseRestApi(ApiConstants.商城商品列表.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();

            json.put("cateId", cateId);
            json.put("keyword", keywork);
            json.put("page", page);
            json.put("priceAsc", priceAsc);
            json.put("rows", rows);
            json.put("saleNumAsc", saleNumAsc);
            json.put("hotFlag", hotFlag);

            jsonObject.put("data", json);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }


    /* 获取热门商品列表
     *
     * @param page
     *
     */
    public void getHotGoodsList(int page) {
        baseRestApi = new BaseRestApi(ApiConstants.商城商品列表.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();

            json.put("hotFlag", 1);
            json.put("page", page);
            json.put("rows", 10);

            jsonObject.put("data", json);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * 获取推荐商品列表
     *
     * @param page
     */
    public void getRecommendGoodsList(int page) {
        baseRestApi = new BaseRestApi(ApiConstants.商城商品列表.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();

            json.put("recommendFlag", 1);
            json.put("page", page);
            json.put("rows", 10);

            jsonObject.put("data", json);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * Identical to the seven-argument overload plus "storeId", taken from the first argument id.
     */
    public void getGoodsList(String id, String cateId, String keywork, String page, String priceAsc,
                             String rows, String saleNumAsc, String hotFlag) {
        baseRestApi = new BaseRestApi(ApiConstants.商城商品列表.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("cateId", cateId);
            json.put("keyword", keywork);
            json.put("page", page);
            json.put("priceAsc", priceAsc);
            json.put("rows", rows);
            json.put("saleNumAsc", saleNumAsc);
            json.put("hotFlag", hotFlag);
            json.put("storeId", id);

            jsonObject.put("data", json);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }


    /// 发布动态 选择商品
    /// type 1全部商品， 2我的商品，3直播秒杀，4拼团商品
    public void getDynamicGoodsList(int page, int type) {
        baseRestApi = new BaseRestApi(ApiConstants.发布动态选择商品.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();

            json.put("page", page);
            json.put("type", type);
            json.put("rows", 10);

            jsonObject.put("data", json);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /// 秒杀商品列表
    /// page/rows
    public void getSkillGoodList(int page) {
        baseRestApi = new BaseRestApi(ApiConstants.直播秒杀商品列表.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();

            json.put("page", page);
            json.put("rows", 10);

            jsonObject.put("data", json);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }


    /**
     * id Long 活动主键Id
     * code String 活动编号
     * businessType 4:拼团活动(必填字段)
     * page/rows
     */
    public void getStoreAction(int type, String id, String code, int page) {
        // type goes out as "businessType", and code and id are sent as given.
        baseRestApi = new BaseRestApi(ApiConstants.活动.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();

            json.put("businessType", type);
            json.put("code", code);
            json.put("id", id);
            json.put("page", page);
            json.put("rows", 10);

            // The body is built into the envelope, but no setJsonObject call follows here before
            // callApi.
            jsonObject.put("data", json);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * 店铺端员工列表
     */
    public void getStoreEmployeList(String userType, String id, int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/staff/pageStaff"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();

            json.put("userType", userType);
            // Only the codes "01" and "02" attach an owner id: "02" sends id as "storeId" and "01"
            // as "brandId"; any other code, such as "03", sends userType and paging alone.
            if (userType.equals("02")) {// 账号类型，01:品牌商 ；02：店铺 ；03：总部
                json.put("storeId", id);
            } else if (userType.equals("01")) {// 账号类型，01:品牌商 ；02：店铺 ；03：总部
                json.put("brandId", id);
            }
            json.put("pageSize", 10);
            json.put("pageNum", pageNum);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * 品牌商端员工列表
     *
     * @param showLoading true 无加载动画/false 有加载动画
     */
    public void getBrandEmployeList(String brandId, int pageNum, boolean showLoading) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/staff/pageStaff"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();

            json.put("userType", "01");// 账号类型，01:品牌商 ；02：店铺 ；03：总部
            json.put("brandId", brandId);
            json.put("pageSize", 10);
            json.put("pageNum", pageNum);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(showLoading, baseRestApi, callback);
    }


    /**
     * 删除员工
     */
    public void deleteBrandEmploye(String userType, String userId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/staff/deleteStaff"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("userType", userType);// 账号类型，01:品牌商 ；02：店铺 ；03：总部
            json.put("userId", userId);
            jsonObject.put("data", json);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * 添加员工
     */
    public void addBrandEmploye(String userType, String id, UploadEmployeeParam employee) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/staff/createStaff"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            // 如果是店铺端的话，还需要传storeId
            json.put("userType", userType);// 账号类型，01:品牌商 ；02：店铺 ；03：总部
            // The two account types encode the owner differently: "02" sends a one-element array,
            // e.g. id "S1" gives "storeId":["S1"], while "01" sends "brandId" as a plain string.
            if (userType.equals("02")) {
                List<String> list = new ArrayList<>();
                list.clear();
                list.add(id);
                json.put("storeId", requestJSONArray(list));// 店铺ID
            } else if (userType.equals("01")) {// 账号类型，01:品牌商 ；02：店铺 ；03：总部
                json.put("brandId", id);
            }

            json.put("phone", employee.getPhone());// 手机号码
            json.put("userName", employee.getUserName());// 真实名字
            json.put("nickName", employee.getNickName());// 昵称
            json.put("roleType", employee.getRoleType());//账号角色，1:运营;2:销售;3:财务 4:acc总控 5:acc业务 6:遮罩 7:可观察播放量
            // deviceType is fixed to "ANDROID" for every staff created from this client.
            json.put("deviceType", "ANDROID");// 设备类型，非空，IOS：苹果，ANDROID：安卓
            jsonObject.put("data", json);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }


    /**
     * 搜索券码信息
     * couponNo##  String 否 优惠券号码
     * storeId ##String 否 当前核销时该操作人当前所属门店
     */
    public void searchCouponCode(boolean showLoading, String value, String storeId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/orderVerification/getGoodNoDetail"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("couponNo", value);//混合码
            json.put("storeId", storeId);
            jsonObject.put("data", json);

            // setMock is called with false before the body is stored, naming the JSON file for
            // this request.
            baseRestApi.setMock(false, "all_coupons.json");

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(showLoading, baseRestApi, callback);
    }

    /**
     * The single store id is wrapped in a one-element "useStoreList" array, and couponStatus is
     * fixed to 4, so the list holds only coupons in that state.
     */
    public void searchCouponUseList(String id, int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/orderVerification/getGoodsList"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            List<String> ids = new ArrayList<>();
            ids.clear();
            ids.add(id);
            json.put("useStoreList", requestJSONArray(ids));
            json.put("couponStatus", 4);// 状态（0:待付款，1:待使用，2：待发货，3:待收货，4：已完成，5:用户取消，6：系统取消，7：退款，8:退货）
            json.put("pageSize", 10);
            json.put("pageNum", pageNum);
            jsonObject.put("data", json);

            baseRestApi.setMock(false, "coupon_order_list_v13.json");

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * All six values are passed through as strings; appName is sent as "useStoreName", not as an
     * app name field.
     */
    public void userCoupon(String orderSn, String couponId, String couponNo, String useTime, String useStore, String appName) {// 核销
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/orderVerification/cancelAfterVerification"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("orderSn", orderSn);
            json.put("couponId", couponId);
            json.put("couponNo", couponNo);
            json.put("useTime", useTime);
            json.put("useStore", useStore);
            json.put("useStoreName", appName);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }


    /**
     * 获取商家订单列表
     * //orderStatus
     * CC->待付款  TD->待使用  FH->待发货
     * DSH(ReadytoReceive)->待收货  DPJ->待评价 CL(HasEvaluated)->已评价
     * YS(Used)->已消费  TK->退款/退货
     */
    public void getShopOrderList(List<String> belongIdList, int orderStatus, int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/virtualOrder/orderList"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("belongIdList", requestJSONArray(belongIdList));
            // Status 1 means no filter: orderStatus 1 omits the key, while 4 sends
            // "orderStatus":4.
            if (orderStatus != 1) { // 不把当前的传的参数
                json.put("orderStatus", orderStatus);
            }

            json.put("pageSize", "10");
            json.put("pageNum", pageNum);
            jsonObject.put("data", json);


            baseRestApi.setMock(false, "user_order_list.json");

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取搜索结果列表
     * //orderStatus
     */
/*    CC->待付款
            TD->待使用
    FH->待发货
    DSH(ReadytoReceive)->待收货
    DPJ->待评价
    YS(Used)->已消费
    TK->退款/退货*/
    public void searchShopOrderList(String value, List<String> idList, int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/virtualOrder/orderList"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("belongIdList", requestJSONArray(idList));
            json.put("search", value);
            json.put("pageSize", "10");
            json.put("pageNum", pageNum);
            jsonObject.put("data", json);

            baseRestApi.setMock(false, "user_order_list.json");

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }


    /**
     * 商家获取订单详情
     */
    public void getShopOrderDetail(String orderSn) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/virtualOrder/orderDetailInfo"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("orderSn", orderSn);
            jsonObject.put("data", json);

            baseRestApi.setMock(false, "user_order_detail.json");

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    /**
     * V1.3 商家获取订单详情
     */
    public void getShopOrderDetailV13(String orderSn) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("order/virtualOrder/orderDetailInfo"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("orderSn", orderSn);
            jsonObject.put("data", json);

            baseRestApi.setMock(false, "user_order_detail_v13.json");

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }


    /**
     * C端接口：根据用户ID获取用户信息
     * userid
     * usertp
     */
    public void getConsumerLimitV12(String usertp, String id) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("consumer/limit/isLimitUser"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("userId", usertp);
            json.put("userTypeEnum", id);
            json.put("appName", "copy-merchant-online");
            jsonObject.put("data", json);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }


    /*
     * 获取当前店铺的营业时间
     */
    public void searchStoreHourList(String storeId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/stores/searchStoreBusinessHours"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();

            json.put("storeId", storeId);
            jsonObject.put("data", json);

            baseRestApi.setMock(false, "store_worktime_list.json");

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * 更新营业时间
     */
    public void saveStoreHourList(String storeId, List<WorkTimeModel.BusinessHoursBean> businessHours) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/stores/saveStoreBusinessHours"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("storeId", storeId);
            json.put("businessHours", requestJsonArrayWorkTime(businessHours));

            jsonObject.put("data", json);

            baseRestApi.setMock(false, "store_worktime_list.json");
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }


    /**
     * Same Gson-to-JSONObject conversion as requestJsonArraySku, applied to business-hour beans;
     * null input gives an empty array, and a parse failure stops the loop and returns the entries
     * converted so far.
     */
    private JSONArray requestJsonArrayWorkTime(List<WorkTimeModel.BusinessHoursBean> businessHours) {
        JSONArray array = new JSONArray();
        if (businessHours == null) {
            return array;
        }
        try {
            for (WorkTimeModel.BusinessHoursBean workType : businessHours) {
                String json = GsonUtils.toJson(workType);
                array.put(new JSONObject(json));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }


    /**
     * Sends one id to the delete business-hours endpoint, passed through unchecked.
     */
    public void deleteWorkTime(String id) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/stores/deleteStoreBusinessHours"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("id", id);
            jsonObject.put("data", json);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    ///
    /// 品牌端商品库
    ///

    // 新增品牌商商品库
    public void postGoodsLibraryAdd(String name, String price, String videoUrl, List<String> imageUrls) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("goods/goodsLibrary/add"));

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();

            json.put("name", name);
            json.put("guidePrice", price);
            json.put("videoPath", videoUrl);
            json.put("pictureList", requestJSONArray(imageUrls));
            json.put("shelveStatus", 2);

            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    // 品牌商商品库-条件筛选
    public void getLibraryGoodsList(String keyWord, String categoryId, String shelveStatus, int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("goods/goodsLibrary/selectGoodsList"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            if (!TextUtils.isEmpty(keyWord)) {
                json.put("businessId", keyWord);
            }
            if (!TextUtils.isEmpty(categoryId)) {
                json.put("storeId", categoryId);
            }
            if (!TextUtils.isEmpty(shelveStatus)) {
                // shelveStatus must be a decimal integer string; Integer.valueOf throws
                // NumberFormatException otherwise, and that exception propagates, because only
                // JSONException is caught.
                json.put("shelveStatus", Integer.valueOf(shelveStatus));// 商品状态(可根据商品售卖状态筛选，不筛选的话不用传)
            }
            json.put("pageSize", "10");
            json.put("pageNum", pageNum);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    // 品牌商商品批量操作 状态（0:待审核，1:已审核，2:已下架）
    public void modifyLibraryGoodShelfStatus(int shelveStatus, List<String> goodsId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("goods/goodsLibrary/batchChangeShelveStatus"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            JSONArray idsArray = new JSONArray();
            for (String id : goodsId) {
                idsArray.put(id);
            }

            json.put("goodsIdList", idsArray);
            json.put("shelveStatus", shelveStatus);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }


    ///
    /// 评价
    ///

    // 获取评价列表 biztype==品牌商： "01" 店铺："02" 平台："03"
    public void getAppraiseList(boolean showLoading, String userId, String userType, int pageNum) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/appraise/listAppraise"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("bizId", userId);
            json.put("userType", userType);
            json.put("pageSize", "10");
            json.put("pageNum", pageNum);
            jsonObject.put("data", json);

            baseRestApi.setMock(false, "store_appraise_list.json");

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(showLoading, baseRestApi, callback);
    }

    // 评价详情
    public void appraiseDetail(String appraiseId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/appraise/appraiseDetails"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("appraiseId", appraiseId);
            jsonObject.put("data", json);

            baseRestApi.setMock(false, "store_appraise_detail.json");

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    // 删除评论
    public void appraiseDelete(String appraiseId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/appraise/delAppraise"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("appraiseId", appraiseId);
            jsonObject.put("data", json);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    // 回复评论
    public void appraisePulishComment(String appraiseId, String userId, String content) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/appraise/publishedComment"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("appraiseId", appraiseId);
            json.put("bizId", userId);
            json.put("content", content);
            json.put("merchantFlag", "1");
            jsonObject.put("data", json);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }
}

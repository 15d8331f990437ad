/*
 * Wraps one-shot server requests behind a process-wide singleton. Each method builds a fresh API
 * object from the caller's context and an inner response handler, then sends a single request. The
 * handler passes the response through ApiHelper.filterError and, only on success, parses
 * responseData with JSONUtils and hands the result to the caller's callback. Failures never reach
 * the callback, so callers get no error signal from here. Some methods post the callback to the UI
 * thread with ThreadUtils. The others call it directly from the response handler without switching
 * threads.
 */
package com.garvetra.app_brand.helper;

import android.content.Context;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.bean.AppConfigModel;
import com.garvetra.app_brand.bean.AppVersion;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.AppConfigApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.model.InvestAmountModel;
import com.garvetra.app_brand.model.StoreInfoModel;
import com.garvetra.app_brand.model.UserWalletModel;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.client.mine.star.api.PromotionApi;
import com.garvetra.app_brand.ui.client.mine.star.api.StarApi;
import com.garvetra.app_brand.ui.launch.model.IndustryModel;
import com.garvetra.app_brand.ui.live.api.LiveApi;
import com.garvetra.app_brand.ui.shop.model.CommonCategoryModel;
import com.garvetra.app_brand.ui.shop.store.api.StoreApi;
import com.garvetra.app_brand.ui.user.api.CollectApi;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.wb.base.bean.GoodsManagerClassifyBean;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CommonApiHelper {

    /**
     * Holds the single instance created by getInstance. The class has no other fields, so the
     * instance carries no per-request state.
     */
    private static CommonApiHelper mInstance = null;

    /**
     * Creates the instance on first use. The second null check inside the lock stops two threads
     * that both passed the first check from each building an instance.
     */
    public static CommonApiHelper getInstance() {
        if (mInstance == null) {
            synchronized (CommonApiHelper.class) {
                if (mInstance == null) {
                    mInstance = new CommonApiHelper();
                }
            }
        }
        return mInstance;
    }


    /**
     * Requests a verification code for phoneNum, passing type through to UserApi unchanged. The
     * callback takes no data and runs only when filterError accepts the response, called directly
     * from the handler.
     */
    public void sendMessageCode(Context context, String phoneNum, int type, ICallback callback) {
        new UserApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    if (callback != null) {
                        callback.callback();
                    }
                }
            }
        }).sendMessageCode(phoneNum, type);
    }

    /**
     * 获取富文本内容
     * @param context
     * @param name
     * @param callback
     */
    public void getWebContent(Context context, String name, ICallback1<AppConfigModel> callback) {
        // name selects which config entry to fetch. The whole responseData is parsed as one
        // AppConfigModel and passed on without a thread switch.
        new AppConfigApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    AppConfigModel model = JSONUtils.getObject(data.responseData, AppConfigModel.class);
                    if (callback != null) {
                        callback.callback(model);
                    }
                }
            }
        }).getParam(name);
    }
    /**
     * 获取邀请文案描述
     * @param context
     * @param callback
     */
    public void getInviteContent(Context context,  ICallback1<AppConfigModel> callback) {
        // Uses the same parsing and delivery as getWebContent, but the request takes no name.
        new AppConfigApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    AppConfigModel model = JSONUtils.getObject(data.responseData, AppConfigModel.class);
                    if (callback != null) {
                        callback.callback(model);
                    }
                }
            }
        }).getDescription();
    }

    /****
     * 获取版本信息
     * **/
    public void checkVersion(Context context, ICallback1<AppVersion> callback) {
        // Parses the full responseData into AppVersion and calls back from the handler's thread,
        // so callers must move to the UI thread themselves before updating views.
        new AppConfigApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    AppVersion appVersion = JSONUtils.getObject(data.responseData, AppVersion.class);
                    if (callback != null) {
                        callback.callback(appVersion);
                    }
                }
            }
        }).checkVersion();
    }

    /**
     * 收藏商品
     * @param context
     * @param id
     * @param callback
     */
    public void collectGoods(Context context, String id, ICallback callback) {
        // Only the success signal is returned. responseData is never read.
        new CollectApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    if (callback != null) {
                        callback.callback();

                    }
                }
            }
        }).collectGoods(id);
    }

    /**
     * Reads the data array from responseData. If the key is absent, the null default makes the
     * method drop the response, so the callback never fires even though the request succeeded.
     */
    public void getInvestAmountList(Context context, ICallback1<ArrayList<InvestAmountModel>> callback1) {
        new AppConfigApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    // Only a missing key stops delivery. An empty array still passes the null
                    // check and goes on to getObjectList.
                    JSONArray datas = JSONUtils.getJSONArray(data.responseData, "data", null);
                    if (datas != null) {
                        ArrayList<InvestAmountModel> list = JSONUtils.getObjectList(datas, InvestAmountModel.class);
                        if (callback1 != null) {
                            callback1.callback(list);
                        }
                    }

                }
            }
        }).getInvestAmountList();
    }

    /**
     * 获取用户信息
     * @param context
     * @param callback1
     */
    public void getUserInfo(Context context, ICallback callback1) {
        // Saves the parsed UserModel in app preferences before signalling. The callback carries no
        // data, so callers read the fresh profile through getAppPref().getUserInfo(), as
        // PayCheckHelper does.
        new UserApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    UserModel userModel = JSONUtils.getObject(data.responseData, UserModel.class);
                    // Must run before the callback, or the caller would read the previously stored
                    // profile.
                    AppContext.getInstance().getAppPref().saveUserInfo(userModel);
                    if (callback1 != null) {
                        callback1.callback();
                    }
                }
            }
        }).getUserDetail();
    }

    /**
     * 获取店铺管理端信息
     * @param context
     * @param callback1
     */
    public void getStoreInfo(Context context, ICallback1<StoreInfoModel> callback1) {
        // Chooses the endpoint by app type: BrandStoreApi when the type is
        // BaseEnumManager.AppType.BRADN, and StoreApi when it is SHOP. For any other app type no
        // request is sent and the callback never runs. Both branches parse responseData the same
        // way into StoreInfoModel.
        if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.BRADN.type) {
            new BrandStoreApi(context, data -> {
                if (ApiHelper.filterError(data)) {
                    StoreInfoModel storeInfoModel = JSONUtils.getObject(data.responseData, StoreInfoModel.class);
                    if (callback1 != null) {
                        callback1.callback(storeInfoModel);
                    }
                }
            }).getStoreInfo();

        } else if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.SHOP.type) {
            new StoreApi(context, data -> {
                if (ApiHelper.filterError(data)) {
                    StoreInfoModel storeInfoModel = JSONUtils.getObject(data.responseData, StoreInfoModel.class);
                    if (callback1 != null) {
                        callback1.callback(storeInfoModel);
                    }
                }
            }).getStoreInfo();

        }
    }

    /**
     * Follows the same data-array path as getInvestAmountList, but posts the callback to the UI
     * thread so the caller may touch views. type and level are forwarded to getCommonCategoryList.
     */
    public void getCategory(Context context,int type,int level,ICallback1<ArrayList<CommonCategoryModel>> callback1){
        new AppConfigApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    JSONArray datas = JSONUtils.getJSONArray(data.responseData, "data", null);
                    if (datas != null) {
                        ArrayList<CommonCategoryModel> list = JSONUtils.getObjectList(datas, CommonCategoryModel.class);
                        // Parsing happens before the post. Only the callback call itself runs on
                        // the UI thread.
                        ThreadUtils.runOnUiThread(() -> {
                            if (callback1 != null) {
                                callback1.callback(list);
                            }
                        });

                    }

                }
            }
        }).getCommonCategoryList(type, level);


    }
    /**
     * 获取全部的分类
     * */
    public void getGoodsManagerClassifyList(Context context, int type, ICallback1<List<GoodsManagerClassifyBean>> callback1){
        // Sends type to getGoodsManagerClassifyList and parses the data array into
        // GoodsManagerClassifyBean items. The list reaches the callback on the UI thread, and
        // nothing is delivered when the array is missing.
        new AppConfigApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    JSONArray datas = JSONUtils.getJSONArray(data.responseData, "data", null);
                    if (datas != null) {
                        List<GoodsManagerClassifyBean> list = JSONUtils.getObjectList(datas, GoodsManagerClassifyBean.class);
                        ThreadUtils.runOnUiThread(() -> {
                            if (callback1 != null) {
                                callback1.callback(list);
                            }
                        });

                    }

                }
            }
        }).getGoodsManagerClassifyList( type);
    }

    /**
     * 获取全部的分类
     * */
    public void getAllCategory(Context context, int type,int level, ICallback1<ArrayList<CommonCategoryModel>> callback1){
        // Sends type to getAllCommonCategoryList and delivers the parsed CommonCategoryModel list
        // on the UI thread. The response is dropped when the data array is missing.
        new AppConfigApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    JSONArray datas = JSONUtils.getJSONArray(data.responseData, "data", null);
                    if (datas != null) {
                        ArrayList<CommonCategoryModel> list = JSONUtils.getObjectList(datas, CommonCategoryModel.class);
                        ThreadUtils.runOnUiThread(() -> {
                            if (callback1 != null) {
                                callback1.callback(list);
                            }
                        });

                    }

                }
            }
        }).getAllCommonCategoryList( type);
    }
    /**
     * 生活分类
     * */
    public void getLifeCategory(Context context, ICallback1<ArrayList<CommonCategoryModel>> callback1){
        // Takes no filter arguments. Otherwise it follows the same path as getCategory: data
        // array, CommonCategoryModel list, callback posted to the UI thread.
        new AppConfigApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    JSONArray datas = JSONUtils.getJSONArray(data.responseData, "data", null);
                    if (datas != null) {
                        ArrayList<CommonCategoryModel> list = JSONUtils.getObjectList(datas, CommonCategoryModel.class);
                        ThreadUtils.runOnUiThread(() -> {
                            if (callback1 != null) {
                                callback1.callback(list);
                            }
                        });

                    }

                }
            }
        }).getLifeCategoryList( );
    }
    /**
     * 兴趣爱好列表
     * */
    public void getHobbyList(Context context,boolean isCheck, BaseEnumManager.InterestType interestType, ICallback1<ArrayList<IndustryModel>> callback1){
        // Passes isCheck and interestType straight to UserApi.getHobbyList. Items are parsed as
        // IndustryModel and reach the callback on the UI thread, and a missing data array
        // suppresses the callback.
        new UserApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    JSONArray datas = JSONUtils.getJSONArray(data.responseData, "data", null);
                    if (datas != null) {
                        ArrayList<IndustryModel> list = JSONUtils.getObjectList(datas, IndustryModel.class);
                        ThreadUtils.runOnUiThread(() -> {
                            if (callback1 != null) {
                                callback1.callback(list);
                            }
                        });

                    }

                }
            }
        }).getHobbyList(isCheck,interestType);
    }

    /***获取钱包信息******/
    public void getUserWalletInfo(Context context,boolean isCheck,ICallback1<UserWalletModel> callback1){
        // Unlike the list methods, this parses the whole responseData as one UserWalletModel and
        // posts it to the UI thread. isCheck is forwarded to the request unchanged.
        new UserApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    UserWalletModel list = JSONUtils.getObject(data.responseData, UserWalletModel.class);
                    ThreadUtils.runOnUiThread(() -> {
                        if (callback1 != null) {
                            callback1.callback(list);
                        }
                    });

                }
            }
        }).getUserWalletInfo(isCheck);
    }

    /****获取品牌商申请状态**********/
    public void getUserBrandMarketApplyStatus(Context context,boolean isCheck,ICallback1<Integer> callback1){
        // Reads only the status integer from responseData and posts it to the UI thread. For
        // example, a response of {"status":2} results in callback(2).
        new StarApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    // A missing status key yields the default 0, so callers cannot tell a missing
                    // field from a real status of 0.
                    int status = JSONUtils.getInt(data.responseData, "status",0);
                    ThreadUtils.runOnUiThread(() -> {
                        if (callback1 != null) {
                            callback1.callback(status);
                        }
                    });

                }
            }
        }).getUserBrandMarketApplyStatus(isCheck);
    }

    /****获取剩余流量****/
    public void getSurplusFlow(Context context,boolean isCheck,ICallback1<String> callback1){
        // Reads flow as a String rather than a number and posts it to the UI thread. isCheck is
        // forwarded to LiveApi unchanged.
        new LiveApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    String flow = JSONUtils.getString(data.responseData, "flow");
                    ThreadUtils.runOnUiThread(() -> {
                        if (callback1 != null) {
                            callback1.callback(flow);
                        }
                    });
                }
            }
        }).getSurplusFlow(isCheck);
    }

    /***
     *添加到商品库
     * ***/
    public void addGoodsLibs(Context context, String goodId, int type, ICallback callback1){
        // Sends goodId and type to PromotionApi.addUserGoods. responseData is not read, and the
        // no-argument callback is posted to the UI thread only on success.
        new PromotionApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    ThreadUtils.runOnUiThread(() -> {
                        if (callback1 != null) {
                            callback1.callback();
                        }
                    });

                }
            }
        }).addUserGoods(goodId, type);
    }
    /***
     * 校验社会信用代码
     * @param code
     * **/
    public void validCommerciaCode(Context context, String code, ICallback callback){
        // The callback fires on the UI thread only when filterError accepts the StoreApi response.
        // A rejected code produces no call at all, so callers should treat the absence of a
        // callback as failure.
        new StoreApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    ThreadUtils.runOnUiThread(() -> {
                        if (callback != null) {
                            callback.callback();
                        }
                    });
                }
            }
        }).validCommerciaCode(code);
    }
}

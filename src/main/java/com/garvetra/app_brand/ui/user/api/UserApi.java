/*
 * Builds and sends the user-account HTTP requests: sign-up, login, password and payment-password
 * changes, SMS codes, profile edits, follows, fans, dynamics, wallet and risk checks. Each method
 * replaces the inherited baseRestApi field with a new BaseRestApi for one endpoint. Most methods
 * fill the JSONObject from requestJson() with a payload nested under the "data" key, then hand the
 * request to one of the inherited callApi overloads. The URLs come from four sources: static
 * fields built once with SystemApi.getBaseUrl, and the ApiConstants, UserApiConstants and
 * ApiConstant helpers. Responses go either to the inherited callback field or to a caller-supplied
 * callback.
 */
package com.garvetra.app_brand.ui.user.api;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.http.constant.UserApiConstants;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request method overwrites the shared baseRestApi field before calling callApi, so an
 * instance holds only the request it built last. The static URL fields are resolved once, when the
 * class is initialised.
 */
public class UserApi extends BaseRequestApi {

    /**
     * 兴趣爱好列表
     *
     */
    public static String HOBBYLIST = SystemApi.getBaseUrl("mlsMetadata/commonCategory/hobbyList");
    /**
     * 行业列表
     *
     */
    public static String INDUSTRYLIST = SystemApi.getBaseUrl("mlsMetadata/commonCategory/industryList");
    //个人主页信息
    public static String USERDETAILINFO = SystemApi.getBaseUrl("mlsUser/user/userDetailInfo");
    //选择个人用户兴趣爱好
    public static String SETCATEGORY = SystemApi.getBaseUrl("mlsUser/userSelectCategory/setCategory");
    //关注取消关注
    public static String ATTENTIONUSER = SystemApi.getBaseUrl("mlsUser/userAttention/attentionUser");
    //获取用户主页信息
    public static String USERINDEX = SystemApi.getBaseUrl("mlsUser/user/userIndex");
    //用户粉丝列表或用户关注列表
    public static String LISTFANSORATTENTION = SystemApi.getBaseUrl("mlsUser/userAttention/listFansOrAttention");
    //用户粉丝列表
    public static String LISTFANS = SystemApi.getBaseUrl("mlsUser/userAttention/list");
    //用户动态文章列表
    public static String LISTUSERARTICLES = SystemApi.getBaseUrl("mlsMedia/dynamicArticle/listUserArticles");
    //用户收藏或取消收藏
    public static String COLLECTORCANCLE = SystemApi.getBaseUrl("mlsUser/userCollect/collectOrCancel");
    //动态视频列表
    public static String LISTUSERVIDEOS = SystemApi.getBaseUrl("mlsMedia/dynamicVideo/listUserVideos");
    //修改用户资料背景图片
    public static String editUserBgImg = SystemApi.getBaseUrl("mlsUser/user/editUserBackgroundImg");
    //个人中心资料查询
    public static String USER_DATA = SystemApi.getBaseUrl("mlsUser/user/userDetailInfo");

    /**
     * 修改支付宝账号接口
     *
     */
    public static String REBINDALIACCOUNT = SystemApi.getBaseUrl("mlsUser/account/reBindAliAccount");

    /**
     * 绑定支付宝账号接口
     *
     */
    public static String BINDALIACCOUNT = SystemApi.getBaseUrl("mlsUser/account/bindAliAccount");
    /**
     * 认证用户信息
     *
     */
    public static String authIdentity = SystemApi.getBaseUrl("mlsUser/account/authIdentity");
    /**
     * 添加意见反馈
     *
     */
    public static String ADDFEEDBACK = SystemApi.getBaseUrl("mlsPlatform/feedback/add");
    /**
     * 设置支付密码
     *
     */
    public static String UPDATEPAYPWD = SystemApi.getBaseUrl("mlsUser/account/updatePayPwd");
    /**
     * 忘记用户登录密码
     *
     */
    public static String UPDATEPWD = SystemApi.getBaseUrl("mlsUser/account/updatePwd");

    /**
     * 获取用户热门行业、兴趣爱好
     *
     */
    public static String UERHOBBIES = SystemApi.getBaseUrl("mlsUser/userSelectCategory/userHobbies");
    /**
     * 更新用户品牌商家扫码码(条形码二维码区分格式)
     *
     */
    public static String USERBRANDCODE = SystemApi.getBaseUrl("mlsUser/user/userBrandTradCode");

    /**
     * Both callback-taking constructors set up the callback field that most methods forward to
     * callApi. getUserBasicInfo, updateUserBasicInfo, updateUserHead and getUserIndex are the only
     * methods that wrap a callback passed in by the caller.
     */
    public UserApi(AppContext mContext, ICallback1<BaseRestApi> callback) {
        super(mContext, callback);

    }

    /**
     * Same as the AppContext overload but accepts any Android Context.
     */
    public UserApi(Context mContext, ICallback1<BaseRestApi> callback) {
        super(mContext, callback);

    }

    /**
     * Takes no callback, so it pairs with the four methods that are given their own callback.
     * Methods that forward the callback field get whatever the superclass holds when built this
     * way.
     */
    public UserApi(Context mContext) {
        super(mContext);

    }

    /**
     * 注册
     *
     */
    public void register(String phone, String password, String code, String inviteKey) {
        // Sends the phone, password, SMS code and invite key exactly as passed, with no emptiness
        // checks; inviteKey is always included, even when it is null or empty.
        baseRestApi = new BaseRestApi(ApiConstants.用户注册.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();

            data.put("phone", phone);
            data.put("password", password);
            data.put("inviteKey", inviteKey);
            data.put("code", code);
            // userType is read from AppManager when the request is built, so it follows the app
            // type current at that moment.
            data.put("userType", AppManager.getInstance().getAppType());

            // The server expects the fields wrapped under "data", and that wrapper is then stored
            // back on the request with setJsonObject.
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            // If a put throws, only the stack trace is printed. The request is still sent below,
            // with whatever body was set before the failure.
            e.printStackTrace();
        }

        // The two-argument callApi overload passes no loading or error flags; the same shape is
        // used wherever a method has no showLiading parameter.
        callApi(baseRestApi, callback);
    }

    /**
     * 忘记密码
     *
     */
    public void forgetPassword(String phone, String password, String code) {
        // Carries the same phone, password, code and userType keys as updatePassword, but targets
        // the 找回密码 endpoint from ApiConstants instead of the UPDATEPWD URL.
        baseRestApi = new BaseRestApi(ApiConstants.找回密码.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();

            data.put("phone", phone);
            data.put("password", password);
            data.put("code", code);
            data.put("userType", AppManager.getInstance().getAppType());

            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * 发送验证码
     *
     */
    public void sendMessageCode(String phone, int smsType) {
        // smsType is the caller's value and is sent as an int. The two methods differ: sendCode
        // sends only the phone, while this one adds smsType, loginType and userType.
        baseRestApi = new BaseRestApi(ApiConstants.发送验证码.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();

            data.put("phone", phone);
            data.put("smsType", smsType);
            // loginType is always 0 for this request, whatever smsType is.
            data.put("loginType", 0);
            data.put("userType", AppManager.getInstance().getAppType());

            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 手机登录
     *
     */
    public void phoneLogin(String account, String password) {
        // The host comes from SystemApi.getBaseUrl, as for the other mls endpoints.
        baseRestApi = new BaseRestApi(SystemApi.getBaseUrl("mlsUser/login"));
        try {
            // Password login puts the credentials under "data", unlike QQLogin and WeChatLogin,
            // which put them at the top level of the body.
            JSONObject jsonObject = baseRestApi.requestJson();

            JSONObject data = new JSONObject();
            data.put("account", account);
            data.put("password", password);
            // loginType comes from the 手机号 value of BaseEnumManager.LoginType, which tells this
            // login apart from the third-party logins below.
            data.put("loginType", BaseEnumManager.LoginType.手机号.type);
            data.put("userType", AppManager.getInstance().getAppType());

            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * 获取用户云通讯标识
     *
     */
    public void get_Sign() {
        // A GET request that carries its parameters as HttpParams (ParamsQuest) rather than a JSON
        // body.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/media/im/userSign"), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.GET);

        // No parameters are added; the HttpParams object is fetched and set back unchanged, so the
        // request goes out with only what requestHttpParams already holds.
        HttpParams httpParams = baseRestApi.requestHttpParams();
        baseRestApi.setRequestHttpParams(httpParams);
        callApi(baseRestApi, callback);
    }

    /**
     * QQ登录
     *
     */
    public void QQLogin(String account, String password) {
        // Fields are put straight on the root JSONObject, with no "data" wrapper. This is the only
        // shape used by the two third-party logins, and the endpoint is the shared 用户登录 URL with
        // an explicit POST.
        baseRestApi = new BaseRestApi(ApiConstants.用户登录.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            jsonObject.put("account", account);
            jsonObject.put("password", password);
            // loginType 第三方 plus thirdType QQ tells this call apart from WeChatLogin, which sends
            // the same fields to the same URL.
            jsonObject.put("loginType", BaseEnumManager.LoginType.第三方.type);
            jsonObject.put("thirdType", BaseEnumManager.ThirdType.QQ.type);
            jsonObject.put("userType", AppManager.getInstance().getAppType());

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * 微信登录
     *
     */
    public void WeChatLogin(String account, String password) {
        // Identical to QQLogin except that thirdType is the 微信 value; the account and password are
        // forwarded unchanged.
        baseRestApi = new BaseRestApi(ApiConstants.用户登录.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();

            jsonObject.put("account", account);
            jsonObject.put("password", password);
            jsonObject.put("loginType", BaseEnumManager.LoginType.第三方.type);
            jsonObject.put("thirdType", BaseEnumManager.ThirdType.微信.type);
            jsonObject.put("userType", AppManager.getInstance().getAppType());

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * 获取兴趣爱好或行业
     *
     */
    public void getHobbyList(boolean showLiading, BaseEnumManager.InterestType type) {
        // Only InterestType.兴趣爱好 selects HOBBYLIST; every other value, null included, selects
        // INDUSTRYLIST. A GET with no body is sent, and showLiading is passed as callApi's first
        // flag.
        baseRestApi = new BaseRestApi(type == BaseEnumManager.InterestType.兴趣爱好 ? HOBBYLIST : INDUSTRYLIST, RestApi.HttpMethod.GET);
        callApi(showLiading, baseRestApi, callback);
    }

    /**
     * 设置兴趣爱好
     *
     */
    public void setCategory(String hobby, String industry) {
        // hobby and industry are sent as the caller's strings with no parsing, together with the
        // current userType.
        baseRestApi = new BaseRestApi(SETCATEGORY);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("hobby", hobby);
            datajson.put("industry", industry);
            datajson.put("userType", AppManager.getInstance().getAppType());
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 关注用户
     *
     */
    public void attentionUser(String userId, String attentionType) {
        // One endpoint serves both follow and unfollow; attentionType is forwarded as a string,
        // and its values are defined by the caller.
        baseRestApi = new BaseRestApi(ApiConstants.关注取消关注.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("attentionType", attentionType);
            datajson.put("userId", userId);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 获取用户首页信息数据
     *
     *
     */
    public void getUserIndexInfo(String userId, boolean showLiading) {
        // Posts userId under "data" to USERINDEX. This is a different URL from getUserIndex, which
        // uses ApiConstants.用户首页 and parses the reply itself.
        baseRestApi = new BaseRestApi(USERINDEX);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("userId", userId);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(showLiading, baseRestApi, callback);
    }

    /**
     * 查询用户个人中心数据
     *
     *
     */
    public void getUserData(boolean showLiading) {
        // USER_DATA and USERDETAILINFO are built from the same path. This method sends it as a
        // ParamsQuest request with no parameters, while getUserDetail sends it as a POST.
        baseRestApi = new BaseRestApi(USER_DATA, RestApi.RequestType.ParamsQuest);
        callApi(showLiading, baseRestApi, callback);
    }

    /**
     * 搜索用户
     *
     */
    public void searchUser(
            String keyword,
            int page) {
        // The page size is fixed at 10 rows. For example, searchUser("ab", 2) sends data
        // {keyword:"ab", page:2, rows:10}.
        baseRestApi = new BaseRestApi(UserApiConstants.搜索用户.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("keyword", keyword);
            datajson.put("page", page);
            datajson.put("rows", 10);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 根据类型获取用户粉丝列表或用户关注列表
     *
     */
    public void listFansOrAttention(String userId, int queryType, int page) {
        // queryType picks between fans and followed users, and its value is forwarded unchanged.
        // Paging again uses a fixed 10 rows per page.
        baseRestApi = new BaseRestApi(LISTFANSORATTENTION);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("userId", userId);
            datajson.put("queryType", queryType);
            datajson.put("page", page);
            datajson.put("rows", 10);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 根据类型获取用户粉丝列表
     *
     */
    public void listFans(String attentionType, int page) {
        // Takes no userId, only attentionType and the page, with 10 rows per page.
        baseRestApi = new BaseRestApi(LISTFANS);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("attentionType", attentionType);
            datajson.put("page", page);
            datajson.put("rows", 10);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * 获取用户动态文章列表
     *
     */
    public void listUserArticles(String userId, int page) {
        // Uses the "page"/"rows" paging keys with 10 rows, unlike getDynamicList, which uses
        // "pageNum"/"pageSize".
        baseRestApi = new BaseRestApi(LISTUSERARTICLES);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("userId", userId);
            datajson.put("page", page);
            datajson.put("rows", 10);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 获取动态列表接口
     *
     */
    public void getDynamicList(int pageNum) {
        // Paging keys here are pageNum and pageSize. For example, getDynamicList(3) sends data
        // {pageNum:3, pageSize:10}.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/dynamic/queryDynamics"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("pageNum", pageNum);// 页数
            datajson.put("pageSize", 10);// 每页条数
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 根据条件返回精彩动态
     *
     */
    public void getDynamicListV12(
            String userTypeEnum,
            String authorId,
            String userId,
            int pageNum
    ) {
        // authorId is whose dynamics to list and userId is the viewer. Both are sent as given,
        // even when null.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/userArticle"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();

            datajson.put("authorId", authorId);// 查询谁的动态
            datajson.put("userId", userId);// 访问动态的用户id
            datajson.put("userTypeEnum", userTypeEnum);// 访问用户的用户对象
            // appName is the same fixed string in both V12 methods; changing it here without
            // changing deleteDynamicV12 would split them.
            datajson.put("appName", "copy-merchant-online");
            datajson.put("pageNum", pageNum);// 页数
            datajson.put("pageSize", 10);// 每页条数
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 删除动态
     *
     */
    public void deleteDynamic(String dynamicId) {
        // Sends only dynamicId. deleteDynamicV12 also sends the user, the user type and appName,
        // to a different endpoint.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/dynamic/updateDelStatus"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("dynamicId", dynamicId);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 根据动态id删除动态
     *
     */
    public void deleteDynamicV12(
            String dynamicId,
            String userTypeEnum,
            String userId
    ) {
        // Needs the dynamic id and the acting user and user type; appName must match the one sent
        // by getDynamicListV12.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/deleteDynamic"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();

            datajson.put("dynamicId", dynamicId);// 动态id
            datajson.put("userId", userId);// 用户id
            datajson.put("userTypeEnum", userTypeEnum);// 用户对象
            datajson.put("appName", "copy-merchant-online");
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * 获取用户动态视频列表
     *
     */
    public void listUserVideos(String userId, int page) {
        // Same body as listUserArticles (userId, page, rows 10), but sent to the video list URL.
        baseRestApi = new BaseRestApi(LISTUSERVIDEOS);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("userId", userId);
            datajson.put("page", page);
            datajson.put("rows", 10);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 修改用户资料背景图片
     *
     */
    public void updateUserBg(
            String imagePath
    ) {
        // The image path is sent as an HttpParams parameter (ParamsQuest), not inside a JSON
        // "data" object.
        baseRestApi = new BaseRestApi(ApiConstants.修改用户资料背景图片.getUrl(), RestApi.RequestType.ParamsQuest);

        HttpParams httpParams = baseRestApi.requestHttpParams();
        // The empty boolean array fills HttpParams.put's trailing varargs flag with no values.
        httpParams.put("imagePath", imagePath, new boolean[0]);
        baseRestApi.setRequestHttpParams(httpParams);
        callApi(baseRestApi, callback);
    }

    /**
     * 修改支付宝账号
     *
     */
    public void reBindAliAccount(
    ) {
        // Sends no body and no parameters; only the URL and the inherited callback are used.
        baseRestApi = new BaseRestApi(REBINDALIACCOUNT);

        callApi(baseRestApi, callback);
    }

    /**
     * 绑定支付宝账号接口
     *
     */
    public void bindAliAccount(
            String aliAccount,
            String aliRealName,
            String code
    ) {
        // The account, real name and SMS code are all required by this call; they are put under
        // "data" without empty checks.
        baseRestApi = new BaseRestApi(BINDALIACCOUNT);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("aliAccount", aliAccount);
            datajson.put("aliRealName", aliRealName);
            datajson.put("code", code);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(baseRestApi, callback);
    }

    /**
     * 添加意见反馈
     *
     */
    public void addFeedBack(
            String content
    ) {
        // Sends only the feedback text; an empty or null content is still posted.
        baseRestApi = new BaseRestApi(ADDFEEDBACK);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("content", content);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 设置支付密码
     *
     */
    public void setPayPassword(
            int forgetPwd,
            String newPwd,
            String originalPwd
    ) {
        // forgetPayPassword targets the same UPDATEPAYPWD URL; forgetPwd is the caller's value
        // here, while that method fixes it to 1.
        baseRestApi = new BaseRestApi(UPDATEPAYPWD);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("forgetPwd", forgetPwd);
            // originalPwd and newPwd are only included when StringUtil.isNotEmpty accepts them, so
            // a first-time setup can leave originalPwd out entirely.
            if (StringUtil.isNotEmpty(originalPwd)) {
                datajson.put("originalPwd", originalPwd);
            }
            if (StringUtil.isNotEmpty(newPwd)) {
                datajson.put("newPwd", newPwd);
            }
            datajson.put("userType", AppManager.getInstance().getAppType());
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 忘记支付密码
     *
     */
    public void forgetPayPassword(
            String realName,
            String idCard,
            String newPwd,
            String originalPwd
    ) {
        // Reuses the pay-password endpoint in its forgot mode, identifying the user by realName
        // and idCard in place of the old password.
        baseRestApi = new BaseRestApi(UPDATEPAYPWD);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            // Hard-wired to 1, so this call always takes the forgot-password path, whatever the
            // caller passes.
            datajson.put("forgetPwd", 1);
            if (StringUtil.isNotEmpty(originalPwd)) {
                datajson.put("originalPwd", originalPwd);
            }
            if (StringUtil.isNotEmpty(newPwd)) {
                datajson.put("newPwd", newPwd);
            }

            // realName and idCard are always put, unlike the two optional password fields above.
            datajson.put("realName", realName);
            datajson.put("idCard", idCard);
            datajson.put("userType", AppManager.getInstance().getAppType());
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 忘记用户登录密码
     *
     */
    public void updatePassword(
            String code,
            String password,
            String phone
    ) {
        // Unlike forgetPassword, this posts to the UPDATEPWD field URL; the body keys are the
        // same.
        baseRestApi = new BaseRestApi(UPDATEPWD);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("code", code);
            datajson.put("password", password);
            datajson.put("phone", phone);
            datajson.put("userType", AppManager.getInstance().getAppType());
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 认证用户身份
     *
     */
    public void authIdentity(
            String backIdCardImagePath,
            String frontIdCardImagePath,
            String idCard,
            String realName
    ) {
        // Inside this method, authIdentity names the static URL field: Java keeps field and method
        // names apart, so this does not refer to the method itself.
        baseRestApi = new BaseRestApi(authIdentity);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("backIdCardImagePath", backIdCardImagePath);
            datajson.put("frontIdCardImagePath", frontIdCardImagePath);
            datajson.put("idCard", idCard);
            datajson.put("realName", realName);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 获取用户热门行业、兴趣爱好
     *
     */
    public void getHobbies(
            int type
    ) {
        // The type is appended as a query string, not a body. For example, getHobbies(2) requests
        // UERHOBBIES + "?type=2"; callApi's first flag is fixed to false.
        baseRestApi = new BaseRestApi(UERHOBBIES + "?type=" + type);
        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取用户个人中心数据
     *
     */
    public void getUserDetail(
    ) {
        // POSTs to USERDETAILINFO with no body and with callApi's first flag fixed to false.
        baseRestApi = new BaseRestApi(USERDETAILINFO, RestApi.HttpMethod.POST);
        callApi(false, baseRestApi, callback);
    }


    /**
     * 获取用户品牌商家扫码码(条形码二维码区分格式)
     *
     */
    public void getUserBrandCode(
    ) {
        // No body is set; the server identifies the user without any request fields.
        baseRestApi = new BaseRestApi(USERBRANDCODE);
        callApi(baseRestApi, callback);
    }

    /**
     * 余额礼物币查询接口
     *
     */
    public void getUserWalletInfo(
            boolean showLiading
    ) {
        // A body-less request to the 余额礼物币 endpoint; showLiading is passed through as callApi's
        // first flag.
        baseRestApi = new BaseRestApi(ApiConstants.余额礼物币.getUrl());
        callApi(showLiading, baseRestApi, callback);
    }

    /**
     * 查询用户基本信息
     *
     */
    public void getUserBasicInfo(
            ICallback1<UserModel> callback
    ) {
        // The callback parameter shadows the inherited callback field, so the result goes only to
        // the caller and never to the field.
        baseRestApi = new BaseRestApi(ApiConstants.个人中心资料获取.getUrl(), RestApi.HttpMethod.POST);
        callApi(false, baseRestApi, api -> {
            // Only responses accepted by ApiHelper.filterError reach the caller, parsed from
            // api.responseData into a UserModel. When the filter rejects a response, the caller's
            // callback is not run at all.
            if (ApiHelper.filterError(api)) {
                // callback is called with no null check, so it must be non-null whenever the
                // request succeeds.
                callback.callback(JSONUtils.getObject(api.responseData, UserModel.class));
            }
        });
    }

    /**
     * 修改用户资料接口
     *
     */
    public void updateUserBasicInfo(
            String imagePath,
            String nickName,
            String sex,
            String birthday,
            String city,
            String description,
            ICallback callback
    ) {
        // Every profile field is put, even when null or empty, so a partial edit must pass the
        // current values. updateUserHead uses the same endpoint to change only the image.
        baseRestApi = new BaseRestApi(ApiConstants.个人中心资料编辑.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("imagePath", imagePath);
            datajson.put("nickName", nickName);
            datajson.put("sex", sex);
            datajson.put("birthday", birthday);
            datajson.put("city", city);
            datajson.put("description", description);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The first callApi flag is true here, while the read methods nearby pass false.
        callApi(true, baseRestApi, api -> {
            if (ApiHelper.filterError(api)) {
                // Unlike getUserBasicInfo, a null callback is allowed here; it is simply skipped
                // after a successful response.
                if (callback != null)
                    callback.callback();
            }
        });
    }

    /**
     * 修改用户头像接口
     *
     */
    public void updateUserHead(
            String imagePath,
            ICallback callback
    ) {
        // Posts to the same 个人中心资料编辑 URL as updateUserBasicInfo, with imagePath as the only field.
        baseRestApi = new BaseRestApi(ApiConstants.个人中心资料编辑.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("imagePath", imagePath);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(true, baseRestApi, api -> {
            if (ApiHelper.filterError(api)) {
                if (callback != null)
                    callback.callback();
            }
        });
    }

    /**
     * 获取用户首页信息
     *
     * @param userId ID
     */
    public void getUserIndex(String userId, ICallback1<UserModel> callback) {
        // Posts userId to ApiConstants.用户首页 and returns a parsed UserModel through the caller's
        // callback, not through the callback field.
        baseRestApi = new BaseRestApi(ApiConstants.用户首页.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("userId", userId);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // As in getUserBasicInfo, the caller's callback runs only after filterError accepts the
        // response, and it must then be non-null.
        callApi(false, baseRestApi, api -> {
            if (ApiHelper.filterError(api)) {
                callback.callback(
                        JSONUtils.getObject(api.responseData, UserModel.class));
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendCode(
            String phone) {
        // Sends only the phone number under "data", with no smsType or userType, to the
        // online/user/send/code path.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/send/code"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("phone", phone);//  用户手机号
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 是否注册手机号
     *
     * @param phone 用户手机号
     */
    public void checkPhone(
            String phone) {
        // Sends only the phone; the reply goes to the callback field for the caller to read.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/checkPhone"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("phone", phone);//  用户手机号
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 搜索邀请人信息
     *
     * @param inviter 邀请人手机号
     */
    public void searchInviterInfo(
            String inviter) {
        // The inviter is looked up by the value given, sent under "data" without validation.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/selectInviterInfo"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("inviter", inviter);//  邀请人手机号
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 手机号验证码登录
     *
     * @param phone 用户手机号
     */
    public void phoneLoginV1(
            String phone,
            String code,
            String inviter,
            String inviterId) {
        // Sends the phone and SMS code, with deviceType fixed to "ANDROID".
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/login"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("phone", phone);//  用户手机号
            datajson.put("code", code);//  验证码
            datajson.put("deviceType", "ANDROID");
            // TextUtils.isEmpty is true for null or "", so inviter and inviterId are each left out
            // of the body unless they hold text.
            if (!TextUtils.isEmpty(inviter)) {
                datajson.put("inviter", inviter);
            }
            if (!TextUtils.isEmpty(inviterId)) {
                datajson.put("inviterId", inviterId);
            }
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 查询用户资料状态
     */
    public void searchCheckstatu(boolean showLiading, boolean error) {
        // Forwards both flags to the four-argument callApi. The first is showLiading and the
        // second is the caller's error value.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/information/status"));
        callApi(showLiading, error, baseRestApi, callback);
    }

    /**
     * 刷新userToken接口
     *
     */
    public void refreshUserToken(
            String refreshToken) {
        // Sends the refresh token under "data".
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/refreshToken"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            datajson.put("refreshToken", refreshToken);
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both callApi flags are false, where searchCheckstatu would pass them from showLiading
        // and error.
        callApi(false, false, baseRestApi, callback);
    }

    /**
     * 获取用户信息
     *
     */
    public void searchUserInfo() {
        // A body-less request that uses the same false/false callApi flags as refreshUserToken.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/searchUserInfo"));
        callApi(false, false, baseRestApi, callback);
    }

    /**
     * 修改用户信息
     *
     */
    public void updateUserInfo(
            String headImgPath,
            String nickName) {
        // Only non-empty fields are sent, so a caller can change just the head image or just the
        // nickname. If both are empty, data is an empty object.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/user/updateUserInfo"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            // TextUtils.isEmpty treats null and "" alike, so neither value can be used to clear a
            // field through this call.
            if (!TextUtils.isEmpty(headImgPath)) {
                datajson.put("headImgPath", headImgPath);
            }
            if (!TextUtils.isEmpty(nickName)) {
                datajson.put("nickName", nickName);
            }
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, false, baseRestApi, callback);
    }

    /**
     * 店铺账户额度查询接口
     *
     */
    public void searchShopMoney(
            String storeId) {
        // storeId is optional; when it is null or empty, the request goes out with data as {}.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("asset/threeAccount/selAccountOne"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject datajson = new JSONObject();
            if (!TextUtils.isEmpty(storeId)) {
                datajson.put("storeId", storeId);
            }
            jsonObject.put("data", datajson);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, false, baseRestApi, callback);
    }

    /**
     * 是否是风控拦截接口
     *
     */
    public void isLimitUser() {
        // A body-less request to the consumer limit endpoint; the reply goes to the callback field
        // through the two-argument callApi.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("consumer/limit/isLimitUser"));
        callApi(baseRestApi, callback);
    }

}

/*
 * Builds requests for a short-video detail screen: deleting a comment or reply, liking, sharing a
 * post or a live room, fetching post details, listing second-level replies, and a paged video
 * feed. Most methods follow one path: create a BaseRestApi for an endpoint, take its envelope from
 * requestJson(), put the parameters in a nested "data" object, store it with setJsonObject, then
 * hand it to callApi with the constructor's callback. The V12 variants use their own paths and add
 * userId, userTypeEnum and a fixed appName. Only homePageRecommendVideo lets the caller choose
 * whether a dialog is shown; the others pass false.
 */
package com.garvetra.app_brand.ui.dynamic.api;

import android.content.Context;
import android.util.Log;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortVideoDetailsApi extends BaseRequestApi {

    /**
     * LIVEVIDEO is resolved through SystemApi.getBaseUrl when the class is initialised, unlike the
     * methods below that build their URL on each call with ApiConstant.getUrl.
     */
    public static String LIVEVIDEO = SystemApi.getBaseUrl("mlsMedia/dynamicVideo/liveVideo");
    public static String DYNAMICPRAISE = SystemApi.getBaseUrl("mlsMedia/dynamicPraise/dynamicPraise");

    public ShortVideoDetailsApi(Context context) {
        super(context);
    }

    public ShortVideoDetailsApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 删除回复或评论
     */
    public void deleteCommentOrReply(String bizId) {
        // Only bizId is sent, so the request itself does not say whether the id names a comment or
        // a reply.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/comment/delCommentOrReply"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("bizId", bizId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // callApi still runs if a JSONException was caught above, in which case setJsonObject was
        // skipped.
        callApi(false, baseRestApi, callback);
    }

    /**
     * 动态点赞
     */
    public void dynamicPraise(String dynamicBizId, String dynamicType) {
        // This targets the "online/heat/..." path, while dynamicPraiseV12 posts to
        // "heat/praise/dynamicPraise" and adds the caller's identity fields.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/heat/praise/dynamicPraise"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("dynamicBizId", dynamicBizId);
            data.put("dynamicType", dynamicType);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }
    /**
     * 动态点赞 1.2版本
     */
    public void dynamicPraiseV12(String dynamicBizId, String dynamicType,String userTypeEnum, String userId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/praise/dynamicPraise"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("dynamicBizId", dynamicBizId);
            data.put("dynamicType", dynamicType);
            // appName is a fixed literal rather than a parameter, and every V12 method in this
            // class sends the same value.
            data.put("appName", "copy-merchant-online");
            // With Android's org.json, putting a null String removes the key, so a null userId or
            // userTypeEnum is simply absent from the body.
            data.put("userId", userId);
            data.put("userTypeEnum", userTypeEnum);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 分享
     */
    public void share(String shareType, String title, String linkUrl, String dynamicType, String dynamicBizId) {
        // This sends the same fields as shareV12 except userId, userTypeEnum and appName, and the
        // two post to different paths.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/dynamic/share"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("shareType", shareType);
            data.put("title", title);
            data.put("linkUrl", linkUrl);
            data.put("dynamicType", dynamicType);
            data.put("dynamicBizId", dynamicBizId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }
    /**
     * 分享 1.2版本
     */
    public void shareV12(String shareType, String title, String linkUrl, String dynamicType, String dynamicBizId,String userTypeEnum, String userId) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/share/dynamicShare"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("shareType", shareType);
            data.put("title", title);
            data.put("linkUrl", linkUrl);
            data.put("dynamicType", dynamicType);
            data.put("dynamicBizId", dynamicBizId);
            data.put("userId", userId);
            data.put("userTypeEnum", userTypeEnum);
            data.put("appName", "copy-merchant-online");
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }
    /**
     * 直播分享
     */
    public void liveShare(String shareType, String title, String linkUrl, String liveId, String roomId) {
        // The live session is identified by both liveId and roomId instead of a dynamic's type and
        // bizId.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/media/live/liveShare"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("shareType", shareType);
            data.put("title", title);
            data.put("linkUrl", linkUrl);
            data.put("liveId", liveId);
            data.put("roomId", roomId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    /**
     * 短视频详情
     */
    public void shortVideoDetail(String dynamicId) {
        // Unlike every other method here, this one sets RestApi.HttpMethod.GET and sends no body.
        // The id is appended as a path segment, so "abc" yields ".../online/dynamic/detail/abc",
        // and a null id becomes the literal text "null" in the path.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/dynamic/detail") + "/" + dynamicId, RestApi.HttpMethod.GET);
        callApi(false, baseRestApi, callback);
    }

    /**
     * 短视频详情
     */
    public void shortVideoDetailV12(String dynamicId, String userTypeEnum,String userId) {
        // This variant sends dynamicId inside the data body instead of appending it to the URL as
        // shortVideoDetail does.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/dynamicDetail"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("dynamicId", dynamicId);
            data.put("userId", userId);
            data.put("userTypeEnum", userTypeEnum);
            data.put("appName", "copy-merchant-online");
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 短视频详情评论二级评论列表
     *
     * @param commentId
     * @param dynamicBizId
     */
    public void shortVideoRepliesList(String commentId, String dynamicBizId, int pageNum, int pageSize) {
        // The caller supplies both pageNum and pageSize, unlike the "page" plus fixed 10 "rows"
        // scheme of homePageRecommendVideo.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/comment/listCommentReplies"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("commentId", commentId);
            data.put("dynamicBizId", dynamicBizId);
            data.put("pageSize", pageSize);
            data.put("pageNum", pageNum);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }
    /**
     * 短视频详情评论二级评论列表
     *
     * @param commentId
     * @param dynamicBizId
     */
    public void shortVideoRepliesListV12(String commentId, String dynamicBizId, int pageNum, int pageSize, String userId,String userTypeEnum) {
        // This posts to the same path as shortVideoRepliesList, and the body differs only by the
        // userId, userTypeEnum and appName fields.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/comment/listCommentReplies"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("userId", userId);
            data.put("userTypeEnum", userTypeEnum);
            data.put("appName", "copy-merchant-online");
            data.put("commentId", commentId);
            data.put("dynamicBizId", dynamicBizId);
            data.put("pageSize", pageSize);
            data.put("pageNum", pageNum);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 查看所有视频
     *
     * @param page
     * @param latitude
     * @param longitude
     * @param isShowDialog
     */
    public void homePageRecommendVideo(int page, String latitude, String longitude, boolean isShowDialog) {
        // Latitude and longitude are sent as strings exactly as given, and the page size is fixed
        // at 10 rows.
        baseRestApi = new BaseRestApi(LIVEVIDEO);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("latitude", latitude);
            data.put("longitude", longitude);
            data.put("rows", 10);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
            // Logs the whole request envelope at error level on every call.
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(isShowDialog, baseRestApi, callback);
    }



}

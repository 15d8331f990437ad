/*
 * Builds and sends the comment-related HTTP requests: listing comments and replies, publishing
 * comments and replies, and liking. Each method replaces the shared baseRestApi field with a
 * request for its URL, takes that request's base JSON from requestJson, and adds the method's
 * parameters under a "data" key. It then hands the request to callApi together with the callback
 * field inherited from BaseRequestApi. Because baseRestApi is a single field, each call replaces
 * the request built by the previous call on the same instance.
 */
package com.garvetra.app_brand.ui.comment.api;

import android.content.Context;
import android.text.TextUtils;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentApi extends BaseRequestApi {


    public CommentApi(Context context) {
        super(context);
    }

    /**
     * Passes the result callback to the base class; the request methods later give the inherited
     * callback field to callApi.
     */
    public CommentApi(Context context, ICallback1<BaseRestApi> callback1) {
        super(context, callback1);
    }


    /**
     * @param dynamicBizId 动态业务id
     * @param dynamicType  动态类型
     */
    public void listComment(boolean isShowProgress, int page, int rows, String dynamicBizId, String dynamicType) {
        // Only this method passes isShowProgress through to callApi; the others use the
        // two-argument overload.
        baseRestApi = new BaseRestApi(ApiConstants.评论列表.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("dynamicBizId", dynamicBizId);
            data.put("dynamicType", dynamicType);
            data.put("page", page);
            data.put("rows", rows);
            // Parameters are nested under "data" inside the envelope from requestJson, not placed
            // at its top level.
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(isShowProgress, baseRestApi, callback);
    }

    /**
     * @param dynamicBizId 动态业务id
     * @param dynamicType  动态类型
     * @param content      评论内容
     */
    public void publishComment(String dynamicBizId, String dynamicType, String content) {
        baseRestApi = new BaseRestApi(ApiConstants.发布评论.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("content", content);
            data.put("dynamicBizId", dynamicBizId);
            data.put("dynamicType", dynamicType);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    public void getListCommentReplies(String commentId, int page) {
        baseRestApi = new BaseRestApi(ApiConstants.评论回复列表.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("commentId", commentId);
            data.put("page", page);
            // The page size is fixed at 20 and sent as the string "20", while listComment sends
            // rows as an int.
            data.put("rows", "20");
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * @param comment      评论内容
     * @param dynamicBizId 动态业务id
     * @param dynamicType  动态类型
     * @param commentId    评论id
     * @param commentRid   评论回复id
     * @param toUserId     被回复用户id
     */
    public void publishCommentReply(String comment, String dynamicBizId, String dynamicType, String commentId, String commentRid, String toUserId) {
        // The URL is built from a literal path through ApiConstant instead of an ApiConstants
        // entry.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/comment/publishReply"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("content", comment);
            data.put("commentId", commentId);
            data.put("commentRid", commentRid);
            data.put("dynamicBizId", dynamicBizId);
            data.put("dynamicType", dynamicType);
            // When toUserId is null or empty, TextUtils.isEmpty is true and the "toUserId" key is
            // left out entirely rather than sent empty.
            if (!TextUtils.isEmpty(toUserId))
                data.put("toUserId", toUserId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * Sends the same endpoint and fields as publishCommentReply, plus userId, userTypeEnum and a
     * fixed appName value.
     */
    public void publishCommentReplyV12(String comment, String dynamicBizId, String dynamicType, String commentId, String commentRid, String toUserId, String userid, String usertype) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("heat/comment/publishReply"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();

            data.put("content", comment);
            data.put("commentId", commentId);
            data.put("commentRid", commentRid);
            data.put("dynamicBizId", dynamicBizId);
            data.put("dynamicType", dynamicType);
            if (!TextUtils.isEmpty(toUserId))
                data.put("toUserId", toUserId);
            // userId and userTypeEnum are always put, unlike toUserId, whatever their values.
            data.put("userId", userid);
            data.put("userTypeEnum", usertype);
            data.put("appName", "copy-merchant-online");

            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * @param commentId    评论id
     * @param commentType  评论类型
     * @param dynamicBizId 动态业务id
     * @param dynamicType  动态类型
     */
    public void commentPraise(String commentId, int commentType, String dynamicBizId, String dynamicType) {
        // commentType is put as an int; it tells the server which kind of comment commentId refers
        // to.
        baseRestApi = new BaseRestApi(ApiConstants.评论点赞.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("commentType", commentType);
            data.put("commentId", commentId);
            data.put("dynamicBizId", dynamicBizId);
            data.put("dynamicType", dynamicType);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


}

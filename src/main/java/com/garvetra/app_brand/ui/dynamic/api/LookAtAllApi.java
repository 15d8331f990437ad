/*
 * Builds and sends two comment-reply requests for a dynamic post: one lists the second-level
 * replies under a comment and one publishes a reply. Each method creates a fresh BaseRestApi for a
 * fixed endpoint URL and takes its request envelope from requestJson(). It nests the parameters
 * under a "data" key, writes the envelope back with setJsonObject, and passes it to the inherited
 * callApi with the callback given at construction. Every call replaces the inherited baseRestApi
 * field.
 */
package com.garvetra.app_brand.ui.dynamic.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class LookAtAllApi extends BaseRequestApi  {

    /**
     * Both URLs are resolved once, when the class is first initialised, by passing the path
     * through SystemApi.getBaseUrl.
     */
    public static String LISTCOMMENTREPLIES = SystemApi.getBaseUrl("mlsMedia/dynamicComment/listCommentReplies");
    public static String PUBLISHCOMMENTREPLY = SystemApi.getBaseUrl("mlsMedia/dynamicComment/publishCommentReply");

    public LookAtAllApi(Context context) {
        super(context);
    }

    public LookAtAllApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 查看所有评论回复列表，二级评论
     *
     * @param page
     * @param commentId
     * @param isShowDialog
     */
    public void listCommentReplies(int page, String commentId, boolean isShowDialog) {
        baseRestApi = new BaseRestApi(LISTCOMMENTREPLIES);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("commentId", commentId);
            // The page size is fixed at 10 rows, so callers choose only the page number.
            data.put("rows", 10);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This still runs when building the body threw a JSONException, in which case
        // setJsonObject was skipped.
        callApi(isShowDialog, baseRestApi, callback);
    }

    /**
     * 发布评论回复
     *
     * @param commentId
     * @param commentRid
     * @param content      评论内容
     * @param isShowDialog
     */
    public void publishCommentReply(String commentId, String commentRid, String content, String dynamicBizId, String dynamicType, boolean isShowDialog) {
        baseRestApi = new BaseRestApi(PUBLISHCOMMENTREPLY);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("commentId", commentId);
            // A null or empty commentRid leaves the key out of the body entirely rather than
            // sending an empty value.
            if (!TextUtils.isEmpty(commentRid)) {
                data.put("commentRid", commentRid);
            }
            data.put("content", content);
            data.put("dynamicBizId", dynamicBizId);
            data.put("dynamicType", dynamicType);
            data.put("rows", 10);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(isShowDialog, baseRestApi, callback);
    }
}

/*
 * Singleton that sends social actions through the matching API class: liking posts and comments,
 * and following users. Each method fires one request and calls the caller's callback only when
 * ApiHelper.filterError accepts the response. Callbacks run directly in the response handler with
 * no thread switch, and the instance holds no state.
 */
package com.garvetra.app_brand.helper;

import android.content.Context;

import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.comment.api.CommentApi;
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi;
import com.garvetra.app_brand.ui.dynamic.model.DynamicModel;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback;
import function.callback.ICallback1;
import function.utils.JSONUtils;

public class ItemClick {
    private static ItemClick instance;

    /**
     * Created lazily. The inner null check under the lock keeps two racing threads from each
     * building an instance.
     */
    public static ItemClick getItemClick() {
        if (instance == null) {
            synchronized (ItemClick.class) {
                if (instance == null) {
                    instance = new ItemClick();
                }
            }
        }

        return instance;
    }

    /***
     * 点赞
     * @param context
     * @param dynamicModel 动态实体
     * @param callback
     * ***/
    public void dynamicPraise(Context context, DynamicModel dynamicModel, ICallback callback) {
        // Reads both the id and the type from dynamicModel, so a null model throws before the
        // request is sent.
        new DynamicApi(context, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                if (callback != null) {
                    callback.callback();
                }

            }
        }).dynamicPraise(dynamicModel.getDynamicBizId(), dynamicModel.getDynamicType());
    }

    /****
     * 关注好友
     * @param context
     * @param targetBizId
     * @param type
     * @param callback
     * **/
    public void attentionUser(Context context, String targetBizId, String type, ICallback1<String> callback) {
        // Passes the response's data field to the callback as a String. type is sent to the server
        // exactly as given.
        new UserApi(context, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                String data = JSONUtils.getString(baseRestApi.responseData, "data");
                if (callback != null) {
                    callback.callback(data);
                }

            }
        }).attentionUser(targetBizId, type);
    }

    /****
     * 关注好友
     * @param context
     * @param targetBizId
     * @param callback
     * **/
    public void attentionUser(Context context, String targetBizId, ICallback1<String> callback) {
        // Overload that fixes the type to BaseEnumManager.AttentionType.关注用户.type. Delivery is the
        // same as in the overload that takes an explicit type.
        new UserApi(context, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                String data = JSONUtils.getString(baseRestApi.responseData, "data");
                if (callback != null) {
                    callback.callback(data);
                }

            }
        }).attentionUser(targetBizId, BaseEnumManager.AttentionType.关注用户.type);
    }

    /****
     * 点赞评论
     * @param context
     * @param type
     * @param bizId
     * @param userId
     * @param bizMonitorId
     * @param callback
     * **/
    public void commentPraise(Context context, int type, String bizId, String userId, String bizMonitorId, ICallback callback) {
        // The argument order differs from this method's signature: CommentApi receives bizId first
        // and type second.
        new CommentApi(context, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                if (callback != null) {
                    callback.callback();
                }

            }
        }).commentPraise(bizId, type, userId, bizMonitorId);
    }


}

/*
 * Posts to a single collect endpoint for either a goods item or a music item. Both methods read
 * the current user from the app preferences and place the user id, the item id as linkId, and a
 * fixed pair of enum and type code into "data". They then pass the request to callApi with the
 * inherited callback.
 */
package com.garvetra.app_brand.ui.brand.store.api;

import android.content.Context;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.ui.user.model.UserModel;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectApi extends BaseRequestApi {

    /**
     * Both methods post to this one URL; only userCollectEnum and colTypeCode distinguish which
     * kind of item refId names.
     */
    public static String COLLECTORCANCLE = SystemApi.getBaseUrl("mlsUser/userCollect/collectOrCancel");

    public CollectApi(Context content) {
        super(content);
    }

    public CollectApi(Context content, ICallback1<BaseRestApi> callback) {
        super(content, callback);
    }

    public void collectGoods(String refId) {
        baseRestApi = new BaseRestApi(COLLECTORCANCLE);
        try {
            JSONObject json = baseRestApi.requestJson();
            // The user is read from preferences on every call. If getUserInfo returns null,
            // getUserId throws a NullPointerException, which the JSONException catch does not
            // handle.
            UserModel userModel = AppContext.getInstance().getAppPref().getUserInfo();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userModel.getUserId());
            jsonObject.put("linkId", refId);
            jsonObject.put("userCollectEnum", "GOODS");
            jsonObject.put("colTypeCode", "FH0021.02");
            json.put("data", jsonObject);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the trace is printed and this call still runs, without the body
        // having been set.
        callApi(baseRestApi, callback);
    }

    /**
     * Same body as collectGoods except for the MUSIC enum and its own type code.
     */
    public void collectMusic(String refId) {
        baseRestApi = new BaseRestApi(COLLECTORCANCLE);
        try {
            JSONObject json = baseRestApi.requestJson();
            UserModel userModel = AppContext.getInstance().getAppPref().getUserInfo();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userModel.getUserId());
            jsonObject.put("linkId", refId);
            jsonObject.put("userCollectEnum", "MUSIC");
            jsonObject.put("colTypeCode", "FH0021.01");
            json.put("data", jsonObject);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

}

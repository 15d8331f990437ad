package com.garvetra.app_brand.http.upload;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

import function.callback.ICallback1;

/**
 * Uploads pictures to the server (one, or several at once), fetches the temporary OSS
 * credentials, and asks the server to read an ID card or a business licence picture. Each call
 * replaces baseRestApi and reports to the constructor's callback.
 * <p>
 * Replies: one upload answers an ImageModel as data; several answer a list of them under "data";
 * getOssToken answers an ImageOssBean.
 */
public class UploadImageApi extends BaseRequestApi {

    public UploadImageApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    public void getOssToken() {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl(ApiConstant.GET_OSSTOKEN), RestApi.HttpMethod.POST);
        callApi(false, baseRestApi, callback);
    }

    public void uploadImage(File file) {
        baseRestApi = new BaseRestApi(ApiConstants.上传单图.getUrl(), RestApi.RequestType.ParamsQuest);
        baseRestApi.addFile("file", file);
        callApi(baseRestApi, callback);
    }

    public void uploadImages(List<File> files) {
        baseRestApi = new BaseRestApi(ApiConstants.上传多图.getUrl(), RestApi.RequestType.ParamsQuest);
        for (File file : files) {
            baseRestApi.addFile("files", file);
        }
        callApi(baseRestApi, callback);
    }

    /** side is "FRONT" or "BACK". */
    public void postOcrIdcard(String imageUrl, String side) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl(ApiConstant.OCR_ID_CARD), RestApi.HttpMethod.POST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("imageUrl", imageUrl);
            data.put("side", side);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    public void postOcrBizLicense(String imageUrl) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl(ApiConstant.OCR_BIZ_LICENSE), RestApi.HttpMethod.POST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("imageUrl", imageUrl);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
}

/*
 * Bridge object whose @JavascriptInterface methods are called by JavaScript running in a
 * SimpleWebView page. callApp parses a JSON message with method and callback fields and maps the
 * method name to a number. It then closes the hosting activity, opens StoreAddProductActivity with
 * the callback id, or posts the saved user token back to the page through appCallbackJs. The
 * closing paths cast the context to WebViewNoTitleBarActivity, so it must be one.
 */
package com.garvetra.app_brand.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.base.webview.SimpleWebView;
import com.garvetra.app_shop.librarygood.StoreAddProductActivity;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

import function.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaInterfaceHandler {

    private Activity mContext;
    private SimpleWebView mSimpleWebView;

    public JavaInterfaceHandler(Activity context, SimpleWebView webView) {
        this.mContext = context;
        this.mSimpleWebView = webView;
    }


    /**
     * Throws ClassCastException unless the activity passed to the constructor is a
     * WebViewNoTitleBarActivity.
     */
    @JavascriptInterface
    public void back() {
        ((WebViewNoTitleBarActivity) mContext).finish();
    }


    @JavascriptInterface
    public void callApp(String data) {
        try {
            // Malformed JSON throws JSONException, which the catch below only prints.
            JSONObject jsonObject = new JSONObject(data);
            LogUtil.json(jsonObject.toString());
            String methodType = jsonObject.optString("method");
            String callbackId = jsonObject.optString("callback");
            jsonObject.optJSONObject("params");

            // Without a method name, nothing happens.
            if (TextUtils.isEmpty(methodType)) {
                return;
            }
            // Unknown names keep -1 and reach the default branch, which does nothing; "toMyCenter"
            // maps to 1 and closes the page just like "back".
            int type = -1;
            switch (methodType) {
                case "back":
                    type = 0;
                    break;
                case "toMyCenter":
                    type = 1;
                    break;
                case "toGoodAddView":
                    type = 2;
                    break;
                case "getAppUserToken":
                    type = 3;
                    break;
                default:
                    break;
            }
            switch (type) {
                case 0:
                case 1:
                    ((WebViewNoTitleBarActivity) mContext).finish();
                    break;
                case 2:

                    // A missing callback id is passed on as an empty string.
                    if (TextUtils.isEmpty(callbackId)) {
                        callbackId = "";
                    }
                    StoreAddProductActivity.startActivity(mContext, callbackId);
                    break;
                case 3://获取token
                    JSONObject datajson = new JSONObject();
                    // Without a callback id no reply is sent, since the page could not match it.
                    if (!TextUtils.isEmpty(callbackId)) {
                        datajson.put("callbackid", callbackId);
                        JSONObject jsonDatas = new JSONObject();
                        // The token is empty when none is saved. The reply looks like
                        // {"callbackid":"abc","data":{"token":"..."}}.
                        jsonDatas.put("token", AppContext.getInstance().getAppPref().getUserTokenV1());
                        datajson.put("data", jsonDatas);
                        //调用js方法,给用户返回token
                        String json = datajson.toString();
                        // JavascriptInterface calls arrive on a WebView background thread, and the
                        // WebView must be used from the main thread, so the reply is posted to the
                        // main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                mSimpleWebView.appCallbackJs(json);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    @JavascriptInterface
    public void ToRankCourse(String jsonobjectstr) {
        int courseId = -1;
        if (!TextUtils.isEmpty(jsonobjectstr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonobjectstr);
                // getInt throws JSONException when the key is absent or cannot be read as an int;
                // a real courseId of -1 also triggers the toast.
                courseId = jsonObject.getInt("courseId");
            } catch (JSONException e) {
                courseId = -1;
                e.printStackTrace();
            }
            if(courseId == -1){
                ToastUtil.toastShortMessage("课程id错误");
            }
        }
    }




}

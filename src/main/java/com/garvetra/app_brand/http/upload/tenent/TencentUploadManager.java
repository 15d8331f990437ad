/*
 * Turns local file paths into uploaded-file URLs. Each path becomes a File, and all of them go out
 * in one multi-file upload through UploadImageApi. The accessPath of each ImageModel in the
 * reply's "data" list is then collected in reply order. Single-file and list uploads share the
 * private upload step and differ only in who hears the result: a listener passed with the call, or
 * the one listener stored on the shared instance. That stored listener is read when the reply
 * arrives, so replacing it while an upload is running sends that upload's result to the new
 * listener.
 */
package com.garvetra.app_brand.http.upload.tenent;

import android.content.Context;

import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.http.upload.UploadImageApi;

import function.utils.JSONUtils;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads local files to the app's file storage and hands back their access URLs. The files go
 * through the app's own upload API (UploadImageApi).
 */
public class TencentUploadManager {
    /**
     * One instance per process, made by the first getInstance call; later calls ignore the context
     * they pass.
     */
    private static TencentUploadManager sInstance;
    private final Context mContext;
    private UploadListListener mUploadListListener;

    private TencentUploadManager(Context context) {
        // Keeps the application context when there is one, so the shared instance holds that
        // rather than the caller's context.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TencentUploadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentUploadManager(context);
        }
        return sInstance;
    }

    public void setUploadListListener(UploadListListener listener) {
        mUploadListListener = listener;
    }

    /** Uploads one local file; the listener gets its URL. */
    public void ossUpload(String localPath, UploadListener listener) {
        List<String> paths = new ArrayList<>();
        paths.add(localPath);
        upload(paths, new UploadListListener() {
            @Override
            public void onSuccess(List<String> urls) {
                // upload reports success only with a non-empty list, so element 0 exists; any
                // further URLs in the reply are dropped.
                if (listener != null) listener.onSuccess(urls.get(0));
            }

            @Override
            public void onFailure() {
                if (listener != null) listener.onFailure();
            }
        });
    }

    /** Uploads the local files; the list listener set by setUploadListListener gets the URLs. */
    public void ossUploadList(List<String> localPaths) {
        upload(localPaths, new UploadListListener() {
            @Override
            public void onSuccess(List<String> urls) {
                if (mUploadListListener != null) mUploadListListener.onSuccess(urls);
            }

            @Override
            public void onFailure() {
                if (mUploadListListener != null) mUploadListListener.onFailure();
            }
        });
    }

    private void upload(List<String> localPaths, UploadListListener done) {
        ArrayList<File> files = new ArrayList<>();
        if (localPaths != null) {
            for (String path : localPaths) {
                files.add(new File(path));
            }
        }
        // A null or empty path list fails at once, without a request, and the failure callback
        // runs synchronously on the caller's thread.
        if (files.isEmpty()) {
            done.onFailure();
            return;
        }
        new UploadImageApi(mContext, api -> {
            // The list is read only when the reply passes ApiHelper.filterError. It sits under
            // responseData's "data" key because BaseRestApi keeps the whole envelope as
            // responseData when data is an array.
            JSONArray array = ApiHelper.filterError(api) ? JSONUtils.getJSONArray(api.responseData, "data", null) : null;
            List<ImageModel> models = array != null ? JSONUtils.getObjectList(array, ImageModel.class) : null;
            // An unreadable or empty list counts as failure, so onSuccess never receives zero
            // URLs.
            if (models == null || models.isEmpty()) {
                done.onFailure();
                return;
            }
            List<String> urls = new ArrayList<>();
            for (ImageModel model : models) {
                // A model without accessPath adds null to the list.
                urls.add(model.getAccessPath());
            }
            done.onSuccess(urls);
        }).uploadImages(files);
    }

    public interface UploadListener {
        void onSuccess(String url);

        void onFailure();
    }

    public interface UploadListListener {
        void onSuccess(List<String> urls);

        void onFailure();
    }
}

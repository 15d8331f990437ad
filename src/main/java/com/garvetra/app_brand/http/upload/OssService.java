/*
 * Uploads images to Alibaba OSS through the client and bucket held in this object, and turns each
 * stored object key into a URL by prefixing SystemApi.OSS_URL_HTTP. asyncPutImage, ossUploadSingle
 * and ossUploadImgByteCode each send one request built from the current bucket and callback
 * address; the last two report the URL to an UploadListener, while asyncPutImage only logs.
 * ossUploadList uploads local paths one after another, each upload started from the previous
 * success callback, and collects the URLs in urlList for one UploadListListener call.
 * setUploadListListener belongs before each batch, since it is the only place urlList is emptied.
 */
package com.garvetra.app_brand.http.upload;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garvetra.app_brand.http.constant.SystemApi;

import function.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * urlList and mUploadListListener are shared by every call, so URLs from two ossUploadList chains
 * running at once land in the same list.
 */
public class OssService {
    /**
     * Replaceable through initOss; each upload calls asyncPutObject on whatever client is here at
     * that moment.
     */
    public OSS mOss;
    /**
     * Read when each PutObjectRequest is built, so setBucketName affects only uploads started
     * afterwards.
     */
    private String mBucket;
    /**
     * Null by default; when set, the three single-object uploads attach an OSS server callback,
     * ossUploadList does not.
     */
    private String mCallbackAddress;
    private static String mResumableObjectKey = "resumableObject";
    private UploadListener mUploadListener;

    /**
     * Full URLs of the current batch in upload order, handed to the listener as this same list.
     */
    private List<String> urlList = new ArrayList<>();

    private UploadListListener mUploadListListener;

    public void setUploadListListener(UploadListListener listListener) {
        // Clearing here starts a batch from empty; ossUploadList never clears it, so skipping this
        // call leaves earlier URLs at the front.
        urlList.clear();
        this.mUploadListListener = listListener;
    }

    /**
     * Neither argument is checked; a null client surfaces only when an upload calls
     * asyncPutObject.
     */
    public OssService(OSS oss, String bucketName) {
        this.mOss = oss;
        this.mBucket = bucketName;
    }

    /*变更bucket*/
    public void setBucketName(String name) {
        this.mBucket = name;
    }

    /*初始化OSS*/
    public void initOss(OSS oss) {
        this.mOss = oss;
    }

    /*设定服务器回调地址*/
    public void setCallbackAddress(String callbackAddress) {
        this.mCallbackAddress = callbackAddress;
    }

    /**
     * Uploads a file under a caller-chosen key and only logs the outcome, notifying no listener;
     * it returns before the upload finishes.
     */
    public void asyncPutImage(String objectKey, String localFile) {
        final long upload_start = System.currentTimeMillis();
        OSSLog.logDebug("upload start");
        // An empty key stops here with a warning; a null key throws NullPointerException on
        // equals.
        if (objectKey.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }
        File file = new File(localFile);
        // A missing file is logged and dropped with no callback of any kind.
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            return;
        }

        OSSLog.logDebug("create PutObjectRequest ");
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(mBucket, objectKey, localFile);


        //开启CRC64校验
        put.setCRC64(OSSRequest.CRC64Config.YES);

        // 设置回调参数
        if (mCallbackAddress != null) {

            // After storing the object, OSS posts to callbackUrl with this body, filling ${object}
            // with the object key.
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", mCallbackAddress);
                    put("callbackBody", "filename=${object}");
                }
            });
        }
        // 设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Integer percentage, e.g. 512 of 2048 bytes gives 25.
                long progress = 100 * currentSize / totalSize;
            }
        });
        OSSLog.logDebug(" asyncPutObject ");
        // 异步上传
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                // Elapsed seconds as a float, e.g. 1530 ms gives 1.53.
                OSSLog.logDebug("upload cost: " + (System.currentTimeMillis() - upload_start) / 1000f);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    clientExcepion.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    serviceException.toString();
                }
            }
        });
    }

    /**
     * Consumes the caller's list from index 0: each uploaded or skipped entry is removed, so the
     * list must support remove and ends up holding only unprocessed entries.
     */
    public void ossUploadList(List<String> urls) {
        // An empty list ends the chain without calling the listener; a null list throws.
        if (urls.size() <= 0) return;
        //获取上传路径
        String url = urls.get(0);
        // Null or empty entries are removed and skipped by recursing onto the rest.
        if (TextUtils.isEmpty(url)) {
            urls.remove(0);
            ossUploadList(urls);
            return;
        }
        //获取本地文件
        File file = new File(url);
        if (file.exists()) {
            //获取文件后缀名
            String suffix = "";
            // Takes the text from the last dot, e.g. "a.b.jpg" gives ".jpg"; a directory or a
            // dotless name leaves it empty.
            if (file.isFile()) {
                String fileName = file.getName();
                int start = fileName.lastIndexOf(".");
                if (start >= 0) {
                    suffix = fileName.substring(start);
                }
            }
            //组装上传路径 角色/系统/上传时间/时间戳.文件格式
            long time = System.currentTimeMillis();
            // Key is "resources/android/", the formatted date, "/", the current milliseconds and
            // ".png"; the date and the milliseconds come from two separate clock reads.
            String key = "resources/android/" + TimeUtils.formatTimeToDate(time) + "/" + System.currentTimeMillis() + ".png";
            // objectName设置上传后在OSS上的文件名
            PutObjectRequest put = new PutObjectRequest(mBucket, key, url);
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize,
                                       long totalSize) {
                }
            });
            // 异步上传
            mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    urlList.add(SystemApi.OSS_URL_HTTP + request.getObjectKey());
                    // Removing only after success leaves a failed entry at the head.
                    urls.remove(0);
                    // The listener hears success only from an upload that empties the list; if
                    // every entry left after an upload is then skipped, the chain ends in the else
                    // branch with no callback.
                    if (urls.size() <= 0) {
                        if (mUploadListListener != null) {
                            mUploadListListener.onSuccess(urlList);
                        }
                    } else {
                        // The next upload starts only here, so uploads run one at a time and
                        // urlList keeps input order.
                        ossUploadList(urls);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // A failure reports once and stops the chain: the failed path and all after it
                    // stay in urls, and URLs gathered so far stay in urlList.
                    if (mUploadListListener != null) {
                        mUploadListListener.onFailure();
                    }
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
        } else {
            // A path with no file behind it is removed and skipped like an empty one.
            urls.remove(0);
            ossUploadList(urls);
        }
    }

    /**
     * Uploads one local file under a generated key like ossUploadList's and passes its URL to
     * listener; a missing file returns early without notifying listener.
     */
    public void ossUploadSingle(String url, UploadListener listener) {
        //组装上传路径 角色/系统/上传时间/时间戳.文件格式
        long time = System.currentTimeMillis();
        String key = "resources/android/" + TimeUtils.formatTimeToDate(time) + "/" + System.currentTimeMillis() + ".png";

        final StringBuffer buffer = new StringBuffer("");

        final long upload_start = System.currentTimeMillis();
        OSSLog.logDebug("upload start");
        if (key.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }
        File file = new File(url);
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", url);
            return;
        }

        OSSLog.logDebug("create PutObjectRequest ");
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(mBucket, key, url);

        //开启CRC64校验
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // 设置回调参数
        if (mCallbackAddress != null) {

            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", mCallbackAddress);
                    put("callbackBody", "filename=${object}");
                }
            });
        }
        // 设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                long progress = 100 * currentSize / totalSize;
            }
        });
        OSSLog.logDebug(" asyncPutObject ");
        // 异步上传
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                StringBuffer stringBuffer = buffer;
                // Emptying first makes the result exactly OSS_URL_HTTP followed by the object key.
                stringBuffer.delete(0, stringBuffer.length());
                buffer.append(SystemApi.OSS_URL_HTTP);
                buffer.append(request.getObjectKey());
                String ossUrl = buffer.toString();
                // listener may be null; the upload still runs and only logs.
                if (listener != null) {
                    listener.onSuccess(ossUrl);
                }
                OSSLog.logDebug("upload cost: " + (System.currentTimeMillis() - upload_start) / 1000f);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                // onFailure carries no detail; the cause appears only in the log.
                if (listener != null) {
                    listener.onFailure();
                }
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    clientExcepion.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    serviceException.toString();
                }
            }
        });
    }

    //上传字节数据，上传路径区分于app用户
    public void ossUploadImgByteCode(byte[] bytes, UploadListener listener) {
        //组装上传路径 角色/系统/上传时间/时间戳.文件格式
        long time = System.currentTimeMillis();
        // Uses the "resources/android_copy_user/" prefix instead of "resources/android/"; the
        // bytes go from memory, so there is no file check.
        String key = "resources/android_copy_user/" + TimeUtils.formatTimeToDate(time) + "/" + System.currentTimeMillis() + ".png";

        final StringBuffer buffer = new StringBuffer("");

        final long upload_start = System.currentTimeMillis();
        OSSLog.logDebug("upload start");
        if (key.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }

        OSSLog.logDebug("create PutObjectRequest ");
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(mBucket, key,bytes);

        //开启CRC64校验
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // 设置回调参数
        if (mCallbackAddress != null) {

            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", mCallbackAddress);
                    put("callbackBody", "filename=${object}");
                }
            });
        }
        // 设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                long progress = 100 * currentSize / totalSize;
            }
        });
        OSSLog.logDebug(" asyncPutObject ");
        // 异步上传
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                StringBuffer stringBuffer = buffer;
                stringBuffer.delete(0, stringBuffer.length());
                buffer.append(SystemApi.OSS_URL_HTTP);
                buffer.append(request.getObjectKey());
                String ossUrl = buffer.toString();
                if (listener != null) {
                    listener.onSuccess(ossUrl);
                }
                OSSLog.logDebug("upload cost: " + (System.currentTimeMillis() - upload_start) / 1000f);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                if (listener != null) {
                    listener.onFailure();
                }
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    clientExcepion.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    serviceException.toString();
                }
            }
        });
    }

    /**
     * onSuccess receives the full URL built from OSS_URL_HTTP and the object key; onFailure has no
     * arguments.
     */
    public interface UploadListener {
        void onSuccess(String url);

        void onFailure();
    }

    /**
     * onSuccess receives urlList itself, so a listener holding that reference sees it emptied by
     * the next setUploadListListener.
     */
    public interface UploadListListener {
        void onSuccess(List<String> urls);

        void onFailure();
    }
}

/*
 * Downloads one URL to a file with the OkHttp client shared with IRequest. It writes into a
 * temporary .part file and renames it only after the whole body has arrived, so the target path
 * never holds a partial download. The chained setters' values are read once, in execute. The
 * early-finish and bad-URL cases call the listener on the calling thread; everything after enqueue
 * runs on OkHttp's callback thread.
 */
package com.yuanshenbin.network.request;

import android.content.Context;

import com.yanzhenjie.nohttp.download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file over OkHttp into fileFolder/fileName. The listener hears onStart, onProgress
 * (0-100), then onFinish with the file's path or onDownloadError; all on a worker thread. With
 * isDeleteOld(false) an existing complete file is kept and reported at once.
 */
public class DownloadRequest {

    /**
     * Passed as the what argument of every listener call.
     */
    private static final int WHAT = 0;

    private final Context mContext;
    private final String mUrl;
    private String mFileName;
    private String mFileFolder;
    private boolean mDeleteOld = true;

    DownloadRequest(Context context, String url) {
        mContext = context;
        mUrl = url;
    }

    public DownloadRequest fileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    public DownloadRequest fileFolder(String fileFolder) {
        mFileFolder = fileFolder;
        return this;
    }

    public DownloadRequest isDeleteOld(boolean deleteOld) {
        mDeleteOld = deleteOld;
        return this;
    }

    public void execute(final DownloadListener listener) {
        String folder = mFileFolder != null ? mFileFolder : mContext.getCacheDir().getAbsolutePath();
        // Without a name, the file is named after the URL's hashCode in decimal, which may start
        // with a minus sign.
        String name = mFileName != null ? mFileName : String.valueOf(mUrl.hashCode());
        final File target = new File(folder, name);
        if (target.exists()) {
            // An existing file of zero length is always deleted and fetched again, even with
            // isDeleteOld(false).
            if (!mDeleteOld && target.length() > 0) {
                listener.onFinish(WHAT, target.getAbsolutePath());
                return;
            }
            target.delete();
        }
        Request request;
        try {
            // Request.Builder.url rejects a malformed URL with an exception, which is reported
            // here as a download error.
            request = new Request.Builder().url(mUrl).get().build();
        } catch (RuntimeException e) {
            listener.onDownloadError(WHAT, e);
            return;
        }
        IRequest.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadError(WHAT, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File part = new File(target.getPath() + ".part");
                try {
                    // A non-2xx status or a missing body goes to the catch below, which removes
                    // the .part file and reports the error.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code() + " " + mUrl);
                    }
                    // contentLength is -1 when the server sends no length; progress then stays 0.
                    long total = response.body().contentLength();
                    listener.onStart(WHAT, false, 0, null, total);
                    File dir = target.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    long done = 0;
                    long start = System.currentTimeMillis();
                    // Starting at -1 makes the first chunk always report progress.
                    int lastProgress = -1;
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // Progress is reported only when the whole percent changes; e.g. total
                            // 200000 and done 8192 give 819200 / 200000 = 4. The speed is in bytes
                            // per second, with elapsed time at least 1 ms so it never divides by
                            // zero.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                long ms = Math.max(1, System.currentTimeMillis() - start);
                                listener.onProgress(WHAT, progress, done, done * 1000 / ms);
                            }
                        }
                    }
                    // A failed rename is reported as an error, and the catch deletes the .part
                    // file.
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot move download to " + target);
                    }
                    listener.onFinish(WHAT, target.getAbsolutePath());
                } catch (Exception e) {
                    part.delete();
                    listener.onDownloadError(WHAT, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}

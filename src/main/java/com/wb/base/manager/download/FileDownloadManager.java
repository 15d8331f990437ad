package com.wb.base.manager.download;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

/** Downloads a file (e.g. an app update) with FileDownloader to a path. */
public class FileDownloadManager {

    /** Override only the callbacks needed. */
    public abstract static class SimpleDownloadListener extends FileDownloadLargeFileListener {
        @Override
        protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        }

        @Override
        protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    }

    /** Makes the download task; the caller starts it. */
    public static BaseDownloadTask download(Context context, String url, String path, SimpleDownloadListener listener) {
        FileDownloader.setup(context.getApplicationContext());
        return FileDownloader.getImpl().create(url).setPath(path).setListener(listener);
    }
}

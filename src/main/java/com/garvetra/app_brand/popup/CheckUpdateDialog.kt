/*
 * Shows an app-update prompt built from an AppVersion passed in the fragment arguments, and
 * downloads and installs the new package when the user agrees. newInstance stores the version, and
 * initialize reads it back, dismisses at once if it is missing, and picks the up-to-date or
 * update-needed panel by comparing version codes. Tapping the right button requests the
 * install-packages permission, then swaps the buttons for a progress area and calls
 * createDownloadTask. The download listener there updates the progress bar, launches the installer
 * on completion, or clears the task on error.
 */
package com.garvetra.app_brand.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import com.garvetra.app_brand.AppContext
import com.garvetra.app_brand.R
import com.garvetra.app_brand.bean.AppVersion
import com.garvetra.app_brand.util.click
import com.wb.base.manager.download.FileDownloadManager
import com.wb.base.manager.download.IntentUtils
import com.wb.base.manager.download.StorageUtil
import com.wb.base.view.dialog.BaseDialogFragment

import function.help.ActivityManager
import function.utils.AppUtils
import function.utils.ToastUtils

import java.io.File

class CheckUpdateDialog: BaseDialogFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isAdded) return
        dialog?.window?.setBackgroundDrawable(ColorDrawable())
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getLayoutId(): Int = R.layout.dialog_check_update

    /**
     * This is set only in initialize from the arguments, and createDownloadTask does nothing while
     * it is null.
     */
    private var bean: AppVersion? = null

    companion object {

        /**
         * Use this factory rather than the constructor, because initialize only finds the version
         * in the arguments bundle under KEY_VERSION_BEAN.
         */
        fun newInstance(bean: AppVersion): CheckUpdateDialog {
            val args = Bundle()
            args.putSerializable(KEY_VERSION_BEAN, bean)
            val fragment = CheckUpdateDialog()
            fragment.arguments = args
            return fragment
        }

        const val KEY_VERSION_BEAN = "key_version_bean"
    }
    override fun initialize() {

        // The cast to a nullable type yields null when the key is absent, which leads to the early
        // dismiss below.
        bean = arguments?.getSerializable(KEY_VERSION_BEAN) as AppVersion?
        if (bean == null) {
            dismiss()
            return
        }
        bean?.let {


            // Only a code strictly higher than the installed app's counts as new, so an equal code
            // shows the up-to-date panel.
            if (it.versionCode > AppUtils.getVersionCode(activity)) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_update_none).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_update_need).visibility = View.VISIBLE

            } else {
                requireView().findViewById<ConstraintLayout>(R.id.cl_update_none).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cl_update_need).visibility = View.GONE
            }
            requireView().findViewById<Button>(R.id.bt_submit).click {
                dismiss()
            }
            requireView().findViewById<TextView>(R.id.mTvTitle).text = "发现新版本"

            //内容描述 根据接口
            requireView().findViewById<TextView>(R.id.mTvContent).text = it.versionDescription

            //描述 根据接口字段
            requireView().findViewById<TextView>(R.id.mTvVersionName).text = "v${it.versionName}"

            requireView().findViewById<TextView>(R.id.mTvApkSize).text = "大小：0"

            // The force flag is compared with the string "1", and any other value takes the
            // optional branch.
            if ("1" == it.isForce) { // 强制更新
                requireView().findViewById<TextView>(R.id.mTvLeft).text = "退出"
                // In the forced case, declining also calls finishAllActivity on the shared
                // ActivityManager rather than only closing the dialog.
                requireView().findViewById<TextView>(R.id.mTvLeft).click {
                    dismiss()

                    ActivityManager.getInstance().finishAllActivity()
                }

            } else {
                requireView().findViewById<TextView>(R.id.mTvLeft).text = "下次再说"
                requireView().findViewById<TextView>(R.id.mTvLeft).click {
                    dismiss()

                }

            }
            requireView().findViewById<TextView>(R.id.mTvRight).click { view ->

                XXPermissions.with(activity)
                    .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                    .request(object : OnPermissionCallback {

                        override fun onGranted(granted: MutableList<String>, all: Boolean) {
                            // The button row is hidden and the progress area is shown before the
                            // download starts, so the progress callbacks update visible views.
                            requireView().findViewById<ConstraintLayout>(R.id.mLLBottom).visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.mLLProgress).visibility = View.VISIBLE
                            createDownloadTask()
                        }

                        // Without the permission no download is attempted; the dialog closes and a
                        // toast tells the user the update cannot go ahead.
                        override fun onDenied(denied: MutableList<String>, quick: Boolean) {
                            dismissAllowingStateLoss()
                            ToastUtils.show("您未授权，无法为您更新应用")

                        }
                    })

            }

        }

    }


    /**
     * 创建下载任务
     */
    fun createDownloadTask() {
        bean?.let { appVersion ->
            val apkFileName = File(appVersion.versionName.toString()).name
            val destinationPath = StorageUtil.getAppUpdateCacheDirectory(AppContext.getInstance()) + File.separator + "download" + File.separator + apkFileName + ".apk"
            FileDownloadManager.download(context, appVersion.url, destinationPath, object : FileDownloadManager.SimpleDownloadListener() {
                override fun progress(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                    // For 512 of 2048 bytes this is 25. When totalBytes is zero, the float
                    // division gives infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
                    val progress = (soFarBytes * 100.0f / totalBytes).toInt()

                    requireView().findViewById<ProgressBar>(R.id.mProgressBar).progress = progress
                    requireView().findViewById<TextView>(R.id.mTvProgress).text = "更新进度：$progress%"

                }

                override fun completed(task: BaseDownloadTask?) {
                    dismissAllowingStateLoss()
                    // The installer is handed the same destinationPath that the download was
                    // written to.
                    IntentUtils.startInstall(context, File(destinationPath))

                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    e?.printStackTrace()
                    LogUtils.e("------------ error  " + e?.message)
                    task?.let {
                        // The downloader's clear is given the failed task's id and target path
                        // before the dialog closes.
                        FileDownloader.getImpl()?.clear(it.id, destinationPath)
                    }
                    dismissAllowingStateLoss()
                }
            }).start()
        }
    }
}

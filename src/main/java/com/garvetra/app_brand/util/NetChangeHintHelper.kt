/*
 * Shows a toast once when the short-video details screen is in front and the device is not on
 * Wi-Fi. The observer registered by addNetObserver saves each new network type, re-arms the hint
 * flags on non-Wi-Fi connects, and then calls showNetTypeHint.
 */
package com.garvetra.app_brand.util

import com.garvetra.app_brand.AppContext
import com.garvetra.app_brand.R
import com.garvetra.app_brand.ui.dynamic.ShortVideoDetailsActivityV1
import function.help.ActivityManager
import function.net.NetChangeObserver
import function.net.NetStateReceiver
import function.net.NetUtils
import function.utils.ToastUtils

open class NetChangeHintHelper {
  private var mNetChangeObserver: NetChangeObserver? = null
  protected var mIsLiveFirstHint: Boolean = true
  protected  var mIsVideoFirstHint: Boolean = true
  /**
   * Read once when the singleton is built, so the hint works before any connect callback arrives.
   */
  protected var mNetType: NetUtils.NetType = NetUtils.getNetType(AppContext.getInstance())

  companion object {


      val instance: NetChangeHintHelper
          get() = NetChangeHintHolder.holder
  }

  fun addNetObserver() {
      mNetChangeObserver = object:NetChangeObserver{
          override fun onNetConnected(type: NetUtils.NetType) {
              mNetType = type
              // Switching to Wi-Fi keeps the flags as they are. For example, going from mobile to
              // Wi-Fi and back to mobile re-arms the toast.
              if (!NetUtils.NetType.WIFI.equals(type)) {
                  mIsLiveFirstHint = true
                  mIsVideoFirstHint = true
              }
              showNetTypeHint()
          }

          override fun onNetDisConnect() {
          }
      }

      // Each call registers another observer, and getNetChangeObserver returns only the latest
      // one.
      NetStateReceiver.registerObserver(mNetChangeObserver)
  }

  /**
   * 网络切换 非WiFi网络下在短视频详情页提示一次
   */
  fun showNetTypeHint() {
     if(NetStateReceiver.isNetworkAvailable()){
         val fragment = ActivityManager.getInstance()
                 .currentActivity()
         if (fragment is ShortVideoDetailsActivityV1 ) {
             if (NetUtils.NetType.WIFI != mNetType) {
                 if (mIsVideoFirstHint) {
                     ToastUtils.show(R.string.not_wifi_network_hint)
                     // The flag stays cleared until a non-Wi-Fi connect sets it again; other
                     // screens leave it armed.
                     mIsVideoFirstHint = false
                 }
             }
         }

     }

  }

  //单例实现
  private object NetChangeHintHolder {
    val holder = NetChangeHintHelper()
  }

  fun getNetChangeObserver(): NetChangeObserver? {
    return mNetChangeObserver
  }

}

/*
 * Activity that inherits all of its behaviour from WXCallbackActivity and adds nothing.
 */
package com.garvetra.app_brand.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

/*
 * Declares no members and takes all its WeChat callback handling from WXCallbackActivity.
 */
package com.dordedor.dzmlive.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}

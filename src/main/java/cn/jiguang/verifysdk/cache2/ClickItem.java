/*
 * Plain holder pairing an auth-page view with its click callback and two flags.
 */
package cn.jiguang.verifysdk.cache2;

import android.view.View;

import cn.jiguang.verifysdk.authpage.UIClickCallback;

/** A custom view of the auth page with its click callback; hideOnClick closes the page after the click. */
public class ClickItem {

    public View view;
    public UIClickCallback callback;
    public boolean hideOnClick;
    public boolean untagged;
}

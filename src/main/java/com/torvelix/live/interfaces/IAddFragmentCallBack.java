/*
 * Navigation callbacks that a host implements so callers can add, replace or pop fragments and
 * start activities, passing arguments in a Bundle and naming the target fragment by its class.
 */
package com.torvelix.live.interfaces;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface IAddFragmentCallBack {
    /**
     * Selects the transition passed to replaceFragment and replaceFragmentForResult.
     */
    enum AnimType {
        PUSH,//从右边飞入
        SLIDE//从下边飞入
    }

    <T> void addFragment(Boolean addToBackStack, Bundle fragmentArgs, Class<? extends Fragment> clss);

    /**
     * 替换fragment
     *
     * @param animType 动画类型
     */
    <T> void replaceFragment(Boolean addToBackStack, AnimType animType, Bundle fragmentArgs, Class<? extends Fragment> clss);

    void turnActivity(Intent intent);


    void popFragment();

    void popFragmentWithResult(String msg, Bundle bundle);

    <T> void replaceFragmentForResult(AnimType animType, Bundle fragmentArgs, String requestCode, Class<? extends Fragment> clss);
}

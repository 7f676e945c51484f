// Stand-in for blankj AndroidUtilCode (not served by any registry): StringUtils.isEmpty.
package com.blankj.utilcode.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}

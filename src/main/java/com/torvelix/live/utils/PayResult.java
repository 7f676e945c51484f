/*
 * Pulls the status and result values out of a payment result string of key={value} parts joined by
 * ';', keeping each as a string without its braces; other keys, and the memo, are read past and
 * dropped.
 */
package com.torvelix.live.utils;

import android.text.TextUtils;

/**
 * 解析支付宝同步返回的结果串：resultStatus={9000};result={...};memo={...}
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * Input that is null or empty leaves both fields null. For
     * "resultStatus={9000};result={ok};memo={}" the split gives "resultStatus={9000", "result={ok"
     * and "memo={}", so status becomes 9000 and result becomes ok.
     */
    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Values are wrapped in braces and may themselves hold ';', so each part is cut at "};".
        for (String part : rawResult.split("\\};")) {
            int eq = part.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = part.substring(0, eq).trim();
            String value = part.substring(eq + 1).trim();
            if (value.startsWith("{")) {
                value = value.substring(1);
            }
            // Only the last part still ends in '}', since the split consumes the brace of every
            // other part.
            if (value.endsWith("}")) {
                value = value.substring(0, value.length() - 1);
            }
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

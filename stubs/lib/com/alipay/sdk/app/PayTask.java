// Stand-in for the Alipay SDK (not served by any registry): there is no payment service behind it, so every
// payment ends unpaid, as if the user cancelled (resultStatus 6001). It never answers 9000.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String USER_CANCELLED = "6001";

    /** The activity would host the payment screen; none opens here. */
    public PayTask(Activity activity) {
    }

    /** Returns the result string "resultStatus={..};result={..};memo={..}"; the order stays unpaid. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + USER_CANCELLED + "};result={};memo={用户中途取消}";
    }
}

/*
 * Lazily builds one AccountApi through RetrofitHelperV2 for ConfigConstant.BASE_API() on the first
 * call. Every later call returns that cached static instance.
 */
package com.torvelix.live.api.remote;

import com.torvelix.live.api.RetrofitHelperV2;
import com.torvelix.live.common.ConfigConstant;

public class AccountManager {

  private static AccountApi mAccountApi;

    public static AccountApi getAccountApi(){
        if ( mAccountApi==null){
            mAccountApi= RetrofitHelperV2.configRetrofit(AccountApi.class,
                    ConfigConstant.BASE_API(),false);
        }
        return mAccountApi;
    }
    public static  void getOutInit(){

    }
}

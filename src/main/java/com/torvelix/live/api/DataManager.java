/*
 * Hands out one cached service object per remote API group through a single shared DataManager.
 * Each getter builds its service with RetrofitHelperV2 on the first call, keeps it in the matching
 * field and returns that same object on every later call. All services target
 * ConfigConstant.BASE_API() except the WX one, which goes through createOauthService against its
 * own fixed host.
 */
package com.torvelix.live.api;

import com.torvelix.live.api.remote.AccountApi;
import com.torvelix.live.api.remote.CommonApi;
import com.torvelix.live.api.remote.GameApi;
import com.torvelix.live.api.remote.LiveApi;
import com.torvelix.live.api.remote.OnLineApi;
import com.torvelix.live.api.remote.RelationApi;
import com.torvelix.live.api.remote.UserApi;
import com.torvelix.live.api.remote.WXApi;
import com.torvelix.live.api.remote.WalletApi;
import com.torvelix.live.common.ConfigConstant;

public class DataManager {
    /**
     * Created by the first getInstance call and kept for the life of the process; nothing in this
     * class ever resets it.
     */
    private static DataManager instance;
    private CommonApi mCommonApi;
    private LiveApi mLiveApi;
    private UserApi mUserApi;
    private RelationApi mRelationApi;
    private AccountApi mAccountApi;
    private WXApi mWXApi;
    private WalletApi mWalletApi;
    private OnLineApi mOnLineApi;
    private GameApi mGameApi;

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }


    /**
     * Passes false as the last configRetrofit argument, while every other BASE_API service in this
     * class passes true.
     */
    public AccountApi getAccountApi() {
        if (mAccountApi == null) {
            mAccountApi = RetrofitHelperV2.configRetrofit(AccountApi.class, ConfigConstant.BASE_API(),false);
        }
        return mAccountApi;
    }

    /**
     * Built with createOauthService and a hard-coded host instead of BASE_API, so a change to
     * BASE_API does not move these requests; the last argument is false here too.
     */
    public WXApi getWXApi() {
        if (mWXApi == null) {
            mWXApi = RetrofitHelperV2.createOauthService(WXApi.class, "https://api.weixin.qq.com/",false);
        }
        return mWXApi;
    }

    /**
     * The remaining getters differ only in the interface class and the field; a new API group
     * needs a field and a getter of this same shape.
     */
    public UserApi getUserApi() {
        if (mUserApi == null) {
            mUserApi = RetrofitHelperV2.configRetrofit(UserApi.class, ConfigConstant.BASE_API(),true);
        }
        return mUserApi;
    }

    public OnLineApi getOnLineApi() {
        if (mOnLineApi == null) {
            mOnLineApi = RetrofitHelperV2.configRetrofit(OnLineApi.class, ConfigConstant.BASE_API(),true);
        }
        return mOnLineApi;
    }

    public WalletApi getWalletApi() {
        if (mWalletApi == null) {
            mWalletApi = RetrofitHelperV2.configRetrofit(WalletApi.class, ConfigConstant.BASE_API(),true);
        }
        return mWalletApi;
    }

    public LiveApi getLiveApi() {
        if (mLiveApi == null) {
            mLiveApi = RetrofitHelperV2.configRetrofit(LiveApi.class, ConfigConstant.BASE_API(),true);
        }
        return mLiveApi;
    }

    public GameApi getGameApi() {
        if (mGameApi == null) {
            mGameApi = RetrofitHelperV2.configRetrofit(GameApi.class, ConfigConstant.BASE_API(),true);
        }
        return mGameApi;
    }

    public RelationApi getRelationApi() {
        if (mRelationApi == null) {
            mRelationApi = RetrofitHelperV2.configRetrofit(RelationApi.class, ConfigConstant.BASE_API(),true);
        }
        return mRelationApi;
    }

    public CommonApi getCommonApi() {
        if (mCommonApi == null) {
            mCommonApi = RetrofitHelperV2.configRetrofit(CommonApi.class, ConfigConstant.BASE_API(),true);
        }
        return mCommonApi;
    }

}

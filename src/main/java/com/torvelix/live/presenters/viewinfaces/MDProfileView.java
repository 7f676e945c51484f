/*
 * Callback that hands a view updated user info, or a failure message.
 */
package com.torvelix.live.presenters.viewinfaces;

import com.torvelix.live.model.entity.UserEntity;

public interface MDProfileView {

     void updateUserInfo(UserEntity mUserEntity);

     void onFail(String result);
}

/*
 * Callback a view implements to show member details and to learn whether a like succeeded, with a
 * LikeEntity, or failed, with a message.
 */
package com.torvelix.live.presenters.viewinfaces;

import com.torvelix.live.model.entity.LikeEntity;
import com.torvelix.live.model.entity.MemberEntity;

public interface MDMemberView {

    void showMemberInfo(MemberEntity entity);


    void onlikeSucc(LikeEntity result);

    void onlikeFail(String result);
}

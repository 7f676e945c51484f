/*
 * Reports a choice from the gift dialog as a GoodsEntity, an int number and a RewardEntity.
 */
package com.torvelix.live.interfaces;

import com.torvelix.live.model.entity.GoodsEntity;
import com.torvelix.live.model.entity.RewardEntity;

public interface OnGiftDialogClickListener {
    void onGiftDialgClick(GoodsEntity goodsEntity, int number, RewardEntity rewardEntity);
}

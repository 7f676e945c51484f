/*
 * Implementers supply the list of GoodsEntity items when asked.
 */
package com.torvelix.live.interfaces;

import com.torvelix.live.model.entity.GoodsEntity;

import java.util.List;

public interface GoodsProvider {
    List<GoodsEntity> getGoodsList();
}

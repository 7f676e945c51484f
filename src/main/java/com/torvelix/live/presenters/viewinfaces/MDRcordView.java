/*
 * Callback for loading recharge records; success and failure both carry a total count, and failure
 * gives a message string in place of the records.
 */
package com.torvelix.live.presenters.viewinfaces;

import com.torvelix.live.model.entity.RechargeRecordEntity;

import java.util.ArrayList;

public interface MDRcordView   {

    void loadListSucc(int total, ArrayList<RechargeRecordEntity> result);
    void loadListFail(int total, String result);

}

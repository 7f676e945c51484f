/*
 * Carries one wallet status string that Gson reads from and writes to the JSON key wallet_states.
 */
package com.torvelix.live.model.entity.third;

import com.google.gson.annotations.SerializedName;

public class WalletStatus {

    @SerializedName("wallet_states")
    private String walletStatus;

    public String getWalletStatus() {
        return walletStatus;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }
}

/*
 * Outer holder for VIP package entries; the nested class is static, so it needs no outer instance
 * and each entry can be deserialized on its own.
 */
package com.torvelix.live.model.entity;

/**
 * VIP packages (wallet/vip_combo_conf).
 */
public class VipCfgListEntity {
    /**
     * A VIP package.
     */
    public static class VipCfgEntity {
        private String name;
        private String money;
        /**
         * extraCoin is text, to be shown or parsed by the caller.
         */
        private String extraCoin;
        private boolean vip;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getExtraCoin() {
            return extraCoin;
        }

        public boolean isVip() {
            return vip;
        }
    }
}

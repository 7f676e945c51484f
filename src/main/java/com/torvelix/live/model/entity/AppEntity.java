/*
 * Top-level configuration mapped from a JSON body with three sections: plat_info into a
 * TradeEntity, oss_info into the nested OssInfo, and live_info into the nested LiveCfg. OssInfo
 * carries the object-storage endpoint, bucket, the oss_img_sp value and the access key pair, and
 * LiveCfg carries the link_price value. A section stays null when its key is missing from the
 * JSON, so callers must check getOssInfo and getmLiveCfg before reading through them.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class AppEntity {

    @SerializedName("plat_info")
    private TradeEntity tradeInfo;

    /**
     * 对象存储数据
     */
    @SerializedName("oss_info")
    private OssInfo ossInfo;

    @SerializedName("live_info")
    private LiveCfg mLiveCfg;

    public TradeEntity getTradeInfo() {
        return tradeInfo;
    }

    public void setTradeInfo(TradeEntity tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

    public AppEntity.OssInfo getOssInfo() {
        return ossInfo;
    }

    public void setOssInfo(OssInfo ossInfo) {
        this.ossInfo = ossInfo;
    }

    public LiveCfg getmLiveCfg() {
        return mLiveCfg;
    }

    public void setmLiveCfg(LiveCfg mLiveCfg) {
        this.mLiveCfg = mLiveCfg;
    }

    /**
     * 对象存储数据
     */
    public static class OssInfo {
        /**
         * 香港线路
         * oss-cn-hongkong.aliyuncs.com
         * 深圳线路
         * oss-cn-shenzhen.aliyuncs.com
         * 默认
         * oss-cn-hongkong.aliyuncs.com
         */
        @SerializedName("oss_endpoint")
        private String endPoint;
        /**
         * in
         */
        @SerializedName("oss_bucket")
        private String buckey;
        /**
         * imageSp takes the oss_img_sp key; every OssInfo field is a String and stays null when
         * its key is absent.
         */
        @SerializedName("oss_img_sp")
        private String imageSp;
        @SerializedName("oss_AccessKeyId")
        private String accessKeyId;

        /**
         * Mapped from oss_AccessKeySecret; the key names keep their mixed case, so the JSON must
         * match that case exactly.
         */
        @SerializedName("oss_AccessKeySecret")
        private String accessKeySecret;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        public String getBuckey() {
            return buckey;
        }

        public void setBuckey(String buckey) {
            this.buckey = buckey;
        }

        public String getImageSp() {
            return imageSp;
        }

        public void setImageSp(String imageSp) {
            this.imageSp = imageSp;
        }

    }

    /**
     * link_price is kept as a String, so any arithmetic on it needs the caller to parse it first.
     */
    public static class LiveCfg {
        /**
         * 申请连麦价格
         */
        @SerializedName("link_price")
        private String linkPrice;

        public String getLinkPrice() {
            return linkPrice;
        }

        public void setLinkPrice(String linkPrice) {
            this.linkPrice = linkPrice;
        }
    }
}

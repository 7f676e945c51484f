// Stand-in for the NetEase NIM SDK (not served by any registry): a custom (pass-through)
// notification between accounts.
package com.netease.nimlib.sdk.msg.model;

import java.util.Map;

public class CustomNotification {
    private String sessionId;
    private String fromAccount;
    private String content;
    private String apnsText;
    private Map<String, Object> pushPayload;

    /** 接收方账号 */
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApnsText() {
        return apnsText;
    }

    public void setApnsText(String apnsText) {
        this.apnsText = apnsText;
    }

    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    /** The stand-in carries no per-notification push config. */
    public Object getConfig() {
        return null;
    }

    /** The stand-in runs no anti-spam check, so no option is attached. */
    public Object getNIMAntiSpamOption() {
        return null;
    }
}

/*
 * Carries a message count given at construction, which can be read and replaced through the getter
 * and the setter.
 */
package com.torvelix.live.event;

public class MessageEvent {
    public MessageEvent(int count) {
        messageCount = count;
    }

    private int messageCount;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}

// Stand-in for com.igexin.sdk.message.GTTransmitMessage (not served): only the member the app reads.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final String messageId;

    public GTTransmitMessage(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }
}

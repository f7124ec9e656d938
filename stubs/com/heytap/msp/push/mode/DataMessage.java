// Stand-in for OPPO's DataMessage (heytap push SDK, not served): one pass-through message.
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

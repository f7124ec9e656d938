// Stand-in for vivo's UPSNotificationMessage (vivo push SDK, not served): a tapped notification and
// the content it carries.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String skipContent;

    public String getSkipContent() {
        return skipContent;
    }

    public void setSkipContent(String skipContent) {
        this.skipContent = skipContent;
    }
}

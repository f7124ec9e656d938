// Stand-in for Xiaomi's MiPushMessage (Xiaomi push SDK, not served): one pushed message and its extras.
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

public class MiPushMessage {
    private final Map<String, String> extra = new HashMap<>();

    public Map<String, String> getExtra() {
        return extra;
    }
}

/*
 * Stand-in for Umeng push (com.umeng.message.PushAgent): the served SDK (com.umeng.umsdk:push)
 * does not load under Robolectric. It keeps the alias the app binds the device to, instead of
 * registering it with the push service, and answers the callback as the service would.
 */
package com.umeng.message;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;
    private final Map<String, String> aliases = new LinkedHashMap<>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Binds this device to an alias of the given type (one alias per type). */
    public void setAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        aliases.put(aliasType, alias);
        if (callBack != null) {
            callBack.onMessage(true, "");
        }
    }

    /** The aliases bound so far, by type. */
    public Map<String, String> getAliases() {
        return aliases;
    }
}

// Stand-in for the GeTui push SDK (com.igexin.sdk), which no registry serves: no push server is
// reached. It keeps the alias and the registered services, and sendTransmitMessage hands a message
// to the registered intent service (how a test delivers a push).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<?> pushService;
    private Class<? extends GTIntentService> intentService;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushServiceClass) {
        pushService = pushServiceClass;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        intentService = intentServiceClass;
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
        return true;
    }

    /** Starts the registered intent service with a pass-through message; false if none is registered. */
    public boolean sendTransmitMessage(Context context, byte[] payload) {
        if (intentService == null) {
            return false;
        }
        context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
        return true;
    }

    public String getAlias() {
        return alias;
    }

    public Class<?> getPushService() {
        return pushService;
    }

    public Class<? extends GTIntentService> getIntentService() {
        return intentService;
    }
}

// Stand-in for the Bonsoir plugin's broadcast action (NsdManager register/unregister), a BonsoirService of type "broadcast".
package app.nsd;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import messaging.BinaryMessenger;

public final class ServiceBroadcast extends BonsoirService implements NsdManager.RegistrationListener {
    public static final Map<String, String> LOG_MESSAGES = new HashMap<>();

    static {
        LOG_MESSAGES.put("broadcastStarted", "Broadcast started: %s");
        LOG_MESSAGES.put("broadcastNameAlreadyExists", "Name already in use, broadcasting %s instead of %s");
        LOG_MESSAGES.put("broadcastStopped", "Broadcast stopped: %s");
        LOG_MESSAGES.put("broadcastError", "Broadcast failed: %s (error %s)");
    }

    public final ServiceDescriptor service;

    public ServiceBroadcast(int id, boolean printLogs, Runnable onStop, NsdManager nsdManager, BinaryMessenger messenger, ServiceDescriptor service) {
        super(id, "broadcast", LOG_MESSAGES, printLogs, onStop, nsdManager, messenger);
        this.service = service;
    }

    public void start() {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(service.name);
        info.setServiceType(service.type);
        info.setPort(service.port);
        for (Object entry : service.attributes.entrySet()) {
            Map.Entry attribute = (Map.Entry) entry;
            info.setAttribute(String.valueOf(attribute.getKey()), String.valueOf(attribute.getValue()));
        }
        registering = true;
        nsdManager.registerService(info, NsdManager.PROTOCOL_DNS_SD, this);
    }

    @Override
    public void teardown() {
        nsdManager.unregisterService(this);
    }

    @Override
    public void onServiceRegistered(NsdServiceInfo info) {
        String name = info.getServiceName();
        if (name != null && !name.equals(service.name)) {
            String oldName = service.name;
            service.name = name;
            logMessage(this, "broadcastNameAlreadyExists", service, Arrays.asList(oldName), 0);
        }
        logMessage(this, "broadcastStarted", service, null, 8);
    }

    @Override
    public void onRegistrationFailed(NsdServiceInfo info, int errorCode) {
        reportErrorDefault(this, null, Arrays.asList(service, errorCode), errorCode, 1);
        // The listener is not registered after a failed registration: nothing to tear down, only onStop.
        registering = false;
        stop(true);
    }

    @Override
    public void onServiceUnregistered(NsdServiceInfo info) {
        logMessage(this, "broadcastStopped", service, null, 8);
    }

    @Override
    public void onUnregistrationFailed(NsdServiceInfo info, int errorCode) {
        reportErrorDefault(this, null, Arrays.asList(service, errorCode), errorCode, 1);
    }
}

// Stand-in for the Bonsoir plugin's discovery action (NsdManager discovery and resolve), a BonsoirService of type "discovery".
package app.nsd;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messaging.BinaryMessenger;

public final class ServiceDiscovery extends BonsoirService implements NsdManager.DiscoveryListener {
    public static final Map<String, String> LOG_MESSAGES = new HashMap<>();

    static {
        LOG_MESSAGES.put("discoveryStarted", "Discovery started for type %s");
        LOG_MESSAGES.put("discoveryServiceFound", "Service found: %s");
        LOG_MESSAGES.put("discoveryServiceResolved", "Service resolved: %s");
        LOG_MESSAGES.put("discoveryServiceResolveFailed", "Service could not be resolved: %s (error %s)");
        LOG_MESSAGES.put("discoveryServiceLost", "Service lost: %s");
        LOG_MESSAGES.put("discoveryStopped", "Discovery stopped for type %s");
        LOG_MESSAGES.put("discoveryError", "Discovery failed for type %s (error %s)");
    }

    public final String type;
    public final List<ServiceDescriptor> services = Collections.synchronizedList(new ArrayList<>());

    public ServiceDiscovery(int id, boolean printLogs, Runnable onStop, NsdManager nsdManager, BinaryMessenger messenger, String type) {
        super(id, "discovery", LOG_MESSAGES, printLogs, onStop, nsdManager, messenger);
        this.type = type;
    }

    public void start() {
        registering = true;
        nsdManager.discoverServices(type, NsdManager.PROTOCOL_DNS_SD, this);
    }

    @Override
    public void teardown() {
        nsdManager.stopServiceDiscovery(this);
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
        logMessage(this, "discoveryStarted", null, Arrays.asList(serviceType), 2);
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        reportErrorDefault(this, null, Arrays.asList(serviceType, errorCode), errorCode, 1);
        // The listener is not registered after a failed start: nothing to tear down, only onStop.
        registering = false;
        stop(true);
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        reportErrorDefault(this, null, Arrays.asList(serviceType, errorCode), errorCode, 1);
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
        services.clear();
        logMessage(this, "discoveryStopped", null, Arrays.asList(serviceType), 2);
    }

    @Override
    public void onServiceFound(NsdServiceInfo info) {
        ServiceDescriptor descriptor = new ServiceDescriptor(info.getServiceName(), info.getServiceType(), info.getPort(), null, attributes(info));
        services.add(descriptor);
        logMessage(this, "discoveryServiceFound", descriptor, null, 8);
        // Each found service is resolved here straight away, unlike Bonsoir, which resolves a
        // service only when the Dart side asks for it.
        nsdManager.resolveService(info, new Resolver(this, descriptor));
    }

    @Override
    public void onServiceLost(NsdServiceInfo info) {
        ServiceDescriptor descriptor = find(info.getServiceName());
        if (descriptor == null) {
            descriptor = new ServiceDescriptor(info.getServiceName(), info.getServiceType(), info.getPort(), null, attributes(info));
        } else {
            services.remove(descriptor);
        }
        logMessage(this, "discoveryServiceLost", descriptor, null, 8);
    }

    public ServiceDescriptor find(String name) {
        synchronized (services) {
            for (ServiceDescriptor descriptor : services) {
                if (descriptor.name.equals(name)) {
                    return descriptor;
                }
            }
        }
        return null;
    }

    public static Map<String, String> attributes(NsdServiceInfo info) {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, byte[]> entry : info.getAttributes().entrySet()) {
            byte[] value = entry.getValue();
            result.put(entry.getKey(), value == null ? "" : new String(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    public static final class Resolver implements NsdManager.ResolveListener {
        public final ServiceDiscovery discovery;
        public final ServiceDescriptor descriptor;

        public Resolver(ServiceDiscovery discovery, ServiceDescriptor descriptor) {
            this.discovery = discovery;
            this.descriptor = descriptor;
        }

        @Override
        public void onServiceResolved(NsdServiceInfo info) {
            // A new descriptor, so the found event already posted keeps the unresolved values.
            String host = info.getHost() == null ? null : info.getHost().getHostAddress();
            ServiceDescriptor resolved = new ServiceDescriptor(info.getServiceName(), descriptor.type, info.getPort(), host, attributes(info));
            if (discovery.services.remove(descriptor)) {
                discovery.services.add(resolved);
            }
            logMessage(discovery, "discoveryServiceResolved", resolved, null, 8);
        }

        @Override
        public void onResolveFailed(NsdServiceInfo info, int errorCode) {
            logMessage(discovery, "discoveryServiceResolveFailed", descriptor, Arrays.asList(errorCode), 0);
        }
    }
}

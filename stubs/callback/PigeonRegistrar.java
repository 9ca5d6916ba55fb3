// Stand-in for the Bonsoir plugin object (method channel "fr.skyost.bonsoir", multicast lock, id -> action maps), renamed callback.PigeonRegistrar by the shrinker.
package callback;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;

import app.nsd.BonsoirService;
import app.nsd.MulticastLockRelease;
import app.nsd.ServiceBroadcast;
import app.nsd.ServiceDescriptor;
import app.nsd.ServiceDiscovery;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import messaging.BinaryMessenger;

public final class PigeonRegistrar implements u5.CallHandler {
    public static final String CHANNEL = "fr.skyost.bonsoir";

    public WifiManager.MulticastLock multicastLock;
    public final HashMap<Integer, ServiceDiscovery> primaryEntries = new HashMap<>();
    public final HashMap<Integer, ServiceBroadcast> secondaryEntries = new HashMap<>();
    public NsdManager nsdManager;
    public BinaryMessenger messenger;

    // The Flutter side reaches the plugin only through the method channel; each action gets its own event channel.
    public void register(Context context, A5.B_2 messenger) {
        this.messenger = (BinaryMessenger) messenger;
        Context appContext = context.getApplicationContext();
        this.nsdManager = (NsdManager) appContext.getSystemService(Context.NSD_SERVICE);
        WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        multicastLock = wifiManager.createMulticastLock("bonsoir");
        multicastLock.setReferenceCounted(true);
        new u5.q_2(messenger, CHANNEL).b(this);
    }

    @Override
    public void onMethodCall(u5.ChannelCall call, u5.ChannelResult result) {
        Object idArgument = call.argument("id");
        if (idArgument == null) {
            result.notImplemented();
            return;
        }
        int id = ((Number) idArgument).intValue();
        boolean printLogs = Boolean.TRUE.equals(call.argument("printLogs"));
        switch (call.method) {
            case "discovery.initialize":
                stopEntry(primaryEntries.remove(id));
                primaryEntries.put(id, new ServiceDiscovery(id, printLogs, new MulticastLockRelease(this, id, 0), nsdManager, messenger, (String) call.argument("type")));
                result.success(true);
                return;
            case "discovery.start":
                ServiceDiscovery discovery = primaryEntries.get(id);
                if (discovery != null && !discovery.registering) {
                    multicastLock.acquire();
                    discovery.start();
                }
                result.success(discovery != null);
                return;
            case "discovery.stop":
                stopEntry(primaryEntries.get(id));
                primaryEntries.remove(id);
                result.success(true);
                return;
            case "broadcast.initialize":
                ServiceDescriptor service = new ServiceDescriptor((String) call.argument("service.name"), (String) call.argument("service.type"),
                        ((Number) call.argument("service.port")).intValue(), (String) call.argument("service.host"), toMap(call.argument("service.attributes")));
                stopEntry(secondaryEntries.remove(id));
                secondaryEntries.put(id, new ServiceBroadcast(id, printLogs, new MulticastLockRelease(this, id, 1), nsdManager, messenger, service));
                result.success(true);
                return;
            case "broadcast.start":
                ServiceBroadcast broadcast = secondaryEntries.get(id);
                if (broadcast != null && !broadcast.registering) {
                    multicastLock.acquire();
                    broadcast.start();
                }
                result.success(broadcast != null);
                return;
            case "broadcast.stop":
                stopEntry(secondaryEntries.get(id));
                secondaryEntries.remove(id);
                result.success(true);
                return;
            default:
                result.notImplemented();
        }
    }

    // Tears down and runs onStop (lock release, entry removal) only if the action is running.
    public static void stopEntry(BonsoirService service) {
        if (service != null) {
            BonsoirService.stopRegistered(service);
        }
    }

    public static Map<String, String> toMap(Object value) {
        HashMap<String, String> result = new HashMap<>();
        if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                result.put(String.valueOf(((Map.Entry) entry).getKey()), String.valueOf(((Map.Entry) entry).getValue()));
            }
        } else if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                result.put(key, json.optString(key));
            }
        }
        return result;
    }
}

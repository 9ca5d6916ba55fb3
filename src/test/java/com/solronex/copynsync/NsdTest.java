/*
 * Drives network-service discovery and broadcast through method calls on the plugin channel, the
 * way the Dart side would, and plays the platform's part by calling the captured NsdManager
 * listeners directly. Each test initializes an id, listens on that id's event channel, starts,
 * feeds listener callbacks, then pumps the main looper until the expected events arrive. Between
 * steps it checks the plugin's multicast lock and entry maps, which start and stop must keep in
 * step with the listeners NsdManager holds.
 */
package com.solronex.copynsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import callback.PigeonRegistrar;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Network-service discovery and broadcast, asked for by the Flutter side and answered through NsdManager. */
@RunWith(RobolectricTestRunner.class)
public class NsdTest {
    /**
     * The trailing dot is kept because the same string goes to initialize, onto each
     * NsdServiceInfo and in as the key for looking up discovery listeners, so all three must
     * match.
     */
    static final String TYPE = "_copynsync._tcp.";
    DartExecutor dart;
    PigeonRegistrar plugin;
    NsdManager nsd;

    @Before
    public void setUp() throws Exception {
        // Bridge statics outlive a Robolectric test, so they are cleared before a fresh
        // MainActivity registers its channels.
        TestSupport.resetBridge();
        dart = TestSupport.dart(TestSupport.startMain());
        // The plugin object is taken from the handler registered for the channel so the test can
        // inspect its lock and entry maps directly.
        plugin = (PigeonRegistrar) ((u5.q_2.IncomingCallHandler) dart.platformHandlers.get("fr.skyost.bonsoir")).handler;
        nsd = (NsdManager) RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE);
    }

    /**
     * Builds a service as NsdManager would report it; only name, type and port are set, which is
     * all the found and lost checks read.
     */
    static NsdServiceInfo info(String name, int port) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType(TYPE);
        info.setPort(port);
        return info;
    }

    @Test
    public void discoveredServicesReachTheActionsChannelAndStopReleasesTheLockOnce() {
        TestSupport.call(dart, "fr.skyost.bonsoir", "discovery.initialize", ChannelsTest.args("id", 7, "type", TYPE));
        // Listening before start means the discoveryStarted event is caught as element 0.
        List<Object> events = dart.listen("fr.skyost.bonsoir.discovery.7", null);
        // The start reply must be true, and the multicast lock must be held from start on.
        assertEquals(true, TestSupport.call(dart, "fr.skyost.bonsoir", "discovery.start", ChannelsTest.args("id", 7)).result);
        assertTrue(plugin.multicastLock.isHeld());
        // The first listener registered for the type is the one the plugin passed to NsdManager;
        // calling it plays the platform reporting results.
        NsdManager.DiscoveryListener listener = shadowOf(nsd).getDiscoveryListeners(TYPE).get(0);
        listener.onServiceFound(info("Laptop", 4040));
        listener.onServiceLost(info("Laptop", 4040));
        // Events arrive asynchronously; three are expected here (started, found, lost), waited for
        // up to 2 seconds.
        TestSupport.pumpUntil(() -> events.size() >= 3, 2000);
        assertEquals("discoveryStarted", ((Map) events.get(0)).get("id"));
        Map found = (Map) events.get(1);
        assertEquals("discoveryServiceFound", found.get("id"));
        Map service = (Map) found.get("service");
        assertEquals("Laptop", service.get("service.name"));
        // The port arrives as an Integer, so comparing with the int literal 4040 passes.
        assertEquals(4040, service.get("service.port"));
        // Lost is read from the end so the check still holds if more than three events arrived.
        assertEquals("discoveryServiceLost", ((Map) events.get(events.size() - 1)).get("id"));
        TestSupport.call(dart, "fr.skyost.bonsoir", "discovery.stop", ChannelsTest.args("id", 7));
        // A second stop for the same id must neither fail nor release the lock a second time.
        TestSupport.call(dart, "fr.skyost.bonsoir", "discovery.stop", ChannelsTest.args("id", 7));
        assertFalse(plugin.multicastLock.isHeld());
        // Once the listener is unregistered the shadow keeps no list for the type and returns
        // null.
        assertEquals(null, shadowOf(nsd).getDiscoveryListeners(TYPE));
        // Stop removes the discovery entry for id 7, the only one this test made.
        assertTrue(plugin.primaryEntries.isEmpty());
    }

    @Test
    public void failedDiscoveryArrivesAsDiscoveryError() {
        TestSupport.call(dart, "fr.skyost.bonsoir", "discovery.initialize", ChannelsTest.args("id", 8, "type", TYPE));
        List<Object> events = dart.listen("fr.skyost.bonsoir.discovery.8", null);
        TestSupport.call(dart, "fr.skyost.bonsoir", "discovery.start", ChannelsTest.args("id", 8));
        // The platform reports a failed start; FAILURE_INTERNAL_ERROR is 0, which shows in the
        // message as (error 0).
        shadowOf(nsd).getDiscoveryListeners(TYPE).get(0).onStartDiscoveryFailed(TYPE, NsdManager.FAILURE_INTERNAL_ERROR);
        TestSupport.pumpUntil(() -> events.size() >= 2, 2000);
        // Element 1 is an error object rather than a map; it follows the one event sent at start.
        DartExecutor.EventError error = (DartExecutor.EventError) events.get(1);
        assertEquals("discoveryError", error.code);
        assertEquals("Discovery failed for type " + TYPE + " (error 0)", error.message);
        // A failed start must also give back the lock taken by discovery.start.
        assertFalse(plugin.multicastLock.isHeld());
    }

    @Test
    public void broadcastAnnouncesTheServiceAndStopUnregistersIt() {
        // Attributes go in as a nested map; only name and port are read back from the registered
        // info.
        TestSupport.call(dart, "fr.skyost.bonsoir", "broadcast.initialize", ChannelsTest.args("id", 3, "service.name", "Phone",
                "service.type", TYPE, "service.port", 4041, "service.attributes", ChannelsTest.args("v", "2")));
        List<Object> events = dart.listen("fr.skyost.bonsoir.broadcast.3", null);
        TestSupport.call(dart, "fr.skyost.bonsoir", "broadcast.start", ChannelsTest.args("id", 3));
        // secondaryEntries maps broadcast id 3 to the RegistrationListener handed to NsdManager,
        // which is also the key for the shadow's registered info.
        NsdManager.RegistrationListener listener = plugin.secondaryEntries.get(3);
        NsdServiceInfo registered = shadowOf(nsd).getRegisteredServiceInfo(listener);
        assertEquals("Phone", registered.getServiceName());
        assertEquals(4041, registered.getPort());
        // broadcastStarted is sent only once the listener reports success, so it appears after
        // this call.
        listener.onServiceRegistered(registered);
        TestSupport.pumpUntil(() -> !events.isEmpty(), 2000);
        assertEquals("broadcastStarted", ((Map) events.get(0)).get("id"));
        TestSupport.call(dart, "fr.skyost.bonsoir", "broadcast.stop", ChannelsTest.args("id", 3));
        assertFalse(plugin.multicastLock.isHeld());
        // The shadow no longer holds the registration, so stop unregistered it.
        assertEquals(null, shadowOf(nsd).getRegisteredServiceInfo(listener));
    }
}

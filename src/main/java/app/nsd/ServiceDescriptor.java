/*
 * Value type describing a service by name, type, port, host and attributes, with a prefixed map
 * view, a JSON string form and field-by-field equality.
 */
package app.nsd;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class ServiceDescriptor {

    public int port;

    public String name;

    public final String type;

    public String host;

    public Map attributes;

    public ServiceDescriptor(String name, String type, int port, String host, Map attributes) {
        this.name = name;
        this.type = type;
        this.port = port;
        this.host = host;
        this.attributes = attributes;
    }

    /**
     * Each key is one of the five field names with the prefix prepended; for example, prefix
     * "service." gives "service.name", "service.port" and so on.
     */
    public final Map toMap(String prefix) {
        return MapsKt.mapOf(new Pair(prefix.concat("name"), this.name), new Pair(prefix.concat("type"), this.type), new Pair(prefix.concat("port"), Integer.valueOf(this.port)), new Pair(prefix.concat("host"), this.host), new Pair(prefix.concat("attributes"), this.attributes));
    }

    /**
     * All five fields must match. Host and attributes are compared with null-tolerant equality, so
     * two null hosts count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceDescriptor)) {
            return false;
        }
        ServiceDescriptor other = (ServiceDescriptor) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (this.port != other.port) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, other.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attributes, other.attributes)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same five fields as equals with multiplier 31, so equal descriptors hash alike.
     * A null host contributes 0, but a null name, type or attributes throws here.
     */
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        return this.attributes.hashCode() + ((((hashCode + this.type.hashCode()) * 31 + Integer.hashCode(this.port)) * 31 + (this.host == null ? 0 : this.host.hashCode())) * 31);
    }

    public final String toString() {
        // Serializes the unprefixed map, so the JSON object's keys are the bare field names.
        String jSONObject = new JSONObject(toMap("")).toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "toString(...)");
        return jSONObject;
    }
}

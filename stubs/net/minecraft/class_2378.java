// Stand-in for Minecraft 1.21.9's class_2378 (Registry): entries by identifier, in the order registered.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Duplicate registration: " + id);
        }
        return entry;
    }

    public static <T> T method_39197(class_2378<T> registry, class_5321<T> key, T entry) {
        return method_10230(registry, key.value, entry);
    }
}

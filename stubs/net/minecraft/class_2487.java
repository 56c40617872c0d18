// Stand-in for Minecraft 1.21.9's class_2487 (NbtCompound): saved values by key, written and read through the two views.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_11372, class_11368 {
    final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public void method_71465(String key, int value) {
        values.put(key, value);
    }

    @Override
    public int method_71424(String key, int fallback) {
        return values.get(key) instanceof Integer value ? value : fallback;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}

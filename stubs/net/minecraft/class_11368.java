// Stand-in for Minecraft 1.21.9's class_11368 (ReadView).
package net.minecraft;

public interface class_11368 {
    int method_71424(String key, int fallback);
}

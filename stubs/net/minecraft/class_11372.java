// Stand-in for Minecraft 1.21.9's class_11372 (WriteView).
package net.minecraft;

public interface class_11372 {
    void method_71465(String key, int value);
}

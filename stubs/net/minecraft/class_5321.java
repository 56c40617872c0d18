// Stand-in for Minecraft 1.21.9's class_5321 (RegistryKey): a registry's id and an entry's id.
package net.minecraft;

public final class class_5321<T> {
    final class_2960 registry;
    final class_2960 value;

    class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    /**
     * Each call makes a new key, while Minecraft interns keys.
     */
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return new class_5321<>(registry.value, value);
    }
}

// Stand-in for Minecraft 1.21.9's class_1792 (Item) and its class_1793 (Settings): id, durability and, for a tool, the blocks it mines.
package net.minecraft;

public class class_1792 implements class_1935 {
    final class_5321<class_1792> registryKey;
    final int maxDamage;
    final class_6862<class_2248> mineable;

    public class_1792(class_1793 settings) {
        this.registryKey = settings.registryKey;
        this.maxDamage = settings.maxDamage;
        this.mineable = settings.mineable;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return registryKey.value.toString();
    }

    public static class class_1793 {
        class_5321<class_1792> registryKey;
        int maxDamage;
        class_6862<class_2248> mineable;

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.registryKey = registryKey;
            return this;
        }

        /** The item is named by its block's translation key; the stand-in names items by id. */
        public class_1793 method_63685() {
            return this;
        }
    }
}

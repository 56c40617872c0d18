// Stand-in for Minecraft 1.21.9's class_9304 (ItemEnchantmentsComponent): enchantment ids and levels.
package net.minecraft;

import java.util.Map;

public final class class_9304 {
    final Map<String, Integer> levels;

    class_9304(Map<String, Integer> levels) {
        this.levels = Map.copyOf(levels);
    }

    @Override
    public String toString() {
        return "ItemEnchantments{enchantments=" + levels + "}";
    }
}

// Stand-in for Minecraft 1.21.9's class_1799 (ItemStack): an item with a count, damage and enchantments.
package net.minecraft;

import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    int count;
    private int damage;
    class_9304 enchantments = new class_9304(Map.of());

    public class_1799(class_1935 item) {
        this(item.method_8389(), 1);
    }

    class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        // An empty stack gives null here, where the game gives the air item.
        return method_7960() ? null : item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_7963() {
        return !method_7960() && item.maxDamage > 0;
    }

    public boolean method_7986() {
        return method_7963() && damage > 0;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = Math.max(0, Math.min(damage, method_7936()));
    }

    public int method_7936() {
        return item == null ? 0 : item.maxDamage;
    }

    public boolean method_7951(class_2680 state) {
        return !method_7960() && item.mineable != null && state.method_26164(item.mineable);
    }

    public class_9304 method_58657() {
        return enchantments;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.enchantments = enchantments;
        return copy;
    }

    int maxCount() {
        // Any undamageable item stacks to 64 here, while the game reads each item's own maximum,
        // such as 16.
        return item.maxDamage > 0 ? 1 : 64;
    }

    /** Moves what fits of {@code from} onto this stack of the same item; false where nothing moved. */
    boolean merge(class_1799 from, int limit) {
        if (method_7960() || from.method_7960() || item != from.item || !enchantments.levels.equals(from.enchantments.levels)) {
            return false;
        }
        int moved = Math.min(from.count, Math.min(limit, maxCount()) - count);
        if (moved <= 0) {
            return false;
        }
        count += moved;
        from.count -= moved;
        return true;
    }

    @Override
    public String toString() {
        if (method_7960()) {
            return "empty";
        }
        String text = count + " " + item;
        if (damage > 0) {
            text += " (damage " + damage + "/" + item.maxDamage + ")";
        }
        return enchantments.levels.isEmpty() ? text : text + " " + enchantments.levels.keySet();
    }
}

// Stand-in for Minecraft 1.21.9's class_1802 (Items): the tools the start and the tests hold.
package net.minecraft;

import java.util.function.Function;

public class class_1802 {
    public static final class_1792 field_8647 = tool("wooden_pickaxe", 59, class_3481.field_33715, class_1792::new);
    public static final class_1792 field_8403 = tool("iron_pickaxe", 250, class_3481.field_33715, class_1792::new);
    public static final class_1792 field_8377 = tool("diamond_pickaxe", 1561, class_3481.field_33715, class_1792::new);
    public static final class_1792 field_8406 = tool("wooden_axe", 59, class_3481.field_33713, class_1743::new);
    public static final class_1792 field_8475 = tool("iron_axe", 250, class_3481.field_33713, class_1743::new);
    public static final class_1792 field_8699 = tool("iron_shovel", 250, class_3481.field_33716, class_1792::new);
    public static final class_1792 field_8600 = tool("stick", 0, null, class_1792::new);

    /**
     * Keeps only durability and the mineable tag; the game's tool settings also set attack damage,
     * speed and enchantability.
     */
    private static class_1792 tool(String name, int maxDamage, class_6862<class_2248> mineable, Function<class_1792.class_1793, class_1792> factory) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        class_1792.class_1793 settings = new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id));
        settings.maxDamage = maxDamage;
        settings.mineable = mineable;
        return class_2378.method_10230(class_7923.field_41178, id, factory.apply(settings));
    }
}

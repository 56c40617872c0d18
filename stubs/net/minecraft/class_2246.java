// Stand-in for Minecraft 1.21.9's class_2246 (Blocks): the vanilla blocks the mod names and the start uses, each with its tags and its block item.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(settings("air")), false);
    /**
     * A plain block here; the game's lava is a fluid block.
     */
    public static final class_2248 field_10164 = register("lava", new class_2248(settings("lava")), false);
    /**
     * Blocks carry only the tags named here, far fewer than in the game, where stone, for one, is
     * also in base_stone_overworld.
     */
    public static final class_2248 field_10340 = register("stone", class_3481.field_33715, class_3481.field_28992);
    public static final class_2248 field_10566 = register("dirt", class_3481.field_33716, class_3481.field_29822);
    /**
     * Sand does not fall here; in the game it is a falling block.
     */
    public static final class_2248 field_10102 = register("sand", class_3481.field_33716);
    public static final class_2248 field_10431 = register("oak_log", class_3481.field_33713, class_3481.field_15475);
    public static final class_2248 field_10503 = register("oak_leaves", new class_2397(settings("oak_leaves")), true, class_3481.field_15503);
    public static final class_2248 field_10418 = register("coal_ore", new class_2431(0, 2, settings("coal_ore")), true, class_3481.field_33715);
    public static final class_2248 field_10212 = register("iron_ore", class_3481.field_33715);
    public static final class_2248 field_10442 = register("diamond_ore", new class_2431(3, 7, settings("diamond_ore")), true, class_3481.field_33715);
    public static final class_2248 field_10504 = register("bookshelf", class_3481.field_33713);
    public static final class_2248 field_27159 = register("amethyst_block", class_3481.field_33715);
    public static final class_2248 field_10234 = register("emerald_block", class_3481.field_33715);
    public static final class_2248 field_10201 = register("diamond_block", class_3481.field_33715);
    public static final class_2248 field_22108 = register("netherite_block", class_3481.field_33715);

    private static class_4970.class_2251 settings(String name) {
        return class_4970.class_2251.method_9637().method_63500(class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("minecraft", name)));
    }

    @SafeVarargs
    private static class_2248 register(String name, class_6862<class_2248>... tags) {
        return register(name, new class_2248(settings(name)), true, tags);
    }

    @SafeVarargs
    private static class_2248 register(String name, class_2248 block, boolean withItem, class_6862<class_2248>... tags) {
        block.tags.addAll(java.util.List.of(tags));
        class_2960 id = class_2960.method_60655("minecraft", name);
        if (withItem) {
            class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
            class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793().method_63686(key)));
        }
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }
}

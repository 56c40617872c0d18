// Stand-in for Minecraft 1.21.9's class_3481 (BlockTags): the tags the mod reads, and the mineable tags of the tools.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_15475 = of("logs");
    public static final class_6862<class_2248> field_15503 = of("leaves");
    public static final class_6862<class_2248> field_28992 = of("stone_ore_replaceables");
    public static final class_6862<class_2248> field_29822 = of("dirt");
    public static final class_6862<class_2248> field_33713 = of("mineable/axe");
    public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe");
    public static final class_6862<class_2248> field_33716 = of("mineable/shovel");

    private static class_6862<class_2248> of(String path) {
        return new class_6862<>(class_2960.method_60655("minecraft", path));
    }
}

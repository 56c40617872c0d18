// Stand-in for Minecraft 1.21.9's class_3481 (BlockTags): the tags the mod reads, and the mineable tags of the tools.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_15475 = new class_6862<>(); // logs
    public static final class_6862<class_2248> field_15503 = new class_6862<>(); // leaves
    public static final class_6862<class_2248> field_28992 = new class_6862<>(); // stone_ore_replaceables
    public static final class_6862<class_2248> field_29822 = new class_6862<>(); // dirt
    public static final class_6862<class_2248> field_33713 = new class_6862<>(); // mineable/axe
    public static final class_6862<class_2248> field_33715 = new class_6862<>(); // mineable/pickaxe
    public static final class_6862<class_2248> field_33716 = new class_6862<>(); // mineable/shovel
}

// Stand-in for Minecraft 1.21.9's class_7923 (Registries): the registries the mod and the stand-in use.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();
    public static final class_2378<MapCodec<? extends class_9721>> field_51834 = new class_2378<>();
}

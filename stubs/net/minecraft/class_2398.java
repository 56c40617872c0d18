// Stand-in for Minecraft 1.21.9's class_2398 (ParticleTypes): the particles the mod spawns.
package net.minecraft;

public class class_2398 {
    /**
     * Bare objects with no id or parameters, unlike the game's registered particle types.
     */
    public static final class_2394 field_43379 = new class_2394();
    public static final class_2394 field_22247 = new class_2394();
    public static final class_2394 field_11211 = new class_2394();
    public static final class_2394 field_11207 = new class_2394();
    public static final class_2394 field_11205 = new class_2394();
    public static final class_2394 field_29644 = new class_2394();
    public static final class_2394 field_28479 = new class_2394();
    public static final class_2394 field_28478 = new class_2394();
    public static final class_2394 field_11237 = new class_2394();
    public static final class_2394 field_46763 = new class_2394();
    public static final class_2394 field_11215 = new class_2394();
}

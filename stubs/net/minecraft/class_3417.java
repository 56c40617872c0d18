// Stand-in for Minecraft 1.21.9's class_3417 (SoundEvents): the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15215 = new class_3414();
    public static final class_3414 field_14607 = new class_3414();
    public static final class_3414 field_15026 = new class_3414();
    public static final class_3414 field_14709 = new class_3414();
    public static final class_3414 field_26980 = new class_3414();
    public static final class_3414 field_14627 = new class_3414();
    public static final class_3414 field_14703 = new class_3414();
}

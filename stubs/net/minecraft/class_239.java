// Stand-in for Minecraft 1.21.9's class_239 (HitResult) and its class_240 (Type).
package net.minecraft;

public abstract class class_239 {
    public abstract class_240 method_17783();

    public enum class_240 {
        field_1333, field_1332
    }
}

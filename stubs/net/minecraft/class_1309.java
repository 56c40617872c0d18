// Stand-in for Minecraft 1.21.9's class_1309 (LivingEntity): body and head yaw, movement input, jumping.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public float field_6283;
    public float field_6241;
    public float field_6250;
    public float field_6212;
    boolean jumping;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_70673() {
        return jumping;
    }
}

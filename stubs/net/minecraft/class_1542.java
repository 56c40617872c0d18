// Stand-in for Minecraft 1.21.9's class_1542 (ItemEntity): a stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(null, world);
        // No velocity; the game's constructor gives the item a small random push.
        method_30634(x, y, z);
        this.stack = stack;
    }
}

// Stand-in for Minecraft 1.21.9's class_1303 (ExperienceOrbEntity): experience lying in the world, spawned as one orb.
package net.minecraft;

public class class_1303 extends class_1297 {
    final int amount;

    private class_1303(class_1937 world, class_243 pos, int amount) {
        super(null, world);
        method_30634(pos.field_1352, pos.field_1351, pos.field_1350);
        this.amount = amount;
    }

    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        // The game splits the amount over several orbs.
        world.method_8649(new class_1303(world, pos, amount));
    }
}

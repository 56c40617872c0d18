// Stand-in for Minecraft 1.21.9's class_1264 (ItemScatterer): an item entity for each stack of an inventory.
package net.minecraft;

public class class_1264 {
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (!inventory.method_5438(i).method_7960()) {
                world.method_8649(new class_1542(world, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, inventory.method_5438(i)));
            }
        }
    }
}

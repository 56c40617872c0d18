// Stand-in for Minecraft 1.21.9's class_11187 (HappyGhastEntity): 4 blocks wide and high; its own travel drifts by its input and slows down.
package net.minecraft;

public class class_11187 extends class_1309 {
    public class_11187(class_1299<? extends class_11187> type, class_1937 world) {
        super(type, world);
        width = 4;
        height = 4;
    }

    public void method_6091(class_243 movementInput) {
        class_243 velocity = method_18798().method_1031(movementInput.field_1352 * 0.02, movementInput.field_1351 * 0.02, movementInput.field_1350 * 0.02);
        // Sets the position directly and passes through blocks; the game's travel moves with
        // collision.
        method_30634(x + velocity.field_1352, y + velocity.field_1351, z + velocity.field_1350);
        method_18799(velocity.method_1021(0.91));
    }
}

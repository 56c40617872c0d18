// Stand-in for Minecraft 1.21.9's class_1263 (Inventory).
package net.minecraft;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    boolean method_5443(class_1657 player);

    /** Whether the block entity is still its world's at its position and the player within reach (4.5) and 4 more of its block. */
    static boolean method_49105(class_2586 blockEntity, class_1657 player) {
        class_2338 pos = blockEntity.field_11867;
        if (blockEntity.field_11863 == null || blockEntity.field_11863.method_8321(pos) != blockEntity) {
            return false;
        }
        double dx = Math.max(0, Math.max(pos.x - player.x, player.x - pos.x - 1));
        double dy = Math.max(0, Math.max(pos.y - player.y - 1.62, player.y + 1.62 - pos.y - 1));
        double dz = Math.max(0, Math.max(pos.z - player.z, player.z - pos.z - 1));
        // Reach is fixed at 4.5 here; the game uses the player's block interaction range
        // attribute.
        return dx * dx + dy * dy + dz * dz < 8.5 * 8.5;
    }
}

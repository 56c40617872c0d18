// Stand-in for Minecraft 1.21.9's class_3218 (ServerWorld): the server's world, its spawn protection; it shows no particle.
package net.minecraft;

public class class_3218 extends class_1937 {
    class_2338 spawnPos;
    int spawnProtection;

    public class_3218() {
        super(false);
    }

    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        // Always 0 here; the game returns how many players it sent to.
        return 0;
    }

    /** A player, who is no operator here, changes no block within spawnProtection blocks (across x and z) of the spawn. */
    @Override
    public boolean method_8505(class_1297 entity, class_2338 pos) {
        return !(entity instanceof class_1657) || spawnProtection <= 0
                || Math.max(Math.abs(pos.x - spawnPos.x), Math.abs(pos.z - spawnPos.z)) > spawnProtection;
    }
}

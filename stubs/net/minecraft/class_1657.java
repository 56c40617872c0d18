// Stand-in for Minecraft 1.21.9's class_1657 (PlayerEntity): inventory, creative flag, experience, messages, screens and a raycast.
package net.minecraft;

import java.util.OptionalInt;

public class class_1657 extends class_1309 {
    public int field_7520;
    public class_1703 field_7512;
    final class_1661 inventory = new class_1661(this);
    int experiencePoints;
    boolean creative;
    class_3908 screenFactory;
    private int syncId;

    public class_1657(class_1937 world) {
        super(null, world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_6047() {
        return inventory.main.get(0);
    }

    public boolean method_68878() {
        return creative;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "  [action bar] " : "  [chat] ") + message);
    }

    public void method_7316(int levels) {
        field_7520 += levels;
        if (field_7520 < 0) {
            field_7520 = 0;
            experiencePoints = 0;
        }
    }

    public void method_7255(int points) {
        experiencePoints += points;
        while (experiencePoints >= nextLevelCost()) {
            experiencePoints -= nextLevelCost();
            field_7520++;
        }
    }

    int nextLevelCost() {
        return field_7520 >= 30 ? 9 * field_7520 - 158 : field_7520 >= 15 ? 5 * field_7520 - 38 : 2 * field_7520 + 7;
    }

    /** The server's side of opening a screen: the factory makes the server's handler. */
    public OptionalInt method_17355(class_3908 factory) {
        // Unlike the game, there is no check here for a null factory or a null handler, and the
        // handler that is already open is not closed first.
        syncId = syncId % 100 + 1;
        screenFactory = factory;
        field_7512 = factory.createMenu(syncId, inventory, this);
        return OptionalInt.of(syncId);
    }

    /** Steps along the look from the eyes: the first block that is not air, and the face the ray entered it by. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        class_243 look = new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
        class_2338 previous = null;
        // tickDelta and includeFluids are ignored. The game traces exact block shapes and returns
        // a miss at the ray's end, while this samples every 0.005 blocks and counts any non-air
        // block as a hit.
        for (double t = 0; t <= maxDistance; t += 0.005) {
            class_2338 pos = new class_2338((int) Math.floor(x + look.field_1352 * t), (int) Math.floor(y + 1.62 + look.field_1351 * t), (int) Math.floor(z + look.field_1350 * t));
            if (previous != null && !pos.equals(previous) && world.method_8320(pos).method_26204() != class_2246.field_10124) {
                class_2350 side = pos.x != previous.x ? (pos.x > previous.x ? class_2350.field_11039 : class_2350.field_11034)
                        : pos.y != previous.y ? (pos.y > previous.y ? class_2350.field_11033 : class_2350.field_11036)
                        : (pos.z > previous.z ? class_2350.field_11043 : class_2350.field_11035);
                return new class_3965(pos, side);
            }
            previous = pos;
        }
        return new class_3965(null, null);
    }
}

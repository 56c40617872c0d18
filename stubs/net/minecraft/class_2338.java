// Stand-in for Minecraft 1.21.9's class_2338 (BlockPos): an immutable block position.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 extends class_2382 {
    public static final class_9139<Object, class_2338> field_48404 = new class_9139<>() { };

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10062() {
        return this;
    }

    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        // Builds a list of separate positions at once, where the game yields one mutable position
        // that changes at each step.
        List<class_2338> all = new ArrayList<>();
        for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++) {
            for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++) {
                for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++) {
                    all.add(new class_2338(x, y, z));
                }
            }
        }
        return all;
    }
}

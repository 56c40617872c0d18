// Stand-in for Minecraft 1.21.9's class_5819 (Random), seeded so that a script plays the same way each time.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random(0);

    public float method_43057() {
        return random.nextFloat();
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }
}

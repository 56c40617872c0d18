// Stand-in for Minecraft 1.21.9's class_2498 (BlockSoundGroup).
package net.minecraft;

public class class_2498 {
    private final class_3414 breakSound = new class_3414();

    public class_3414 method_10595() {
        return breakSound;
    }
}

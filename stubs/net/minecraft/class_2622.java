// Stand-in for Minecraft 1.21.9's class_2622 (BlockEntityUpdateS2CPacket): client and server share one world here, so it carries nothing.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622();
    }
}

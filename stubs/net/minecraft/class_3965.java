// Stand-in for Minecraft 1.21.9's class_3965 (BlockHitResult): the block hit and the face it was entered by.
package net.minecraft;

public class class_3965 extends class_239 {
    final class_2338 blockPos;
    private final class_2350 side;

    class_3965(class_2338 blockPos, class_2350 side) {
        this.blockPos = blockPos;
        this.side = side;
    }

    public class_2350 method_17780() {
        return side;
    }

    @Override
    public class_240 method_17783() {
        return blockPos == null ? class_240.field_1333 : class_240.field_1332;
    }
}

// Stand-in for Minecraft 1.21.9's class_2586 (BlockEntity).
package net.minecraft;

public abstract class class_2586 {
    final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    protected void method_11007(class_11372 view) {
    }

    protected void method_11014(class_11368 view) {
    }

    public void method_66473(class_2338 pos, class_2680 oldState) {
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }

    public class_2596<class_2602> method_38235() {
        return null;
    }

    /**
     * Does nothing here, where the game marks the chunk for saving and updates nearby comparators.
     */
    public void method_5431() {
    }

    public class_2680 method_11010() {
        return cachedState;
    }
}

// Stand-in for Minecraft 1.21.9's class_1703 (ScreenHandler): slots and moving stacks between them.
package net.minecraft;

import java.util.ArrayList;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = new class_2371<>(new ArrayList<>());
    public final int field_7763;
    final class_3917<?> type;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    public void method_7623() {
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    /** Fills stacks of the same item in the range, then the first empty slot that takes it; true where anything moved. */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
                if (pass == 0 && slot.method_7677().merge(stack, 64)) {
                    slot.method_7668();
                    moved = true;
                } else if (pass == 1 && !slot.method_7681() && slot.method_7680(stack)) {
                    slot.method_53512(stack.method_7972());
                    stack.count = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }
}

// Stand-in for Minecraft 1.21.9's class_1661 (PlayerInventory): 36 slots, slot 0 held in the main hand.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);

    class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    /** Fills stacks of the same item, then the first empty slot; true where any of the stack went in. */
    public boolean method_7394(class_1799 stack) {
        int before = stack.count;
        for (class_1799 slot : main) {
            slot.merge(stack, 64);
        }
        for (int i = 0; i < main.size() && !stack.method_7960(); i++) {
            if (main.get(i).method_7960()) {
                main.set(i, stack.method_7972());
                stack.count = 0;
            }
        }
        return stack.count < before;
    }

    @Override
    public int method_5439() {
        return main.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return main.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        main.set(slot, stack);
    }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }
}

// Stand-in for Minecraft 1.21.9's class_2248 (Block): its states, its item and what it drops.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2689<class_2248, class_2680> stateManager = new class_2689<>();
    private class_2680 defaultState;
    class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        int count = builder.properties.size();
        // Only boolean properties are combined, one bit of the mask each; the game's state manager
        // takes properties of any type.
        for (int mask = 0; mask < 1 << count; mask++) {
            Map<class_2746, Boolean> values = new LinkedHashMap<>();
            for (int i = 0; i < count; i++) {
                values.put(builder.properties.get(i), (mask >> i & 1) == 1);
            }
            stateManager.states.add(new class_2680(this, values));
        }
        defaultState = stateManager.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return stateManager;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public class_1792 method_8389() {
        return item;
    }

    /** Every block of the stand-in drops its own item, as without a loot table of its own. */
    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        class_1792 item = state.method_26204().item;
        return item == null ? List.of() : List.of(new class_1799(item));
    }
}

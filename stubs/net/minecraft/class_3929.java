// Stand-in for Minecraft 1.21.9's class_3929 (HandledScreens) and its class_3930 (Provider): which screen opens for a screen handler type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_3929 {
    static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new LinkedHashMap<>();

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        // Replaces silently; the game throws on a second registration.
        PROVIDERS.put(type, provider);
    }

    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}

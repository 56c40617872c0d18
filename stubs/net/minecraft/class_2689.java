// Stand-in for Minecraft 1.21.9's class_2689 (StateManager) and its class_2690 (Builder).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2689<O, S> {
    final List<S> states = new ArrayList<>();

    public S method_11664() {
        return states.get(0);
    }

    public static class class_2690<O, S> {
        final List<class_2746> properties = new ArrayList<>();

        /**
         * Repeats are not rejected here, unlike in the game.
         */
        public class_2690<O, S> method_11667(class_2746... properties) {
            this.properties.addAll(List.of(properties));
            return this;
        }
    }
}

// Stand-in for Minecraft 1.21.9's class_4970 (AbstractBlock) and its class_2251 (Settings).
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    final class_2251 settings;
    final class_2498 soundGroup = new class_2498();
    final Set<class_6862<class_2248>> tags = new HashSet<>();

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** After the block's stacks dropped; a plain block brings no experience. */
    protected void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
    }

    public String method_63499() {
        // Joins namespace and path as they are; Minecraft also turns slashes in the path into dots
        // and fails when no id was set.
        return "block." + settings.registryKey.value.namespace + "." + settings.registryKey.value.path;
    }

    public static class class_2251 {
        class_5321<class_2248> registryKey;
        ToIntFunction<class_2680> luminance = state -> 0;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_63500(class_5321<class_2248> registryKey) {
            this.registryKey = registryKey;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }
    }
}

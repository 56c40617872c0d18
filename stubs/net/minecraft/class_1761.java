// Stand-in for Minecraft 1.21.9's class_1761 (ItemGroup), its class_7913 (Builder), class_7914 (EntryCollector), class_7704 (Entries) and class_8128 (DisplayContext).
package net.minecraft;

import java.util.function.Supplier;

public class class_1761 {
    final class_2561 displayName;
    final Supplier<class_1799> icon;
    final class_7914 entryCollector;

    private class_1761(class_7913 builder) {
        this.displayName = builder.displayName;
        this.icon = builder.icon;
        this.entryCollector = builder.entryCollector;
    }

    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> icon;
        private class_7914 entryCollector;

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }

    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    /**
     * Empty here; the game's display context holds the enabled features, the operator flag and a
     * registry lookup.
     */
    public static class class_8128 {
    }
}

// Stand-in for Minecraft 1.21.9's class_5250 (MutableText): a literal or a translation key; colours are not shown.
package net.minecraft;

public class class_5250 implements class_2561 {
    final String literal;
    final String key;

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    @Override
    public String toString() {
        return literal != null ? literal : key;
    }
}

// Stand-in for Minecraft 1.21.9's class_2746 (BooleanProperty).
package net.minecraft;

/**
 * Equal only to itself, unlike the game's.
 */
public final class class_2746 {
    private final String name;

    private class_2746(String name) {
        this.name = name;
    }

    public static class_2746 method_11825(String name) {
        return new class_2746(name);
    }

    @Override
    public String toString() {
        return name;
    }
}

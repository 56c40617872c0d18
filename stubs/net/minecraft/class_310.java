// Stand-in for Minecraft 1.21.9's class_310 (MinecraftClient): its interaction manager and text renderer.
package net.minecraft;

public class class_310 {
    public final class_636 field_1761;
    final class_327 textRenderer = new class_327();

    class_310(class_636 interactionManager) {
        this.field_1761 = interactionManager;
    }
}

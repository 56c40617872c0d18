// Stand-in for Minecraft 1.21.9's class_437 (Screen): size, client, text renderer and its buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    final class_2561 title;
    final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.textRenderer;
        this.field_22789 = width;
        this.field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    /**
     * Only buttons are kept here; Minecraft's screen also registers the child for input handling
     * and narration.
     */
    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : buttons) {
            button.method_25394(context, mouseX, mouseY, delta);
        }
    }
}

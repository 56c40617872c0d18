// Stand-in for Minecraft 1.21.9's class_332 (DrawContext): records what is drawn, one line each; text of no alpha is not drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    final List<String> drawn = new ArrayList<>();

    public void method_25290(Object pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = class_332.class.getClassLoader().getResource("assets/" + texture.namespace + "/" + texture.path) != null;
        drawn.add("texture " + texture + (found ? " (found)" : " (MISSING)") + " at " + x + "," + y + " size " + width + "x" + height);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        // Records corners as given; the game swaps reversed corners before filling.
        drawn.add(String.format("fill %d,%d to %d,%d colour %08X", x1, y1, x2, y2, color));
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        if (color >>> 24 != 0) { // as in the game, text of no alpha is not drawn
            drawn.add(String.format("text \"%s\" at %d,%d colour %08X", text, x, y, color));
        }
        return x + textRenderer.method_1727(text.toString());
    }

    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
        drawn.add("tooltip \"" + text + "\" at " + x + "," + y);
    }
}

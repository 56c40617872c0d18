// Stand-in for Minecraft 1.21.9's class_4185 (ButtonWidget), its class_4241 (PressAction) and class_7840 (Builder).
package net.minecraft;

public class class_4185 {
    final class_2561 message;
    private final class_4241 onPress;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    private class_4185(class_7840 builder) {
        this.message = builder.message;
        this.onPress = builder.onPress;
        this.x = builder.x;
        this.y = builder.y;
        this.width = builder.width;
        this.height = builder.height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void method_25306() {
        onPress.onPress(this);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Appends a text description to the context's list instead of drawing, unlike Minecraft,
        // whose button draws a texture and label and skips drawing when invisible.
        context.drawn.add("button \"" + message + "\" at " + x + "," + y + " size " + width + "x" + height);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }
}

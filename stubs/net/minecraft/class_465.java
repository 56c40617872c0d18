// Stand-in for Minecraft 1.21.9's class_465 (HandledScreen): a 176x166 background centred on the screen, its buttons, and the hovered slot's tooltip.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected final T field_2797;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    protected void method_2380(class_332 context, int x, int y) {
        // Tests every slot against the point and shows the stack's text, where the game uses only
        // the focused slot and the item's own tooltip lines.
        for (class_1735 slot : field_2797.field_7761) {
            if (slot.method_7681() && method_2378(slot.x, slot.y, 16, 16, x, y)) {
                context.method_51438(field_22793, class_2561.method_43470(slot.method_7677().toString()), x, y);
            }
        }
    }

    protected boolean method_2378(int x, int y, int width, int height, double pointX, double pointY) {
        pointX -= field_2776;
        pointY -= field_2800;
        return pointX >= x - 1 && pointX < x + width + 1 && pointY >= y - 1 && pointY < y + height + 1;
    }
}

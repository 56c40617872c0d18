// Stand-in for Minecraft 1.21.9's class_1743 (AxeItem).
package net.minecraft;

public class class_1743 extends class_1792 {
    class_1743(class_1792.class_1793 settings) {
        super(settings);
    }
}

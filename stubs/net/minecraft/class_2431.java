// Stand-in for Minecraft 1.21.9's class_2431 (ExperienceDroppingBlock): an ore whose stacks, once dropped, bring experience from its range.
package net.minecraft;

public class class_2431 extends class_2248 {
    private final int min;
    private final int max;

    class_2431(int min, int max, class_4970.class_2251 settings) {
        super(settings);
        this.min = min;
        this.max = max;
    }

    @Override
    protected void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
        if (dropExperience) {
            // Ignores the tool, whose enchantments change experience in the game.
            int amount = min + world.method_8409().method_43048(max - min + 1);
            if (amount > 0) {
                class_1303.method_31493(world, class_243.method_24954(pos).method_1031(0.5, 0.5, 0.5), amount);
            }
        }
    }
}

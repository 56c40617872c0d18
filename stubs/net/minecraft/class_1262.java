// Stand-in for Minecraft 1.21.9's class_1262 (Inventories): saves and reads the stacks of a list under "Items".
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1262 {
    public static void method_5426(class_11372 view, class_2371<class_1799> stacks) {
        List<class_1799> copies = new ArrayList<>();
        for (class_1799 stack : stacks) {
            copies.add(stack.method_7972());
        }
        ((class_2487) view).values.put("Items", copies);
    }

    public static void method_5429(class_11368 view, class_2371<class_1799> stacks) {
        if (((class_2487) view).values.get("Items") instanceof List<?> saved) {
            for (int i = 0; i < saved.size() && i < stacks.size(); i++) {
                stacks.set(i, ((class_1799) saved.get(i)).method_7972());
            }
        }
    }
}

// Stand-in for Minecraft 1.21.9's class_2680 (BlockState): a block with a value for each of its properties.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    /**
     * Holds only boolean properties, unlike the game's states, which take any comparable value.
     */
    private final Map<class_2746, Boolean> values;

    class_2680(class_2248 block, Map<class_2746, Boolean> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return block.tags.contains(tag);
    }

    public Boolean method_11654(class_2746 property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        }
        return values.get(property);
    }

    public class_2680 method_11657(class_2746 property, boolean value) {
        Map<class_2746, Boolean> wanted = new HashMap<>(values);
        wanted.put(property, value);
        for (class_2680 state : block.method_9595().states) {
            if (state.values.equals(wanted)) {
                return state;
            }
        }
        throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
    }

    public void method_26180(class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
        block.method_9565(this, world, pos, tool, dropExperience);
    }

    public class_2498 method_26231() {
        return block.soundGroup;
    }

    /**
     * Gives "minecraft:stone" and a map with ", " between entries, not the game's Block{...} form.
     */
    @Override
    public String toString() {
        String id = block.method_63499().substring("block.".length()).replaceFirst("\\.", ":");
        return values.isEmpty() ? id : id + values.toString().replace('{', '[').replace('}', ']');
    }
}

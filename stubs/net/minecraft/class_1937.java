// Stand-in for Minecraft 1.21.9's class_1937 (World): block states and block entities by position, entities, a random; no sound is played; any entity may change any block.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 {
    public final class_5819 field_9229 = new class_5819();
    final Map<class_2338, class_2680> states = new HashMap<>();
    final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    private final boolean isClient;

    protected class_1937(boolean isClient) {
        this.isClient = isClient;
    }

    public boolean method_8608() {
        return isClient;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Another block drops the old block entity (after its onBlockReplaced) and creates the new block's; a new state of the same block keeps it. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        states.put(pos, state);
        class_2586 blockEntity = blockEntities.get(pos);
        if (old.method_26204() == state.method_26204()) {
            if (blockEntity != null) {
                blockEntity.cachedState = state;
            }
            return true;
        }
        if (blockEntity != null) {
            blockEntity.method_66473(pos, old);
            blockEntities.remove(pos);
        }
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 created = provider.method_10123(pos, state);
            if (created != null) {
                created.field_11863 = this;
                blockEntities.put(pos, created);
            }
        }
        return true;
    }

    /**
     * The move flag is ignored and the block always becomes air, whereas the game leaves the fluid
     * state (water where waterlogged) and adds a flag when moving.
     */
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public boolean method_8505(class_1297 entity, class_2338 pos) {
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_54762(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category) {
    }

    /**
     * Empty: the game notifies its listeners, and on the server sends the change to clients.
     */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }
}

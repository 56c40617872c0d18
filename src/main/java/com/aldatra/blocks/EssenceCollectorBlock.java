/*
 * Defines a block with a boolean ACTIVE state property that mirrors its
 * EssenceCollectorBlockEntity. The ticker is built only when world.method_8608() is false. It runs
 * the entity's static tick, copies isActive() into the block state when the two differ, and emits
 * two particle bursts above the block while active. Using the block passes the entity to the
 * player's method_17355.
 */
package com.aldatra.blocks;

import com.aldatra.blocks.entity.EssenceCollectorBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class EssenceCollectorBlock extends class_2248 implements class_2343 {
    /**
     * ACTIVE has to be added in method_9515 and given a default in the constructor before any
     * state can read it.
     */
    public static final class_2746 ACTIVE = class_2746.method_11825("active");

    public EssenceCollectorBlock(class_4970.class_2251 settings) {
        // The lambda reads ACTIVE from each state, so the settings value is 10 for active states
        // and 0 for inactive ones.
        super(settings.method_9631(state -> state.method_11654(ACTIVE) ? 10 : 0));
        // New placements start inactive; the ticker sets ACTIVE to true once the entity reports
        // activity.
        this.method_9590(this.method_9595().method_11664().method_11657(ACTIVE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ACTIVE);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new EssenceCollectorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // With no ticker on this side, collection, state writes and particles happen only where
        // method_8608() is false.
        if (world.method_8608()) {
            return null;
        }
        return (w, pos, st, be) -> {
            // Entities of any other type fail this check, so the lambda does nothing for them.
            if (be instanceof EssenceCollectorBlockEntity collector) {
                EssenceCollectorBlockEntity.tick(w, pos, st, collector);
                boolean active = collector.isActive();
                // Writing only on a mismatch avoids a block-state write every tick, and tick
                // changes the flag at most once per 100 calls.
                if (st.method_11654(ACTIVE) != active) {
                    w.method_8652(pos, st.method_11657(ACTIVE, active), 3);
                }
                if (active && w instanceof class_3218 serverWorld) {
                    // Particles are centred on the block's top face: for pos (4, 64, 7) they spawn
                    // around (4.5, 65.0, 7.5), and the second burst starts 0.2 higher.
                    double x = pos.method_10263() + 0.5;
                    double y = pos.method_10264() + 1.0;
                    double z = pos.method_10260() + 0.5;
                    serverWorld.method_65096(class_2398.field_11215, x, y, z, 4, 0.2, 0.3, 0.2, 0.02);
                    serverWorld.method_65096(class_2398.field_11211, x, y + 0.2, z, 2, 0.3, 0.3, 0.3, 0.05);
                }
            }
        };
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.method_8321(pos) instanceof EssenceCollectorBlockEntity collector) {
            player.method_17355(collector);
        }
        // The same result is returned whether or not a collector entity was found.
        return class_1269.field_5812;
    }
}

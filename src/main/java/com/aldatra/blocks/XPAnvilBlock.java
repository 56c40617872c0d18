/*
 * Defines the Repairer's block. It makes an XPAnvilBlockEntity for its position and state. When
 * used, it passes the block entity found at that position to the player's method_17355, which
 * RepairerTest observes as "The Repairer" opening.
 */
package com.aldatra.blocks;

import com.aldatra.blocks.entity.XPAnvilBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class XPAnvilBlock extends class_2248 implements class_2343 {

    public XPAnvilBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new XPAnvilBlockEntity(pos, state);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The pattern match skips the call when no XPAnvilBlockEntity is there, and field_5812 is
        // returned either way.
        if (world.method_8321(pos) instanceof XPAnvilBlockEntity xpAnvil) {
            player.method_17355(xpAnvil);
        }
        return class_1269.field_5812;
    }
}

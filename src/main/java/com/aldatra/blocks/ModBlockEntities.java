/*
 * Registers the collector and anvil block entity types under the "aldatra" namespace and keeps
 * them in static fields for the entity constructors.
 */
package com.aldatra.blocks;

import com.aldatra.blocks.entity.EssenceCollectorBlockEntity;
import com.aldatra.blocks.entity.XPAnvilBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    /**
     * This stays null until register() runs, and EssenceCollectorBlockEntity's constructor reads
     * it, so register() must run before any collector entity is created.
     */
    public static class_2591<EssenceCollectorBlockEntity> ESSENCE_COLLECTOR;
    public static class_2591<XPAnvilBlockEntity> XP_ANVIL;

    public static void register() {
        // ModBlocks.ESSENCE_COLLECTOR is read at the moment register() runs, so that block must
        // already be assigned.
        ESSENCE_COLLECTOR = class_2378.method_10230(
                class_7923.field_41181,
                class_2960.method_60655("aldatra", "essence_collector"),
                FabricBlockEntityTypeBuilder.create(EssenceCollectorBlockEntity::new, ModBlocks.ESSENCE_COLLECTOR).build()
        );

        XP_ANVIL = class_2378.method_10230(
                class_7923.field_41181,
                class_2960.method_60655("aldatra", "xp_anvil"),
                FabricBlockEntityTypeBuilder.create(XPAnvilBlockEntity::new, ModBlocks.XP_ANVIL).build()
        );
    }
}

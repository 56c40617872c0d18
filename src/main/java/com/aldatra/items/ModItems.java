/*
 * Registers one item for each of the mod's blocks, using the same name as the block so item and
 * block share an id. Reading ModBlocks.ESSENCE_COLLECTOR first loads ModBlocks, so the blocks
 * exist before any item wraps them. Calling initialize forces this class to load.
 */
package com.aldatra.items;

import com.aldatra.AldaTra;
import com.aldatra.blocks.ModBlocks;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItems {
    public static final class_1792 ESSENCE_COLLECTOR = register(ModBlocks.ESSENCE_COLLECTOR, "essence_collector");
    public static final class_1792 XP_ANVIL = register(ModBlocks.XP_ANVIL, "xp_anvil");

    /**
     * Each item is a class_1747 around its block, and its settings carry the same key it is
     * registered under in the item registry.
     */
    private static class_1792 register(class_2248 block, String name) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(AldaTra.MOD_ID, name));
        return class_2378.method_39197(class_7923.field_41178, key,
                new class_1747(block, new class_1792.class_1793().method_63686(key).method_63685()));
    }

    public static void initialize() {
        AldaTra.LOGGER.info("Registering block items for " + AldaTra.MOD_ID);
    }
}

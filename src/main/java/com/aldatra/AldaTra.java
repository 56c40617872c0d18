/*
 * Runs the mod's common setup once at load. It registers block entities, then blocks and items,
 * the item group, screen handlers, the three block-break features and the enchantment effects, and
 * logs a line before and after.
 */
package com.aldatra;

import com.aldatra.blocks.ModBlockEntities;
import com.aldatra.blocks.ModBlocks;
import com.aldatra.enchantments.ModEnchantmentEffects;
import com.aldatra.features.ExcavatorHandler;
import com.aldatra.items.ModItems;
import com.aldatra.screen.ModScreenHandlers;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AldaTra implements ModInitializer {
    public static final String MOD_ID = "aldatra";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Vein Tools mod initializing...");

        // Register block entities first (before blocks!)
        ModBlockEntities.register();

        // Register blocks and items
        ModBlocks.initialize();
        ModItems.initialize();

        // Register item groups
        ModItemGroups.register();

        // Register screen handlers
        ModScreenHandlers.registerScreenHandlers();

        // Register gameplay features
        VeinMiner.register();
        // VeinMiner is registered before TreeFeller, so its break callback runs first. The two
        // gate on different block tests: an ore name for VeinMiner and the log tag for TreeFeller.
        TreeFeller.register();
        ExcavatorHandler.register();

        // Register enchantment effects
        ModEnchantmentEffects.registerAll();

        LOGGER.info("Vein Tools mod ready! Sneak + break with tools to vein mine/chop trees.");
    }
}

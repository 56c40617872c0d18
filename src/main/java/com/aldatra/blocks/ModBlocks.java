/*
 * Creates and registers the mod's two blocks under the mod's namespace as static fields, each
 * built by its own constructor from settings that already carry its registry key. Calling
 * initialize makes the class load, so both fields are set before anything else asks for them.
 */
package com.aldatra.blocks;

import java.util.function.Function;

import com.aldatra.AldaTra;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModBlocks {
    // Registered when the class is first touched, so block entity types can name them
    public static final class_2248 ESSENCE_COLLECTOR = register("essence_collector", EssenceCollectorBlock::new);
    public static final class_2248 XP_ANVIL = register("xp_anvil", XPAnvilBlock::new);

    /**
     * Builds a key in the block registry from the mod id and the name. The settings handed to the
     * factory already carry that key, so the block is constructed knowing the id it is then
     * registered under. Returns whatever the registry call returns.
     */
    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(AldaTra.MOD_ID, name));
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(class_4970.class_2251.method_9637().method_63500(key)));
    }

    /**
     * The log line is incidental: calling any static method first runs the static initializers,
     * and those do the registering.
     */
    public static void initialize() {
        AldaTra.LOGGER.info("Registering blocks for " + AldaTra.MOD_ID);
    }
}

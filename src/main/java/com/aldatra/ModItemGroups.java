/*
 * Builds and registers one creative item group under a key made from the mod id. The group uses
 * the essence collector block as its icon, takes its title from the "itemGroup.aldatra"
 * translation key, and lists the essence collector and the XP anvil in that order. register must
 * be called once during setup, as AldaTra does.
 */
package com.aldatra;

import com.aldatra.blocks.ModBlocks;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItemGroups {

    /**
     * Combines MOD_ID with "aldatra_group" into the group's id, so the id lives in the mod's own
     * namespace.
     */
    public static final class_5321<class_1761> ALDATRA_GROUP_KEY = class_5321.method_29179(
        class_7924.field_44688,
        class_2960.method_60655(AldaTra.MOD_ID, "aldatra_group")
    );

    public static void register() {
        class_2378.method_39197(
                class_7923.field_44687,
                ALDATRA_GROUP_KEY,
                FabricItemGroup.builder()
                        .method_47320(() -> new class_1799(ModBlocks.ESSENCE_COLLECTOR))
                        .method_47321(class_2561.method_43471("itemGroup.aldatra"))
                        .method_47317((displayContext, entries) -> {
                            entries.method_45421(ModBlocks.ESSENCE_COLLECTOR);
                            entries.method_45421(ModBlocks.XP_ANVIL);
                        })
                        .method_47324()
        );
    }
}

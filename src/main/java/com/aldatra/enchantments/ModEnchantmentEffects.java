/*
 * Registers ExcavatorEffect.CODEC under the id aldatra:excavator_effect in the registry held by
 * class_7923.field_51834, so data can name the effect by that id.
 */
package com.aldatra.enchantments;

import com.aldatra.enchantments.effects.ExcavatorEffect;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEnchantmentEffects {

    public static void registerAll() {
        // Register our custom effects
        class_2378.method_10230(
                class_7923.field_51834,
                class_2960.method_60655("aldatra", "excavator_effect"),
                ExcavatorEffect.CODEC
        );
    }
}

/*
 * Defines an effect type with no fields and no behaviour, since method_60220 has an empty body;
 * the Excavator work happens in ExcavatorHandler.
 */
package com.aldatra.enchantments.effects;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record ExcavatorEffect() implements class_9721 {

    /**
     * MapCodec.unit reads and writes no fields and always yields this one prebuilt instance.
     */
    public static final MapCodec<ExcavatorEffect> CODEC = MapCodec.unit(new ExcavatorEffect());

    @Override
    public void method_60220(class_3218 world, int level, class_9699 context,
                             class_1297 user, class_243 pos) {
        // This effect doesn't do anything by itself - ExcavatorHandler handles the logic
    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        // Returning CODEC links this type to the codec that ModEnchantmentEffects registers.
        return CODEC;
    }
}

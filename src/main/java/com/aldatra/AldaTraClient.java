/*
 * Client-only setup that binds each of the two screen handler types from ModScreenHandlers to the
 * screen class that draws it, passing the screen constructors as factories.
 */
package com.aldatra;

import com.aldatra.screen.EssenceCollectorScreen;
import com.aldatra.screen.ModScreenHandlers;
import com.aldatra.screen.XPAnvilScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;

@Environment(EnvType.CLIENT)
public class AldaTraClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Register screen handlers for client-side
        class_3929.method_17542(ModScreenHandlers.ESSENCE_COLLECTOR, EssenceCollectorScreen::new);
        class_3929.method_17542(ModScreenHandlers.XP_ANVIL, XPAnvilScreen::new);
    }
}

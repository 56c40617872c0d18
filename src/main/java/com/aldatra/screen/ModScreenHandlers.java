/*
 * Registers the two menu types in class_7923.field_41187 under the aldatra namespace as static
 * fields, so registration happens when the class is first loaded. Each ExtendedScreenHandlerType
 * carries a block position encoded with class_2338.field_48404. It rebuilds its handler on the
 * client from that position, and the handler then resolves the position to a block entity.
 */
package com.aldatra.screen;

import com.aldatra.AldaTra;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

public class ModScreenHandlers {
    public static final class_3917<EssenceCollectorScreenHandler> ESSENCE_COLLECTOR =
            class_2378.method_10230(class_7923.field_41187,
                    class_2960.method_60655("aldatra", "essence_screen_handler"),
                    new ExtendedScreenHandlerType<>(
                            (syncId, playerInventory, blockPos) ->
                                    new EssenceCollectorScreenHandler(syncId, playerInventory, blockPos),
                            class_2338.field_48404
                    ));

    public static final class_3917<XPAnvilScreenHandler> XP_ANVIL =
            class_2378.method_10230(class_7923.field_41187,
                    class_2960.method_60655("aldatra", "xp_anvil"),
                    new ExtendedScreenHandlerType<>(
                            (syncId, playerInventory, blockPos) ->
                                    new XPAnvilScreenHandler(syncId, playerInventory, blockPos),
                            class_2338.field_48404
                    ));

    /**
     * This method only logs; calling it forces the class to load, which runs the two static
     * registrations above.
     */
    public static void registerScreenHandlers() {
        AldaTra.LOGGER.info("Registering Screen Handlers for aldatra");
    }
}

/*
 * Menu for the essence collector. It holds whatever block entity was found at the opened position
 * plus the player's 27 main and 9 hotbar slots, and has no slots of its own. Its getters delegate
 * to EssenceCollectorBlockEntity and fall back to fixed defaults when the held object is another
 * type or null. Button id 0, sent by the screen, becomes a harnessExperience call for the clicking
 * player.
 */
package com.aldatra.screen;

import com.aldatra.blocks.entity.EssenceCollectorBlockEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2586;

public class EssenceCollectorScreenHandler extends class_1703 {
    /**
     * Every use goes through an instanceof check, which is false for null. A missing or foreign
     * block entity therefore yields the defaults instead of an error.
     */
    private final class_2586 blockEntity;


    public EssenceCollectorScreenHandler(int syncId, class_1661 playerInventory, class_2338 pos) {
        // This form resolves pos through field_7546 to a block entity and delegates;
        // ModScreenHandlers builds handlers this way from the synced position.
        this(syncId, playerInventory, playerInventory.field_7546.method_73183().method_8321(pos));
    }


    public EssenceCollectorScreenHandler(int syncId, class_1661 playerInventory, class_2586 blockEntity) {
        super(ModScreenHandlers.ESSENCE_COLLECTOR, syncId);
        this.blockEntity = blockEntity;


        // The main rows are added before the hotbar, so menu slots 0-26 map to the main inventory
        // and 27-35 to the hotbar.
        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
    }


    @Override
    public boolean method_7604(class_1657 player, int id) {
        // Only id 0 with a real collector does anything, and harnessExperience's result is
        // returned unchanged.
        if (id == 0 && this.blockEntity instanceof EssenceCollectorBlockEntity essenceCollector) {

            return essenceCollector.harnessExperience(player);
        }
        return false;
    }


    public int getStoredExperience() {
        if (this.blockEntity instanceof EssenceCollectorBlockEntity essenceCollector) {
            return essenceCollector.getStoredExperience();
        }
        return 0;
    }


    public float getExperienceProgress() {
        if (this.blockEntity instanceof EssenceCollectorBlockEntity essenceCollector) {
            return essenceCollector.getExperienceProgress();
        }
        return 0.0f;
    }


    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        // Returns class_1799.field_8037 for every slot and makes no slot changes.
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return class_1263.method_49105(this.blockEntity, player);
    }


    public int getMaxCapacity() {
        if (this.blockEntity instanceof EssenceCollectorBlockEntity essenceCollector) {
            return essenceCollector.getMaxCapacity();
        }
        // The 1000 capacity is only reported when the block entity is not a collector.
        return 1000;
    }


    public boolean isFull() {
        if (this.blockEntity instanceof EssenceCollectorBlockEntity essenceCollector) {
            return essenceCollector.isFull();
        }
        return false;
    }

    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Row i, column l maps to inventory index l + i*9 + 9, skipping the 9 hotbar
                // indexes, with 18-pixel spacing from (8, 84). For example, i=2 and l=8 give index
                // 35 at (152, 120).
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // Hotbar indexes 0-8 go on one row at y = 142, below the three main rows.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }
}

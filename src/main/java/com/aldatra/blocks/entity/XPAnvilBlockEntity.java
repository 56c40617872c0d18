/*
 * Stores up to 30 levels and a two-slot item list for a repair block: slot 0 takes a damaged item,
 * and slot 1 receives the repaired copy. addPlayerLevels moves levels from a player into the
 * store, and repairItem spends them to produce the item at zero damage. setStoredLevels caps the
 * store, marks the entity dirty and sends a block update. The store and items are saved, and the
 * full saved form is sent to clients.
 */
package com.aldatra.blocks.entity;

import com.aldatra.blocks.ModBlockEntities;
import com.aldatra.screen.XPAnvilScreenHandler;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class XPAnvilBlockEntity extends class_2586 implements ImplementedInventory, ExtendedScreenHandlerFactory<class_2338> {
    private final class_2371<class_1799> inventory = class_2371.method_10213(2, class_1799.field_8037); // 0 = input, 1 = output
    /**
     * Writes through setStoredLevels are capped at maxCapacity, while method_11014 assigns the
     * loaded value directly.
     */
    private int storedLevels = 0;
    private final int maxCapacity = 30; // Maximum levels

    public XPAnvilBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.XP_ANVIL, pos, state);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("The Repairer");
    }

    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new XPAnvilScreenHandler(syncId, playerInventory, this);
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        class_1262.method_5426(view, inventory);
        // The key must match the read in method_11014, where a missing key loads as 0.
        view.method_71465("StoredLevels", storedLevels);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        class_1262.method_5429(view, inventory);
        storedLevels = view.method_71424("StoredLevels", 0);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    @Override
    public class_2338 getScreenOpeningData(class_3222 player) {
        return this.field_11867;
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return method_38244(registryLookup);
    }

    public boolean addPlayerLevels(class_1657 player, int levelsToAdd) {
        // Where method_8608() is true this does nothing and returns false.
        if (field_11863 != null && !field_11863.method_8608()) {
            // The whole request is refused if player.field_7520 is below it, even when fewer
            // levels would fit.
            if (player.field_7520 < levelsToAdd) {
                player.method_7353(class_2561.method_43470("Not enough levels!"), true);
                return false;
            }

            if (storedLevels >= maxCapacity) {
                player.method_7353(class_2561.method_43470("Repairer is full!"), true);
                return false;
            }

            // Limited by free space and by the player's levels: with 25 stored and a request of
            // 10, 5 levels move.
            int levelsToTransfer = Math.min(levelsToAdd, maxCapacity - storedLevels);
            levelsToTransfer = Math.min(levelsToTransfer, player.field_7520);

            // Zero or negative requests stop here without any message.
            if (levelsToTransfer <= 0) return false;

            // The player is charged before the store grows, and method_7316 receives the negated
            // amount.
            player.method_7316(-levelsToTransfer);
            setStoredLevels(storedLevels + levelsToTransfer);

            player.method_7353(class_2561.method_43470("Added " + levelsToTransfer + " levels to repairer!"), true);
            return true;
        }
        return false;
    }

    /**
     * Repairs the item in the input slot using stored levels
     */
    public boolean repairItem() {
        class_1799 input = inventory.get(0);
        class_1799 output = inventory.get(1);

        // Debug logs
        System.out.println("=== REPAIR ATTEMPT ===");
        System.out.println("Input item: " + input);
        System.out.println("Is damageable: " + input.method_7963());
        System.out.println("Is damaged: " + (input.method_7963() ? input.method_7986() : "N/A"));
        System.out.println("Output slot empty: " + output.method_7960());
        System.out.println("Stored Levels: " + storedLevels);

        // Needs a non-empty item that is damageable and currently damaged; any other input leaves
        // everything untouched.
        if (input.method_7960() || !input.method_7963() || !input.method_7986()) {
            System.out.println("FAIL: Invalid input item");
            return false;
        }

        // The output slot must be empty, so an earlier repaired item is never overwritten.
        if (!output.method_7960()) {
            System.out.println("FAIL: Output slot not empty");
            return false;
        }

        int damage = input.method_7919();
        // For example, 245 damage costs 24 levels, and 5 damage still costs 1.
        int levelCost = calculateRepairCost(damage);

        System.out.println("Damage: " + damage + ", Level Cost: " + levelCost);

        // Failing here changes nothing, since no slot or level has been touched yet.
        if (storedLevels < levelCost) {
            System.out.println("FAIL: Not enough levels. Need: " + levelCost + ", Have: " + storedLevels);
            return false;
        }

        // Create repaired item
        class_1799 repaired = input.method_7972();
        // The copy keeps the input's other data, and only its damage is set to 0.
        repaired.method_7974(0);

        // The repaired copy is placed before the input is cleared. Both writes go straight to the
        // list, and no side check runs in this method.
        inventory.set(1, repaired);
        inventory.set(0, class_1799.field_8037);

        // Subtraction is safe because the check above guarantees storedLevels is at least
        // levelCost.
        setStoredLevels(storedLevels - levelCost);
        method_5431();

        System.out.println("SUCCESS: Item repaired!");
        return true;
    }

    /**
     * Calculates level cost based on damage (1 level per 10 damage points, at least 1)
     */
    private int calculateRepairCost(int damage) {
        // Integer division rounds down: 19 damage gives 1, and 9 damage gives 0, which is raised
        // to 1.
        return Math.max(1, damage / 10);
    }

    public void setStoredLevels(int levels) {
        // Only the upper bound is enforced: 40 is stored as 30.
        this.storedLevels = Math.min(levels, maxCapacity);
        this.method_5431();
        if (field_11863 != null && !field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    public int getStoredLevels() {
        return storedLevels;
    }

    public boolean isFull() {
        return storedLevels >= maxCapacity;
    }

    /**
     * Sends the same block update as setStoredLevels without changing the store, and only where
     * method_8608() is false.
     */
    public void sync() {
        if (field_11863 != null && !field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    public int getMaxCapacity() {
        return maxCapacity;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        // The packet is built from method_16887, so clients see StoredLevels and both slots.
        return class_2622.method_38585(this);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return inventory;
    }
}

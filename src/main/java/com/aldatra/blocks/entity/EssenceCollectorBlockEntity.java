/*
 * Holds up to 1000 experience points for the collector block, plus a three-slot item list that is
 * saved and dropped. Every 100 ticks the static tick checks the 3x3x3 cube around the block and
 * adds a weighted total to the store. It also sets the active flag that EssenceCollectorBlock
 * copies into block state. harnessExperience hands the whole store to a player. Changes from tick
 * and harnessExperience go through setStoredExperience, which marks the entity dirty and sends a
 * block update.
 */
package com.aldatra.blocks.entity;

import com.aldatra.blocks.ModBlockEntities;
import com.aldatra.screen.EssenceCollectorScreenHandler;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1264;
import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class EssenceCollectorBlockEntity extends class_2586 implements ImplementedInventory, ExtendedScreenHandlerFactory<class_2338> {
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);
    /**
     * Counts calls to tick and is reset on every 100th call. It is not saved, so a reload restarts
     * the count.
     */
    private int tickCounter = 0;
    /**
     * Not saved either: after a reload it reads false, so the block's ACTIVE state clears until
     * the next scan finds something.
     */
    private boolean active = false;
    private int storedExperience = 0;
    private final int maxCapacity = 1000;

    public EssenceCollectorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.ESSENCE_COLLECTOR, pos, state);
    }
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Essence Collector");
    }
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new EssenceCollectorScreenHandler(syncId, playerInventory, this);
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        class_1262.method_5426(view, inventory);
        // The key must match the read in method_11014, which loads a missing key as 0.
        view.method_71465("StoredExperience", storedExperience);
    }
    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        class_1262.method_5429(view, inventory);
        storedExperience = view.method_71424("StoredExperience", 0);
    }
    @Override
    public void method_66473(class_2338 pos, class_2680 oldState) {
        // Items are scattered first. Then, only where method_8608() is false and the store is
        // positive, the stored amount goes to class_1303.method_31493 at the block position.
        class_1264.method_5451(field_11863, pos, this);
        if (field_11863 != null && !field_11863.method_8608() && storedExperience > 0) {
            class_1303.method_31493((class_3218) field_11863, class_243.method_24954(pos), storedExperience);
        }
        super.method_66473(pos, oldState);
    }
    @Override
    public class_2338 getScreenOpeningData(class_3222 player) {
        return this.field_11867;
    }
    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        // Uses the full saved form, so the packet from method_38235 carries StoredExperience and
        // the items.
        return method_38244(registryLookup);
    }
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, EssenceCollectorBlockEntity be) {
        // Guards direct calls too, since the block's ticker already skips this side.
        if (world.method_8608()) return;
        be.tickCounter++;
        // 99 of every 100 calls return here.
        if (be.tickCounter < 100) return;
        be.tickCounter = 0;
        // With a full store the scan is skipped and active becomes false, so ACTIVE clears and the
        // particles stop.
        if (be.storedExperience >= be.maxCapacity) {
            be.active = false;
            return;
        }
        int xp = 0;
        class_2338 corner1 = pos.method_10069(-1, -1, -1);
        class_2338 corner2 = pos.method_10069(1, 1, 1);
        // The box is inclusive and yields 27 positions, including the collector's own.
        for (class_2338 nearbyPos : class_2338.method_10097(corner1, corner2)) {
            class_2248 b = world.method_8320(nearbyPos).method_26204();
            // The weights add up per scan; for example, two field_10234 blocks and one field_27159
            // block give 10 + 10 + 2 = 22.
            if (b == class_2246.field_27159) xp += 2;
            else if (b == class_2246.field_10164) xp += 1;
            else if (b == class_2246.field_10504) xp += 1;
            else if (b == class_2246.field_10234) xp += 10;
            else if (b == class_2246.field_10201) xp += 5;
            else if (b == class_2246.field_22108) xp += 20;
        }
        be.active = xp > 0;
        if (xp > 0) {
            // Clamped to capacity: with 995 stored and a scan worth 22, newXP is min(1017, 1000) =
            // 1000, and the next scan takes the full branch.
            int newXP = Math.min(be.storedExperience + xp, be.maxCapacity);
            be.setStoredExperience(newXP);
            System.out.println("Added " + xp + " XP. Total: " + be.storedExperience + "/" + be.maxCapacity);
            // Pitch is 1.0 plus 0.3 times a value from the world's random.
            world.method_8396(null, pos, class_3417.field_26980,
                    class_3419.field_15245, 1.0F, 1.0F + world.method_8409().method_43057() * 0.3F);
        }
    }
    /**
     * There is no bounds check here; tick clamps before calling. The current state is passed as
     * both old and new, so the block state itself does not change.
     */
    public void setStoredExperience(int xp) {
        this.storedExperience = xp;
        this.method_5431();
        if (field_11863 != null && !field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }
    /**
     * Returns true only when experience was given. It returns false on the method_8608() side,
     * silently, or when the store is empty, with a message.
     */
    public boolean harnessExperience(class_1657 player) {
        if (field_11863 != null && !field_11863.method_8608()) {
            if (storedExperience > 0) {
                player.method_7255(storedExperience);
                field_11863.method_8396(null, field_11867, class_3417.field_14627,
                        class_3419.field_15245, 1.0F, 1.0F);
                // The amount is copied before the reset so the message can report it.
                int givenXP = storedExperience;
                setStoredExperience(0);
                player.method_7353(class_2561.method_43470("Harnessed " + givenXP + " experience points!"), true);
                return true;
            } else {
                player.method_7353(class_2561.method_43470("No experience to harness!"), true);
                return false;
            }
        }
        return false;
    }
    public int getStoredExperience() {
        return storedExperience;
    }
    public float getExperienceProgress() {
        // Float division: 250 stored gives 0.25, and the min caps the result at 1.0.
        float progress = (float) storedExperience / maxCapacity;
        return Math.min(1.0f, progress);
    }
    public boolean isFull() {
        return storedExperience >= maxCapacity;
    }
    public int getMaxCapacity() {
        return maxCapacity;
    }
    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        // The packet is built from method_16887, so clients get the same data.
        return class_2622.method_38585(this);
    }
    public boolean isActive() {
        return active;
    }
    @Override
    public class_2371<class_1799> getItems() {
        return inventory;
    }
}

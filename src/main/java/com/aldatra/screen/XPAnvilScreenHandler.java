/*
 * Menu for the XP anvil. Block slot 0 is an input that takes only items passing both method_7963
 * and method_7986; block slot 1 refuses every insertion; then come 27 main-inventory and 9 hotbar
 * slots. Button id 0 repairs through XPAnvilBlockEntity.repairItem, and id 1 moves one level from
 * the player through addPlayerLevels. On success, both call method_7623 and, for a class_3222
 * player, the block entity's sync. Shift-click sends block-slot stacks to the player slots, and
 * sends player stacks only into slot 0 when they pass the input test.
 */
package com.aldatra.screen;

import com.aldatra.blocks.entity.XPAnvilBlockEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_3222;

public class XPAnvilScreenHandler extends class_1703 {
    /**
     * This is the same object as blockEntity, cast to class_1263. Precondition: a non-null block
     * entity must implement class_1263, or the constructor's cast throws.
     */
    private final class_1263 inventory;
    private final class_2586 blockEntity;

    public XPAnvilScreenHandler(int syncId, class_1661 playerInventory, class_2338 pos) {
        // This form resolves pos through field_7546 to a block entity and delegates;
        // ModScreenHandlers builds handlers this way from the synced position.
        this(syncId, playerInventory, playerInventory.field_7546.method_73183().method_8321(pos));
    }

    public XPAnvilScreenHandler(int syncId, class_1661 playerInventory, class_2586 blockEntity) {
        super(ModScreenHandlers.XP_ANVIL, syncId);
        this.inventory = (class_1263) blockEntity;
        this.blockEntity = blockEntity;

        // The block slots are added first so they take the lowest menu indexes, which method_7601
        // assumes when it compares invSlot with the inventory size.
        this.method_7621(new class_1735(inventory, 0, 44, 40) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // method_7601 applies the same two-part test, so manual placement and shift-click
                // accept the same items.
                return stack.method_7963() && stack.method_7986();
            }
        });

        this.method_7621(new class_1735(inventory, 1, 116, 40) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });

        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // A handler holding any other block entity ignores every button id.
        if (!(this.blockEntity instanceof XPAnvilBlockEntity xpAnvil)) {
            return false;
        }

        if (id == 0) { // Repair
            System.out.println("Repair button clicked!");
            boolean success = xpAnvil.repairItem();
            System.out.println("Repair result: " + success);
            if (success) {
                // Runs only on success, and the sync call is further limited to class_3222
                // players.
                this.method_7623();
                if (player instanceof class_3222) {
                    xpAnvil.sync(); // Force immediate sync to client
                }
            }
            return success;
        }

        if (id == 1) { // Add levels from player
            System.out.println("Add Levels button clicked!");
            // Each click requests exactly one level.
            boolean success = xpAnvil.addPlayerLevels(player, 1);
            System.out.println("Add Levels result: " + success);
            if (success) {
                this.method_7623();
                if (player instanceof class_3222) {
                    xpAnvil.sync(); // Force immediate sync to client
                }
            }
            return success;
        }

        // Ids other than 0 and 1 are refused.
        return false;
    }

    public int getStoredLevels() {
        if (this.blockEntity instanceof XPAnvilBlockEntity xpAnvil) {
            return xpAnvil.getStoredLevels();
        }
        return 0;
    }

    public boolean isFull() {
        if (this.blockEntity instanceof XPAnvilBlockEntity xpAnvil) {
            return xpAnvil.isFull();
        }
        return false;
    }

    public int getMaxCapacity() {
        if (this.blockEntity instanceof XPAnvilBlockEntity xpAnvil) {
            return xpAnvil.getMaxCapacity();
        }
        // The 1000 capacity is only reported when the block entity is not an XP anvil.
        return 1000;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot);
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            // The returned copy is taken before moving, so it reflects the stack as it was; every
            // refusal path returns the empty stack instead.
            newStack = originalStack.method_7972();
            // Block-side indexes move to the player slots, from the inventory size up to the last
            // menu slot, with the final true argument choosing reverse order. With 2 block slots,
            // for example, the range runs from 2 to 37.
            if (invSlot < this.inventory.method_5439()) {
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else {
                // Player-side stacks may only go into the range 0 to 1, meaning slot 0, and only
                // when they pass the input slot's test; anything else is refused.
                if (originalStack.method_7963() && originalStack.method_7986()) {
                    if (!this.method_7616(originalStack, 0, 1, false)) {
                        return class_1799.field_8037;
                    }
                } else {
                    return class_1799.field_8037;
                }
            }

            // A fully moved source slot is set to the empty stack; a partly moved one goes through
            // method_7668 instead.
            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        return newStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Index l + i*9 + 9 skips the 9 hotbar indexes. Row 0 starts at y = 84, with 18
                // pixels per slot.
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

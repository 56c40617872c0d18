/*
 * Checks the Repairer. It stores levels taken from the player one per press up to 30 and spends
 * them to repair a damaged tool from slot 0 into slot 1. It refuses bad requests with messages,
 * limits what its slots accept, and keeps levels and items through a save.
 */
package com.aldatra;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class RepairerTest {

    /** A Repairer at 0 64 0, the player in front with its screen open and the mouse over button A, then the given lines. */
    private static String repairer(String... lines) throws Exception {
        // Script.play starts a new game, so each call begins with an empty Repairer whose screen
        // this use line opens.
        return Script.play(List.of("place aldatra:xp_anvil 0 64 0", "at 0.5 64 -3", "use 0 64 0 80 80"), lines);
    }

    @Test
    void itStoresLevelsAndRepairsADamagedTool() throws Exception {
        // press A 2 takes 2 of 3 levels. Repairing damage 25 costs both, leaving 0 stored, the
        // player at level 1 and the mended pickaxe in slot 1.
        String out = repairer("levels 3", "press A 2", "slot 0 minecraft:iron_pickaxe 25", "press R", "show");

        assertTrue(out.contains("opened \"The Repairer\""), out);
        assertTrue(out.contains("tooltip \"Add 1 level from your levels\" at 80,80"), out);
        assertTrue(out.contains("[action bar] Added 1 levels to repairer!"), out);
        assertTrue(out.contains("text \"2 / 30 XP\""), out);
        assertTrue(out.contains("SUCCESS: Item repaired!"), out);
        assertTrue(out.contains("open screen's first slots [0: empty, 1: 1 minecraft:iron_pickaxe]"), out);
        assertTrue(out.contains("level 1,") && out.contains("text \"0 / 30 XP\""), out);
    }

    @Test
    void addingLevelsIsRefusedWithoutLevelsAndWhenFull() throws Exception {
        // The first press finds no levels. With 40 levels, 31 presses store 30, the 31st is
        // refused as full, and 10 levels remain.
        String out = repairer("press A", "levels 40", "press A 31", "show");

        assertTrue(out.contains("[action bar] Not enough levels!"), out);
        assertTrue(out.contains("[action bar] Repairer is full!"), out);
        assertTrue(out.contains("text \"30 / 30 XP\"") && out.contains("text \" (FULL)\"") && out.contains("text \"FULL!\""), out);
        assertTrue(out.contains("level 10,"), out);
    }

    @Test
    void itTakesNoLevelsOnceThePlayerIsOutOfReachOrItIsBroken() throws Exception {
        // Once the player stands at z -12 or the block is broken, pressing A with the screen still
        // open takes nothing.
        for (String gone : List.of("at 0.5 64 -12", "break 0 64 0")) {
            String out = repairer("levels 3", gone, "press A", "show");
            assertFalse(out.contains("Added"), out);
            assertTrue(out.contains("level 3,"), out);
        }
    }

    @Test
    void repairingIsRefusedWithoutAnInputWithTooFewLevelsOrAnOccupiedOutput() throws Exception {
        String empty = repairer("levels 5", "press A 5", "press R");
        assertTrue(empty.contains("FAIL: Invalid input item"), empty);

        // Damage 25 needs 2 levels, so with 1 stored the repair fails and the pickaxe stays in
        // slot 0.
        String few = repairer("levels 1", "press A", "slot 0 minecraft:iron_pickaxe 25", "press R", "show");
        assertTrue(few.contains("FAIL: Not enough levels. Need: 2, Have: 1"), few);
        assertTrue(few.contains("[0: 1 minecraft:iron_pickaxe (damage 25/250), 1: empty]"), few);

        // The first repair of damage 5 costs 1 of 5 levels and fills slot 1, so the second is
        // refused and 4 remain.
        String occupied = repairer("levels 5", "press A 5", "slot 0 minecraft:iron_pickaxe 5", "press R",
                "slot 0 minecraft:iron_pickaxe 9", "press R");
        assertTrue(occupied.contains("FAIL: Output slot not empty"), occupied);
        assertTrue(occupied.contains("text \"4 / 30 XP\""), occupied);
    }

    @Test
    void theSlotsTakeOnlyADamagedToolAndShiftClickMovesIt() throws Exception {
        // Slot 0 refuses an undamaged tool, and slot 1 refuses even a damaged one. Shift-clicking
        // screen slot 29 moves the held tool into slot 0 only when it has damage. Shift-clicking
        // slot 0 sends it back to the player's inventory.
        String out = repairer("slot 0 minecraft:iron_pickaxe 0", "slot 1 minecraft:iron_pickaxe 5", "hold minecraft:iron_pickaxe",
                "shift 29", "hold minecraft:iron_pickaxe 30", "shift 29", "show", "shift 0", "show");

        assertTrue(out.contains("slot 0 refuses 1 minecraft:iron_pickaxe\n"), out);
        assertTrue(out.contains("slot 1 refuses 1 minecraft:iron_pickaxe (damage 5/250)"), out);
        assertTrue(out.contains("> shift 29\n  moved empty\n"), out);
        assertTrue(out.contains("inventory []\n  open screen's first slots [0: 1 minecraft:iron_pickaxe (damage 30/250), 1: empty]"), out);
        assertTrue(out.contains("inventory [8: 1 minecraft:iron_pickaxe (damage 30/250)]\n  open screen's first slots [0: empty, 1: empty]"), out);
    }

    @Test
    void itKeepsItsLevelsAndItemsThroughASave() throws Exception {
        // The saved data lists both slots and StoredLevels, and reopening shows the same 2 levels
        // and pickaxe.
        String out = repairer("levels 2", "press A 2", "slot 0 minecraft:iron_pickaxe 25", "save", "use 0 64 0 0 0", "show");

        assertTrue(out.contains("{Items=[1 minecraft:iron_pickaxe (damage 25/250), empty], StoredLevels=2}"), out);
        assertTrue(out.lines().filter(line -> line.contains("text \"2 / 30 XP\"")).count() > 0, out);
        assertTrue(out.contains("open screen's first slots [0: 1 minecraft:iron_pickaxe (damage 25/250), 1: empty]"), out);
        assertFalse(out.contains("FAIL"), out);
    }
}

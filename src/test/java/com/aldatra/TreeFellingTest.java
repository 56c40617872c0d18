/*
 * Checks tree felling: sneaking with an axe and breaking a log cuts the whole trunk found from its
 * base. Leaves the axe cannot harvest, and logs the player may not change, stay in place. The
 * count is capped by the axe's material.
 */
package com.aldatra;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class TreeFellingTest {

    /** A trunk of four oak logs at 0 64..67 0 with two leaves, the player in front holding the tool, then the given lines. */
    private static String tree(String tool, String... lines) throws Exception {
        // One leaf sits on top of the trunk and one beside the top log, so both touch it.
        List<String> script = new ArrayList<>(List.of("at 0.5 64 -3", "place minecraft:oak_log 0 64 0", "place minecraft:oak_log 0 65 0",
                "place minecraft:oak_log 0 66 0", "place minecraft:oak_log 0 67 0", "place minecraft:oak_leaves 0 68 0",
                "place minecraft:oak_leaves -1 67 0", "hold " + tool));
        script.addAll(List.of(lines));
        // Every run ends by checking the base log, the top leaves and the player's state.
        return Script.play(script, "block 0 64 0", "block 0 68 0", "show");
    }

    @Test
    void sneakingWithAnAxeChopsTheTreeLeavingLeavesTheAxeCannotHarvest() throws Exception {
        String out = tree("minecraft:iron_axe", "sneak on", "break 0 65 0");

        // Six blocks are found, the four logs and two leaves, but only the four logs fall, costing
        // 4 durability.
        assertTrue(out.contains("[action bar] §2🌲 Tree Felling activated! Chopping 6 blocks..."), out);
        assertTrue(out.contains("[action bar] §a✅ Chopped down 4 blocks!"), out);
        assertTrue(out.contains("inventory [0: 1 minecraft:iron_axe (damage 4/250), 1: 4 minecraft:oak_log]"), out);
        assertTrue(out.contains("> block 0 64 0\n  minecraft:air light 0\n> block 0 68 0\n  minecraft:oak_leaves light 0"), out);
    }

    @Test
    void theTreeIsFoundFromItsBaseWhicheverLogIsBroken() throws Exception {
        // Breaking the top log still clears the base at y 64.
        String out = tree("minecraft:wooden_axe", "sneak on", "break 0 67 0");

        assertTrue(out.contains("Chopped down 4 blocks!"), out);
        assertTrue(out.contains("> block 0 64 0\n  minecraft:air light 0"), out);
    }

    @Test
    void logsThatThePlayerMayNotChangeAreLeft() throws Exception {
        // The extra log at 1 66 0 touches the trunk, but the spawn line makes it one the player
        // may not change, so the count stays 4 and the log remains.
        String out = tree("minecraft:iron_axe", "place minecraft:oak_log 1 66 0", "spawn 2 64 0 1", "sneak on", "break 0 65 0", "block 1 66 0");

        assertTrue(out.contains("Chopped down 4 blocks!"), out);
        assertTrue(out.contains("> block 1 66 0\n  minecraft:oak_log light 0"), out);
    }

    @Test
    void withoutSneakingOrWithoutAnAxeOnlyTheLogBreaks() throws Exception {
        for (String[] toolAndSneak : List.of(new String[] {"minecraft:iron_axe", "sneak off"}, new String[] {"minecraft:iron_pickaxe", "sneak on"})) {
            String out = tree(toolAndSneak[0], toolAndSneak[1], "break 0 65 0");
            assertFalse(out.contains("Tree Felling"), out);
            assertTrue(out.contains("broke minecraft:oak_log at 0 65 0") && out.contains("  minecraft:oak_log light 0"), out);
        }
    }

    @Test
    void theTreeIsLimitedByTheAxesMaterial() throws Exception {
        List<String> script = new ArrayList<>(List.of("at 0.5 64 -3", "hold minecraft:wooden_axe", "sneak on"));
        // Sixty logs stand in a column, and a wooden axe stops at 50, which all land in slot 1.
        IntStream.range(0, 60).forEach(y -> script.add("place minecraft:oak_log 0 " + (64 + y) + " 0"));
        String out = Script.play(script, "break 0 64 0", "show");

        assertTrue(out.contains("Chopping 50 blocks...") && out.contains("1: 50 minecraft:oak_log"), out);
    }
}

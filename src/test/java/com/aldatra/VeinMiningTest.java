/*
 * Checks vein mining: sneaking with a suitable pickaxe and breaking an ore cancels the ordinary
 * break and mines the joined ores into the inventory. The ores drop their experience, and the vein
 * is limited by the tool's material. Drops that do not fit fall to the ground, and ores the player
 * may not change are skipped. Creative leaves no drops or damage, and a breaking tool stops the
 * vein.
 */
package com.aldatra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class VeinMiningTest {

    /** Three iron ores joined face to face at 0 64 0, a fourth apart; the player in front, then the given lines. */
    private static String mineVein(String... lines) throws Exception {
        // The ore at 3 64 0 is two blocks from 1 64 0, so it is never part of the vein.
        List<String> script = new ArrayList<>(List.of("at 0.5 64 -3", "place minecraft:iron_ore 0 64 0",
                "place minecraft:iron_ore 1 64 0", "place minecraft:iron_ore 1 65 0", "place minecraft:iron_ore 3 64 0"));
        script.addAll(List.of(lines));
        // The three queried ores are the two joined ones and the apart one, so every test here
        // finds at least one left.
        return Script.play(script, "break 0 64 0", "block 1 64 0", "block 1 65 0", "block 3 64 0", "show");
    }

    private static long oresLeft(String out) {
        // Counts exact block-query lines, so a held or lying iron ore item never matches.
        return out.lines().filter(line -> line.equals("  minecraft:iron_ore light 0")).count();
    }

    @Test
    void sneakingWithASuitableToolMinesTheJoinedOreIntoTheInventory() throws Exception {
        String out = mineVein("hold minecraft:iron_pickaxe", "sneak on");

        assertTrue(out.contains("[action bar] §6⛏️ Vein Mining activated! Mining 3 blocks..."), out);
        assertTrue(out.contains("the ordinary break was cancelled"), out);
        // Each ore mined costs one point of damage: three ores, damage 3.
        assertTrue(out.contains("inventory [0: 1 minecraft:iron_pickaxe (damage 3/250), 1: 3 minecraft:iron_ore]"), out);
        assertEquals(1, oresLeft(out), out);
    }

    @Test
    void notSneakingAnUnsuitableToolOrABlockThatIsNoOreLeaveTheOrdinaryBreak() throws Exception {
        // Not sneaking, a stick or an axe each leave the ordinary break, so only 0 64 0 goes and
        // all three queried ores remain.
        for (String[] lines : List.of(new String[] {"hold minecraft:iron_pickaxe"},
                new String[] {"hold minecraft:stick", "sneak on"},
                new String[] {"hold minecraft:iron_axe", "sneak on"})) {
            String out = mineVein(lines);
            assertFalse(out.contains("Vein Mining"), out);
            assertTrue(out.contains("broke minecraft:iron_ore at 0 64 0"), out);
            assertEquals(3, oresLeft(out), out);
        }
        // Stone and amethyst blocks are not ores, so a joined pair of either still breaks singly.
        for (String block : List.of("minecraft:stone", "minecraft:amethyst_block")) {
            String built = Script.play("at 0.5 64 -3", "place " + block + " 0 64 0", "place " + block + " 1 64 0",
                    "hold minecraft:iron_pickaxe", "sneak on", "break 0 64 0", "block 1 64 0");
            assertFalse(built.contains("Vein Mining"), built);
            assertTrue(built.contains("broke " + block + " at 0 64 0") && built.contains("  " + block + " light 0"), built);
        }
    }

    @Test
    void eachOreOfTheVeinDropsItsExperience() throws Exception {
        String out = Script.play("at 0.5 64 -3", "place minecraft:diamond_ore 0 64 0", "place minecraft:diamond_ore 1 64 0",
                "hold minecraft:iron_pickaxe", "sneak on", "break 0 64 0", "show");
        // Two diamond ores give two experience orbs, one each.
        assertEquals(2, out.lines().filter(line -> line.startsWith("  lying: experience orb")).count(), out);
    }

    @Test
    void theVeinIsLimitedByTheToolsMaterial() throws Exception {
        // Forty coal ores lie in a row, and a wooden pickaxe takes 8 of them while an iron one
        // takes 32.
        for (String[] toolAndLimit : List.of(new String[] {"minecraft:wooden_pickaxe", "8"}, new String[] {"minecraft:iron_pickaxe", "32"})) {
            List<String> script = new ArrayList<>(List.of("at 0.5 64 -3", "hold " + toolAndLimit[0], "sneak on"));
            IntStream.range(0, 40).forEach(x -> script.add("place minecraft:coal_ore " + x + " 64 0"));
            String out = Script.play(script, "break 0 64 0");
            assertTrue(out.contains("Mining " + toolAndLimit[1] + " blocks..."), out);
        }
    }

    @Test
    void dropsThatDoNotFitInTheInventoryFallOnTheGround() throws Exception {
        List<String> fill = new ArrayList<>(List.of("place aldatra:xp_anvil 0 70 5", "use 0 70 5 0 0"));
        // With the Repairer screen open, the slot lines fill screen slots 2 to 37 with sticks,
        // skipping 29, which holds the pickaxe. The three ore drops then have nowhere to go but
        // the ground.
        IntStream.rangeClosed(2, 37).filter(slot -> slot != 29).forEach(slot -> fill.add("slot " + slot + " minecraft:stick"));
        fill.addAll(List.of("hold minecraft:iron_pickaxe", "sneak on"));
        String out = mineVein(fill.toArray(String[]::new));

        assertEquals(3, out.lines().filter(line -> line.startsWith("  lying: 1 minecraft:iron_ore")).count(), out);
        assertFalse(out.contains("minecraft:iron_ore]"), out);
    }

    @Test
    void oresThatThePlayerMayNotChangeAreLeft() throws Exception {
        // The spawn line makes the joined ores ones the player may not change, so only 0 64 0 is
        // mined, for damage 1.
        String out = mineVein("spawn 2 64 0 1", "hold minecraft:iron_pickaxe", "sneak on");

        assertTrue(out.contains("inventory [0: 1 minecraft:iron_pickaxe (damage 1/250), 1: 1 minecraft:iron_ore]"), out);
        assertEquals(3, oresLeft(out), out);
    }

    @Test
    void inCreativeTheVeinGoesWithoutDropsOrDamage() throws Exception {
        // Creative still clears the vein, leaving only the apart ore, but with no damage and
        // nothing lying.
        String out = mineVein("hold minecraft:iron_pickaxe", "sneak on", "creative on");

        assertTrue(out.contains("inventory [0: 1 minecraft:iron_pickaxe]"), out);
        assertFalse(out.contains("lying"), out);
        assertEquals(1, oresLeft(out), out);
    }

    @Test
    void theToolBreaksAtItsMaximumAndStopsTheVein() throws Exception {
        // At damage 249 of 250 the first ore breaks the pickaxe, so slot 0 empties and the joined
        // ores remain.
        String out = mineVein("hold minecraft:iron_pickaxe 249", "sneak on");

        assertTrue(out.contains("inventory [1: 1 minecraft:iron_ore]"), out);
        assertEquals(3, oresLeft(out), out);
    }
}

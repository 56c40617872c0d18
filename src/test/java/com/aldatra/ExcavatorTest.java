/*
 * Checks the excavator enchantment on an iron pickaxe. When sneaking, breaking a block also mines
 * the 3x3 square around it in the plane of the face hit, and the count is reported and rated.
 * Blocks of another kind, or ones the player may not change, are skipped. Without the enchantment
 * only the hit block breaks.
 */
package com.aldatra;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ExcavatorTest {

    /**
     * Holds the pickaxe with damage 0 and the aldatra:excavator enchantment.
     */
    private static final String PICKAXE = "hold minecraft:iron_pickaxe 0 aldatra:excavator";

    /** A 3x3x3 cube of stone around 0 65 0 broken where hit from where the player stands; then the state of two blocks. */
    private static String cube(String at, String hit, String cleared, String kept) throws Exception {
        List<String> script = new ArrayList<>();
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 66; y++) {
                for (int z = -1; z <= 1; z++) {
                    script.add("place minecraft:stone " + x + " " + y + " " + z);
                }
            }
        }
        // The hit block breaks the ordinary way, while the cleared and kept positions show which
        // plane the square took.
        return Script.play(script, at, PICKAXE, "sneak on", "break " + hit, "block " + cleared, "block " + kept);
    }

    /** A 3x3 wall of stone around 0 65 0 whose two upper corners are the given block, broken at its centre from the north; then the given lines. */
    private static String wall(String corners, String... lines) throws Exception {
        // With stone corners all eight neighbours of 0 65 0 match it, and with dirt corners only
        // six do.
        List<String> script = new ArrayList<>(List.of("at 0.5 64 -3", "place " + corners + " -1 66 0", "place " + corners + " 1 66 0"));
        for (String pos : List.of("-1 64 0", "0 64 0", "1 64 0", "-1 65 0", "0 65 0", "1 65 0", "0 66 0")) {
            script.add("place minecraft:stone " + pos);
        }
        script.addAll(List.of(PICKAXE, "sneak on", "break 0 65 0"));
        return Script.play(script, lines);
    }

    @Test
    void sneakingWithTheEnchantmentMinesTheSquareAroundTheBlockHit() throws Exception {
        String out = wall("minecraft:stone", "show");

        assertTrue(out.contains("[action bar] §6⚡ §lEXCAVATOR ACTIVATED§r §6⚡"), out);
        assertTrue(out.contains("[action bar] §b🎯 §a§lINCREDIBLE §b- Mined §e8§b blocks!"), out);
        assertTrue(out.contains("broke minecraft:stone at 0 65 0"), out);
        // The eight extra blocks each cost one point of durability and land in slot 1, while the
        // hit block is reported apart as broke.
        assertTrue(out.contains("inventory [0: 1 minecraft:iron_pickaxe (damage 8/250) [aldatra:excavator], 1: 8 minecraft:stone]"), out);
    }

    @Test
    void eachHitFaceGivesItsOwnSquare() throws Exception {
        // the face hit, a corner of its square, and a corner of another face's square
        for (String[] face : List.of(new String[] {"at 0.5 64 -4", "0 65 -1", "-1 64 -1", "1 64 1"},
                new String[] {"at 0.5 68 0.5", "0 66 0", "-1 66 1", "-1 64 -1"}, new String[] {"at 4.5 64 0.5", "1 65 0", "1 64 1", "-1 66 1"})) {
            String out = cube(face[0], face[1], face[2], face[3]);
            assertTrue(out.contains("Mined §e8§b blocks!"), out);
            assertTrue(out.contains("> block " + face[2] + "\n  minecraft:air light 0\n> block " + face[3] + "\n  minecraft:stone light 0"), out);
        }
    }

    @Test
    void otherBlocksOfTheSquareAreLeftAloneAndTheCountIsRated() throws Exception {
        String out = wall("minecraft:dirt", "block -1 66 0");

        // Six matching blocks rate GREAT where eight rate INCREDIBLE, and the dirt corners stay.
        assertTrue(out.contains("§e§lGREAT §b- Mined §e6§b blocks!"), out);
        assertTrue(out.contains("  minecraft:dirt light 0"), out);
    }

    @Test
    void blocksOfTheSquareThatThePlayerMayNotChangeAreLeft() throws Exception {
        // Only three stones stand in a row, and the spawn line makes -1 65 0 one the player may
        // not change, so just 1 65 0 is mined beside the hit block.
        String out = Script.play("at 0.5 64 -3", "spawn -2 64 0 1", "place minecraft:stone -1 65 0", "place minecraft:stone 0 65 0",
                "place minecraft:stone 1 65 0", PICKAXE, "sneak on", "break 0 65 0", "block -1 65 0", "block 1 65 0");

        assertTrue(out.contains("Mined §e1§b blocks!"), out);
        assertTrue(out.contains("> block -1 65 0\n  minecraft:stone light 0\n> block 1 65 0\n  minecraft:air light 0"), out);
    }

    @Test
    void withoutTheEnchantmentOnlyTheBlockHitBreaks() throws Exception {
        String out = Script.play("at 0.5 64 -3", "place minecraft:stone 0 65 0", "place minecraft:stone 1 65 0",
                "hold minecraft:iron_pickaxe", "sneak on", "break 0 65 0", "block 1 65 0");

        assertFalse(out.contains("EXCAVATOR"), out);
        assertTrue(out.contains("  minecraft:stone light 0"), out);
    }
}

/*
 * Plays scripts against the essence collector and checks the printed output. The tests cover
 * gathering every hundred ticks while valuable blocks are beside it, its screen text and colours,
 * and harnessing the store into the player. They also cover its cap of 1000, keeping its store
 * through a save, and dropping it as an orb when broken.
 */
package com.aldatra;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EssenceCollectorTest {

    /** A collector at 0 64 0 beside a diamond block and an amethyst block (7 a collection), the player in front, then the given lines. */
    private static String collector(String... lines) throws Exception {
        // The setup lines run before each test's own, and the player at 0.5 64 -3 stands close
        // enough to use the block.
        return Script.play(List.of("at 0.5 64 -3", "place aldatra:essence_collector 0 64 0",
                "place minecraft:diamond_block 1 64 0", "place minecraft:amethyst_block -1 64 0"), lines);
    }

    @Test
    void itGathersExperienceShowsItAndHandsItToThePlayer() throws Exception {
        // The trailing 130 80 on use is the mouse position, matching the tooltip at 130,80.
        // Harness is pressed twice so that the second press finds the store empty.
        String out = collector("tick 100", "block 0 64 0", "use 0 64 0 130 80", "press Harness", "show", "press Harness");

        assertTrue(out.contains("Added 7 XP. Total: 7/1000"), out);
        assertTrue(out.contains("aldatra:essence_collector[active=true] light 10"), out);
        assertTrue(out.contains("opened \"Essence Collector\""), out);
        assertTrue(out.contains("text \"7 / 1000 XP\" at 127,62 colour FF00FF00"), out);
        assertTrue(out.contains("tooltip \"Stored Experience: 7\" at 130,80"), out);
        assertTrue(out.contains("[action bar] Harnessed 7 experience points!"), out);
        assertTrue(out.contains("text \"0 / 1000 XP\""), out);
        // Harnessing 7 points takes the player from level 0 to level 1 with nothing toward the
        // next.
        assertTrue(out.contains("level 1, 0/9 points to the next"), out);
        assertTrue(out.contains("[action bar] No experience to harness!"), out);
    }

    @Test
    void itCollectsEveryHundredTicksOnlyWhileValuableBlocksAreNear() throws Exception {
        // One tick short of 100 nothing is added, and the block stays inactive with light 0.
        String early = collector("tick 99", "block 0 64 0");
        assertFalse(early.contains("Added"), early);
        assertTrue(early.contains("aldatra:essence_collector[active=false] light 0"), early);

        // With no valuable block beside it, even 100 ticks gather nothing.
        String bare = Script.play("place aldatra:essence_collector 0 64 0", "tick 100", "block 0 64 0");
        assertFalse(bare.contains("Added"), bare);
        assertTrue(bare.contains("[active=false] light 0"), bare);
    }

    @Test
    void itStopsAtItsCapacityAndShowsItIsFull() throws Exception {
        List<String> script = new ArrayList<>(List.of("place aldatra:essence_collector 0 64 0"));
        // Fills all 26 neighbours of the collector with netherite, which yields 520 per
        // collection, 20 per block.
        for (int x = -1; x <= 1; x++) {
            for (int y = 63; y <= 65; y++) {
                for (int z = -1; z <= 1; z++) {
                    if (x != 0 || y != 64 || z != 0) {
                        script.add("place minecraft:netherite_block " + x + " " + y + " " + z);
                    }
                }
            }
        }
        String out = Script.play(script, "tick 300", "block 0 64 0", "use 0 64 0 0 0");

        // Over 300 ticks the second collection reports 520 added but caps the total at 1000, and a
        // third adds nothing. A full collector shows as inactive.
        assertTrue(out.contains("> tick 300\nAdded 520 XP. Total: 520/1000\nAdded 520 XP. Total: 1000/1000\n> block 0 64 0\n  aldatra:essence_collector[active=false] light 0\n> use"), out);
        assertTrue(out.contains("text \"1000 / 1000 XP\" at 97,62 colour FFFFA500"), out);
        assertTrue(out.contains("text \" (FULL)\""), out);
        assertTrue(out.contains("text \"FULL!\""), out);
        assertTrue(out.contains("fill 122,77 to 198,87 colour FFFF0000"), out);
    }

    @Test
    void itKeepsWhatItStoredThroughASaveAndGivesItAsOrbsWhenBroken() throws Exception {
        String out = collector("tick 100", "save", "use 0 64 0 0 0", "break 0 64 0", "press Harness", "show");

        assertTrue(out.contains("StoredExperience=7"), out);
        assertTrue(out.contains("text \"7 / 1000 XP\""), out);
        assertTrue(out.contains("lying: experience orb of 7 at 0.0 64.0 0.0"), out);
        assertTrue(out.contains("lying: 1 aldatra:essence_collector"), out);
        assertFalse(out.contains("Harnessed"), out);
        assertTrue(out.contains("level 0,"), out);
    }
}

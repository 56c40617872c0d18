/*
 * Adds a 3x3 area break to block breaking. A listener on Fabric's before-break event checks the
 * player and tool, casts a ray to find the struck face, and plays activation effects. It then
 * breaks matching neighbours in that face's plane, one by one through breakBlockWithEffects, and
 * reports how many it broke. The static set currentlyMining is shared by every call and holds the
 * centre positions whose area is still being processed.
 */
package com.aldatra.features;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_124;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3965;

public class ExcavatorHandler {
    /**
     * Holds only centre positions, added on entry to excavate3x3Surface and removed at its end;
     * neighbour positions are never added.
     */
    private static final Set<class_2338> currentlyMining = new HashSet<>();

    public static void register() {
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            if (shouldExcavate(player, state)) {
                // The event gives no struck face, so a ray with a reach of 5.0 is cast to find it.
                class_239 hit = player.method_5745(5.0D, 0.0F, false);

                // Any result that is not a block hit, such as nothing within 5.0, skips the
                // effects and the area break.
                if (hit.method_17783() == class_239.class_240.field_1332) {
                    class_3965 blockHit = (class_3965) hit;
                    class_2350 face = blockHit.method_17780();

                    // ACTIVATE EXCAVATOR EFFECTS
                    playActivationEffects(world, player, pos);

                    // The struck block itself is not broken here; the normal break that follows
                    // removes it.
                    excavate3x3Surface(world, player, pos, state, face);
                }
            }
            // Always true, so the original break goes ahead whether or not the area break ran.
            return true;
        });
    }

    /**
     * Plays dramatic activation effects when Excavator is used
     */
    private static void playActivationEffects(class_1937 world, class_1657 player, class_2338 pos) {
        // Sounds, particles and the player message all sit behind this check, so on any other
        // world the call does nothing.
        if (world instanceof class_3218 serverWorld) {
            // ACTIVATION SOUNDS

            // Main activation sound
            world.method_8396(null, pos, class_3417.field_14703, class_3419.field_15248,
                    0.8f, 1.2f);

            // Add secondary power-up sound for extra impact
            world.method_8396(null, pos, class_3417.field_15026, class_3419.field_15245,
                    1.0f, 0.6f);

            // DRAMATIC PARTICLE EFFECTS

            // Initial burst effect
            serverWorld.method_65096(class_2398.field_29644,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    15, 1.0, 1.0, 1.0, 0.1);

            // Second burst effect
            serverWorld.method_65096(class_2398.field_28479,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    10, 0.7, 0.7, 0.7, 0.05);

            // ACTION BAR MESSAGE
            player.method_7353(
                    class_2561.method_43470("\u00a76\u26a1 \u00a7lEXCAVATOR ACTIVATED\u00a7r \u00a76\u26a1")
                            .method_27692(class_124.field_1065),
                    true
            );
        }
    }

    /**
     * The checks return false early in order: sneaking, non-empty main hand, id text, then whether
     * the tool suits the struck block's state.
     */
    private static boolean shouldExcavate(class_1657 player, class_2680 state) {
        // Must be sneaking
        if (!player.method_5715()) {
            return false;
        }

        class_1799 mainHand = player.method_6047();
        if (mainHand.method_7960()) {
            return false;
        }

        // Check if our custom EXCAVATOR enchantment is on the item
        boolean hasExcavator = mainHand.method_58657().toString().contains("aldatra:excavator");
        if (!hasExcavator) {
            return false;
        }

        // Can the tool mine this block?
        return mainHand.method_7951(state);
    }

    /**
     * A centre already in currentlyMining returns at once, which stops a second area at the same
     * spot from starting while the first runs.
     */
    private static void excavate3x3Surface(class_1937 world, class_1657 player,
                                           class_2338 centerPos, class_2680 centerState, class_2350 face) {

        if (currentlyMining.contains(centerPos)) return;
        currentlyMining.add(centerPos);

        class_2248 targetBlock = centerState.method_26204();
        // One stack serves every neighbour, so wear added in breakBlockWithEffects builds up
        // across the loop.
        class_1799 tool = player.method_6047();
        int blocksMined = 0;

        // Visit the 3x3 area on the hit face, skipping the center block
        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                // a and b each run from -1 to 1, giving nine positions; the centre is skipped, so
                // at most eight blocks are mined.
                class_2338 surfacePos = calculateSurfacePos(centerPos, face, a, b);

                if (surfacePos.equals(centerPos) || currentlyMining.contains(surfacePos)) continue;

                class_2680 surfaceState = world.method_8320(surfacePos);

                // A neighbour must be the same block as the centre, ignoring the rest of its
                // state, suit the tool, and pass the world's method_8505 test for this player.
                if (surfaceState.method_26204() == targetBlock && tool.method_7951(surfaceState) && world.method_8505(player, surfacePos)) {
                    // Only a true result is counted.
                    if (breakBlockWithEffects(world, player, surfacePos, surfaceState, tool, blocksMined)) {
                        blocksMined++;
                    }
                }
            }
        }

        // COMPLETION EFFECTS
        playCompletionEffects(world, player, centerPos, blocksMined);

        currentlyMining.remove(centerPos);
    }

    /**
     * Breaks a single block with visual and audio effects
     * Returns the removal result in creative mode, true otherwise
     */
    private static boolean breakBlockWithEffects(class_1937 world, class_1657 player, class_2338 pos,
                                                 class_2680 state, class_1799 tool, int blockIndex) {

        // When method_68878 is true, the block is only removed: no drops, sound, particles or
        // wear, and the removal result decides whether it counts.
        if (player.method_68878()) {
            return world.method_8650(pos, false);
        }

        // Get drops and add to inventory
        List<class_1799> drops = class_2248.method_9609(
                state, (class_3218) world, pos, null, player, tool);

        for (class_1799 drop : drops) {
            if (!player.method_31548().method_7394(drop) || !drop.method_7960()) {
                class_1542 itemEntity = new class_1542(world,
                        pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, drop);
                world.method_8649(itemEntity);
            }
        }

        // Break the block
        world.method_8650(pos, false);

        // BREAKING SOUND
        // Pitch varies slightly with each block
        float pitch = 0.8f + (world.field_9229.method_43057() * 0.4f);
        world.method_8396(null, pos, state.method_26231().method_10595(),
                class_3419.field_15245, 0.7f, pitch);

        // BREAKING PARTICLE EFFECTS
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_65096(class_2398.field_11205,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    3, 0.3, 0.3, 0.3, 0.05);


            // At most one extra burst plays, chosen by the first of these tags the state carries.
            if (state.method_26164(class_3481.field_28992)) {
                serverWorld.method_65096(class_2398.field_22247,
                        pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                        2, 0.2, 0.2, 0.2, 0.02);
            } else if (state.method_26164(class_3481.field_29822)) {
                serverWorld.method_65096(class_2398.field_46763,
                        pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                        2, 0.2, 0.2, 0.2, 0.02);
            }
        }

        // TOOL DURABILITY EFFECT
        if (!tool.method_7960()) {
            // Wear rises by exactly one per neighbour and is written directly.
            int currentDamage = tool.method_7919();
            tool.method_7974(currentDamage + 1);

            // Once damage reaches the maximum, the stack loses one item and a burst plays at the
            // player; with a maximum of 250, damage 249 before this block becomes 250 and triggers
            // it.
            if (tool.method_7919() >= tool.method_7936()) {
                tool.method_7934(1);
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_65096(class_2398.field_11237,
                            player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                            8, 0.5, 0.5, 0.5, 0.1);
                }
            }
        }

        return true;
    }

    /**
     * Plays completion effects when excavation session finishes
     */
    private static void playCompletionEffects(class_1937 world, class_1657 player, class_2338 centerPos, int blocksMined) {
        // With zero blocks mined nothing plays, so only the activation message shows.
        if (blocksMined > 0 && world instanceof class_3218 serverWorld) {

            // SUCCESS COMPLETION SOUND
            world.method_8396(null, centerPos, class_3417.field_14709,
                    class_3419.field_15248, 0.6f, 1.4f);

            // Secondary success sound
            world.method_8396(null, centerPos, class_3417.field_26980,
                    class_3419.field_15245, 0.4f, 1.8f);

            // FINAL SUCCESS PARTICLES
            serverWorld.method_65096(class_2398.field_28478,
                    centerPos.method_10263() + 0.5, centerPos.method_10264() + 0.5, centerPos.method_10260() + 0.5,
                    20, 1.5, 1.5, 1.5, 0.1);

            serverWorld.method_65096(class_2398.field_11207,
                    centerPos.method_10263() + 0.5, centerPos.method_10264() + 0.5, centerPos.method_10260() + 0.5,
                    15, 1.0, 1.0, 1.0, 0.05);

            // EFFICIENCY MESSAGE
            class_124 color = blocksMined >= 8 ? class_124.field_1060 :
                    blocksMined >= 5 ? class_124.field_1054 : class_124.field_1065;
            String efficiency = blocksMined >= 8 ? "\u00a7a\u00a7lINCREDIBLE" :
                    blocksMined >= 5 ? "\u00a7e\u00a7lGREAT" : "\u00a76\u00a7lGOOD";

            player.method_7353(
                    class_2561.method_43470("\u00a7b\ud83c\udfaf " + efficiency + " \u00a7b- Mined \u00a7e" + blocksMined + "\u00a7b blocks!")
                            .method_27692(class_124.field_1075),
                    true
            );
        }
    }

    /**
     * Maps offsets a and b onto the struck face's plane: for the first pair of faces the area
     * spans x and z, for the second x and y, and for the third z and y. For example, a = -1 and b
     * = 1 on the first pair gives center plus (-1, 0, 1).
     */
    private static class_2338 calculateSurfacePos(class_2338 center, class_2350 face, int a, int b) {
        return switch (face) {
            case field_11036, field_11033 -> center.method_10069(a, 0, b);
            case field_11043, field_11035 -> center.method_10069(a, b, 0);
            case field_11034, field_11039 -> center.method_10069(0, b, a);
        };
    }
}

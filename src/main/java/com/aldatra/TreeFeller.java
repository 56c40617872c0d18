/*
 * Replaces a sneaking player's axe strike on a log with felling the whole tree. The BEFORE break
 * callback tests the player and block, then fellTree cancels the normal break and does the work
 * itself. findTreeBase walks down the trunk, and findTreeBlocks gathers connected logs and leaves
 * from there up to a limit set by the tool's name. breakBlock then removes each one, handing drops
 * to the player's inventory and wearing the tool on logs. A static set of in-progress positions
 * blocks re-entry while a felling runs.
 */
package com.aldatra;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_124;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;

/**
 * currentlyChopping is static, so one set is shared by every player and world. Positions go in
 * before any block breaks and come out after the loop, and fellTree returns at once when the
 * struck position is still in it.
 */
public class TreeFeller {
    
    // Track which blocks are currently being chopped to prevent infinite loops
    private static final Set<class_2338> currentlyChopping = new HashSet<>();
    
    public static void register() {
        // The callback runs for every block break. Breaks that fail shouldFellTree return true and
        // go through the normal path untouched.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, entity) -> {
            if (shouldFellTree(player, state)) {
                fellTree(world, player, pos, state);
                return false; // Cancel original block break
            }
            return true;
        });
    }
    
    /**
     * All three tests must pass: the player sneaks, the main-hand item is an instance of
     * class_1743, and the state carries the same tag isLog checks. Any failure lets the break go
     * ahead unchanged.
     */
    private static boolean shouldFellTree(class_1657 player, class_2680 state) {
        // Must be sneaking
        if (!player.method_5715()) {
            return false;
        }
        
        // Must be holding an axe
        class_1799 mainHand = player.method_6047();
        if (!(mainHand.method_7909() instanceof class_1743)) {
            return false;
        }
        
        // Must be breaking a log
        if (!state.method_26164(class_3481.field_15475)) {
            return false;
        }
        
        return true;
    }
    
    private static void fellTree(class_1937 world, class_1657 player, class_2338 startPos, class_2680 startState) {
        // Don't re-enter if already chopping
        if (currentlyChopping.contains(startPos)) {
            return;
        }
        
        // Get tool info
        class_1799 tool = player.method_6047();
        // The limit comes from the held item's name; for example, an item whose lowercased name
        // contains "iron" allows 200 blocks. The same stack is passed to every breakBlock call and
        // takes all the wear.
        int maxBlocks = getTreeLimit(tool);
        
        // Find all connected tree blocks (logs and leaves)
        Set<class_2338> toBreak = findTreeBlocks(world, startPos, maxBlocks);
        
        // Mark as currently chopping
        currentlyChopping.addAll(toBreak);
        
        // Message to player
        player.method_7353(class_2561.method_43470("§2🌲 Tree Felling activated! Chopping " + toBreak.size() + " blocks...")
                .method_27692(class_124.field_1077), true);
        
        // Sound effect
        world.method_54762(null, startPos.method_10263(), startPos.method_10264(), startPos.method_10260(),
                class_3417.field_15215, class_3419.field_15245);
        
        // Break all blocks
        int blocksBroken = 0;
        // HashSet order is not spatial, so blocks fall in no fixed order. Each state is read again
        // here instead of reused from the search, so the break acts on the block as it is now.
        for (class_2338 pos : toBreak) {
            if (blocksBroken >= maxBlocks) break;
            
            class_2680 blockState = world.method_8320(pos);
            
            // Break any log or leaf block
            if ((isLog(blockState) || isLeaves(blockState)) && canHarvest(tool, blockState) && world.method_8505(player, pos)) {
                // A position counts only after breakBlock reports success. Positions whose state
                // fails canHarvest or method_8505 are skipped without ending the loop.
                if (breakBlock(world, player, pos, blockState, tool)) {
                    blocksBroken++;
                    
                    // Special effects for leaves
                    if (world instanceof class_3218 serverWorld) {
                        // Leaves get 4 particles with 0.3 spread and logs get 3 with 0.2. The +0.5
                        // offsets centre each burst in its block.
                        if (isLeaves(blockState)) {
                            serverWorld.method_65096(class_2398.field_43379,
                                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                                    4, 0.3, 0.3, 0.3, 0.1);
                        } else {
                            serverWorld.method_65096(class_2398.field_22247,
                                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                                    3, 0.2, 0.2, 0.2, 0.05);
                        }
                    }
                }
            }
        }
        
        // Completion sound and message
        if (blocksBroken > 1) {
            // Completion effects need more than one counted break, so a tree that yields a single
            // block gets only the opening message and sound.
            world.method_54762(null, startPos.method_10263(), startPos.method_10264(), startPos.method_10260(),
                    class_3417.field_14607, class_3419.field_15245);
            
            // Enhanced particles at trunk
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_65096(class_2398.field_11211,
                        startPos.method_10263() + 0.5, startPos.method_10264() + 0.5, startPos.method_10260() + 0.5,
                        20, 2.0, 2.0, 2.0, 0.1);
                serverWorld.method_65096(class_2398.field_11207,
                        startPos.method_10263() + 0.5, startPos.method_10264() + 0.5, startPos.method_10260() + 0.5,
                        15, 1.5, 1.5, 1.5, 0.05);
            }
            
            player.method_7353(class_2561.method_43470("§a✅ Chopped down " + blocksBroken + " blocks!")
                    .method_27692(class_124.field_1060), true);
        }
        
        // Remove from tracking
        currentlyChopping.removeAll(toBreak);
    }
    
    /**
     * Breadth-first search capped at maxBlocks. A position can be queued more than once, and the
     * contains check at polling drops the repeats. A polled position that is neither log nor
     * leaves adds nothing and queues nothing.
     */
    private static Set<class_2338> findTreeBlocks(class_1937 world, class_2338 startPos, int maxBlocks) {
        Set<class_2338> allTreeBlocks = new HashSet<>();
        Queue<class_2338> queue = new LinkedList<>();
        
        // Start with the broken block
        queue.add(startPos);
        
        // Find the base of the tree first
        class_2338 treeBase = findTreeBase(world, startPos);
        // The queue is reset so the search starts from the trunk base, not from the struck log.
        // For example, striking a log at y 70 with logs at 69 and 68 and a non-log at 67 starts
        // the search at 68.
        queue.clear();
        queue.add(treeBase);
        
        while (!queue.isEmpty() && allTreeBlocks.size() < maxBlocks) {
            class_2338 current = queue.poll();
            
            if (allTreeBlocks.contains(current)) {
                continue;
            }
            
            class_2680 currentState = world.method_8320(current);
            if (!isLog(currentState) && !isLeaves(currentState)) {
                continue;
            }
            
            // Add to our tree block set
            allTreeBlocks.add(current.method_10062());
            
            // Check all 26 neighboring blocks (including diagonals)
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (x == 0 && y == 0 && z == 0) continue;
                        
                        class_2338 neighbor = current.method_10069(x, y, z);
                        
                        // Don't re-add blocks we already have
                        if (allTreeBlocks.contains(neighbor) || allTreeBlocks.size() >= maxBlocks) {
                            continue;
                        }
                        
                        // Neighbours are checked against the current state's kind before queueing.
                        // Their own state is checked again when they are polled.
                        class_2680 neighborState = world.method_8320(neighbor);
                        
                        // Connect logs to logs and leaves
                        if (isLog(currentState)) {
                            // Leaves never queue logs, so a log is added only when it touches a
                            // log already found, diagonals included. Chains of leaves can spread
                            // only into further leaves.
                            if (isLog(neighborState) || isLeaves(neighborState)) {
                                queue.add(neighbor);
                            }
                        }
                        // Connect leaves to leaves only
                        else if (isLeaves(currentState)) {
                            if (isLeaves(neighborState)) {
                                queue.add(neighbor);
                            }
                        }
                    }
                }
            }
        }
        
        // The set holds at most maxBlocks positions, because each add happens only while the size
        // is below the cap. A small tree returns fewer.
        return allTreeBlocks;
    }
    
    /**
     * Walks straight down while the block below carries the log tag, following only the column
     * under startPos. A trunk that steps sideways stops the walk at the step.
     */
    private static class_2338 findTreeBase(class_1937 world, class_2338 startPos) {
        class_2338 current = startPos;
        
        // Go down to find the bottom of the tree
        while (world.method_8320(current.method_10074()).method_26164(class_3481.field_15475)) {
            current = current.method_10074();
        }
        
        return current;
    }
    
    /**
     * The normal path always returns true. Only the method_68878 branch can report failure,
     * through the removal result, and that branch skips drops, sound and tool wear.
     */
    private static boolean breakBlock(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_1799 tool) {
        if (player.method_68878()) {
            return world.method_8650(pos, false);
        }
        
        // Drop items
        List<class_1799> drops = class_2248.method_9609(state, (class_3218) world, pos, null, player, tool);
        
        for (class_1799 drop : drops) {
            if (!player.method_31548().method_7394(drop) || !drop.method_7960()) {
                // What the inventory had no room for drops on the ground
                class_1542 itemEntity = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, drop);
                world.method_8649(itemEntity);
            }
        }
        
        // Break the block
        world.method_8650(pos, false);
        
        // Play break sound
        world.method_54762(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                state.method_26231().method_10595(), class_3419.field_15245);
        
        // Damage tool
        if (!tool.method_7960() && isLog(state)) { // Only damage when breaking logs
            // Leaves cost no wear; each log adds one point of damage. When damage reaches
            // method_7936 the stack loses one item; for example, damage 58 with a limit of 59
            // becomes 59 and the stack shrinks by one.
            tool.method_7974(tool.method_7919() + 1);
            if (tool.method_7919() >= tool.method_7936()) {
                tool.method_7934(1);
            }
        }
        
        return true;
    }
    
    private static boolean canHarvest(class_1799 tool, class_2680 state) {
        return tool.method_7951(state);
    }
    
    /**
     * Matches against the lowercased toString of the held item, and the first word found in the
     * order below wins. For example, a name containing both "gold" and "diamond" gives 300, and a
     * name with none of the words gives 150.
     */
    private static int getTreeLimit(class_1799 tool) {
        String toolName = tool.method_7909().toString().toLowerCase();
        
        if (toolName.contains("wood")) return 50;
        if (toolName.contains("stone")) return 100;
        if (toolName.contains("iron")) return 200;
        if (toolName.contains("gold")) return 300;
        if (toolName.contains("diamond")) return 400;
        if (toolName.contains("netherite")) return 500;
        
        return 150;
    }
    
    private static boolean isLog(class_2680 state) {
        return state.method_26164(class_3481.field_15475);
    }
    
    /**
     * Either the leaves tag or an instance of class_2397 counts, so a block matching only one of
     * the two is still treated as leaves.
     */
    private static boolean isLeaves(class_2680 state) {
        return state.method_26164(class_3481.field_15503) || state.method_26204() instanceof class_2397;
    }
}

/*
 * Lets a sneaking player break a whole ore vein with one strike. The BEFORE break callback checks
 * that the main-hand tool suits the block and that the block's name looks like an ore, then
 * cancels the normal break. veinMine gathers face-connected blocks of the very same type up to a
 * limit read from the tool's name. breakBlock removes each one, giving drops and experience and
 * wearing the tool once per block. A static set of in-progress positions stops re-entry.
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
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * currentlyMining is static and shared by all players and worlds. It is filled before breaking and
 * emptied afterwards, and veinMine returns early when the struck position is already in it.
 */
public class VeinMiner {
    
    // Track which blocks are currently being mined to prevent infinite loops
    private static final Set<class_2338> currentlyMining = new HashSet<>();
    
    public static void register() {
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, entity) -> {
            if (shouldVeinMine(player, state)) {
                veinMine(world, player, pos, state);
                return false; // Cancel original block break
            }
            return true;
        });
    }
    
    /**
     * The tool test uses method_7951 on the struck state rather than a tool class, and the ore
     * test goes by the block's name, not a tag.
     */
    private static boolean shouldVeinMine(class_1657 player, class_2680 state) {
        // Must be sneaking
        if (!player.method_5715()) {
            return false;
        }
        
        // Held tool must be suitable for the block
        class_1799 mainHand = player.method_6047();
        if (!mainHand.method_7951(state)) {
            return false;
        }
        
        // Must be breaking an ore block
        return isOre(state.method_26204());
    }
    
    private static void veinMine(class_1937 world, class_1657 player, class_2338 startPos, class_2680 startState) {
        // Don't re-enter if already mining
        if (currentlyMining.contains(startPos)) {
            return;
        }
        
        // The struck block's type is the target. Only blocks identical to it, compared with ==,
        // join the vein, and each one is checked against it again before breaking.
        class_2248 targetBlock = startState.method_26204();
        class_1799 tool = player.method_6047();
        int maxBlocks = getVeinLimit(tool);
        
        // Find all connected blocks of the same type
        Set<class_2338> toBreak = findConnectedBlocks(world, startPos, targetBlock, maxBlocks);
        
        // Mark as currently mining to prevent re-entry
        currentlyMining.addAll(toBreak);
        
        // Message to player about how many blocks
        player.method_7353(class_2561.method_43470("§6⛏️ Vein Mining activated! Mining " + toBreak.size() + " blocks...")
                .method_27692(class_124.field_1065), true);
        
        // Play initial activation sound
        world.method_8396(null, startPos, class_3417.field_15026, 
                class_3419.field_15245, 1.0f, 0.8f);
        
        // Break all blocks
        int blocksBroken = 0;
        // States are read again from the world rather than reused from the search. Positions whose
        // block no longer matches, or that fail canHarvest or method_8505, are skipped.
        for (class_2338 pos : toBreak) {
            if (blocksBroken >= maxBlocks) break;
            
            class_2680 blockState = world.method_8320(pos);
            if (blockState.method_26204() == targetBlock && canHarvest(tool, blockState) && world.method_8505(player, pos)) {
                if (breakBlock(world, player, pos, blockState, tool)) {
                    // Particles follow only a counted break. The cast to class_3218 is reached
                    // only when method_8608 returns false.
                    blocksBroken++;
                    
                    // Add some particles
                    if (!world.method_8608()) {
                        ((class_3218) world).method_65096(class_2398.field_11205,
                                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                                3, 0.5, 0.5, 0.5, 0.5);
                    }
                }
            }
        }
        
        // Final completion sound
        if (blocksBroken > 1) {
            // Completion effects need more than one counted break, so a single-block vein gets
            // only the opening message and sound.
            world.method_8396(null, startPos, class_3417.field_14709, 
                    class_3419.field_15248, 0.5f, 1.2f);
            
            // Completion particles
            if (!world.method_8608()) {
                ((class_3218) world).method_65096(class_2398.field_29644,
                        startPos.method_10263() + 0.5, startPos.method_10264() + 0.5, startPos.method_10260() + 0.5,
                        15, 1.5, 1.5, 1.5, 0.5);
            }
        }
        
        // Remove from mining set
        currentlyMining.removeAll(toBreak);
    }
    
    /**
     * Breadth-first search from startPos over face neighbours, capped at maxBlocks. Neighbours are
     * queued without a type check; the type is tested when they are polled. For example, a
     * 20-block vein mined with a tool whose name contains "stone" stops at 16.
     */
    private static Set<class_2338> findConnectedBlocks(class_1937 world, class_2338 startPos, class_2248 target, int maxBlocks) {
        Set<class_2338> results = new HashSet<>();
        Queue<class_2338> queue = new LinkedList<>();
        
        queue.add(startPos);
        
        while (!queue.isEmpty() && results.size() < maxBlocks) {
            class_2338 current = queue.poll();
            
            if (results.contains(current)) {
                continue;
            }
            
            class_2680 state = world.method_8320(current);
            if (state.method_26204() != target) {
                continue;
            }
            
            results.add(current.method_10062());
            
            // Check all 6 neighboring blocks
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        // |x|+|y|+|z| == 1 holds for exactly 6 of the 27 offsets: one axis at ±1
                        // and the other two at 0. Ore touching only at an edge or corner is not
                        // joined.
                        if (Math.abs(x) + Math.abs(y) + Math.abs(z) == 1) { // Only direct neighbors
                            class_2338 neighbor = current.method_10069(x, y, z);
                            if (!results.contains(neighbor)) {
                                queue.add(neighbor);
                            }
                        }
                    }
                }
            }
        }
        
        return results;
    }
    
    /**
     * Unlike TreeFeller's version, this one also drops the block's experience and wears the tool
     * on every block. The method_68878 branch still skips drops, experience, sound and wear.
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
        state.method_26180((class_3218) world, pos, tool, true); // Drop the block's experience
        
        // Break the block
        world.method_8650(pos, false);
        
        // Play break sound
        world.method_8396(null, pos, state.method_26231().method_10595(), class_3419.field_15245, 
                0.8f, 1.0f);
        
        // Damage tool
        if (!tool.method_7960()) {
            // One point of damage is added per block. When damage reaches method_7936 one item is
            // removed from the stack; for example, a vein of 10 adds 10 points.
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
     * The first word found in the order below wins. Names containing "gold" or "diamond" both give
     * 64, and names with none of the words give 16.
     */
    private static int getVeinLimit(class_1799 tool) {
        // Scale by tool material for balance
        String toolName = tool.method_7909().toString().toLowerCase();
        
        if (toolName.contains("wood")) return 8;
        if (toolName.contains("stone")) return 16;
        if (toolName.contains("iron")) return 32;
        if (toolName.contains("gold")) return 64;
        if (toolName.contains("diamond")) return 64;
        if (toolName.contains("netherite")) return 128;
        
        return 16; // default
    }
    
    /**
     * "_ore" alone catches any name containing it, such as "iron_ore" or "deepslate_iron_ore". The
     * other terms add names without that substring, such as "ancient_debris" or
     * "amethyst_cluster".
     */
    private static boolean isOre(class_2248 block) {
        String name = block.method_63499().toLowerCase();
        return name.contains("_ore") || 
               name.contains("coal_ore") || 
               name.contains("ancient_debris") || 
               name.contains("quartz_ore") ||
               name.contains("nether_gold") ||
               name.contains("amethyst_cluster");
    }
}

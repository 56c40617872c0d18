package com.aldatra;

/**
 * Configuration class for the Vein Tools mod
 */
public class VeinToolsConfig {
    
    // Vein Miner settings
    public static boolean enableVeinMiner = true;
    /**
     * Names must match exactly and are case-sensitive. Unknown names give 16, and a null name
     * throws, as with any String switch.
     */
    public static int getVeinLimit(String toolMaterial) {
        return switch (toolMaterial) {
            case "wooden" -> 8;
            case "stone" -> 16;
            case "iron" -> 32;
            case "golden", "diamond" -> 64;
            case "netherite" -> 128;
            default -> 16;
        };
    }
    
    // Tree Feller settings
    public static boolean enableTreeFeller = true;
    
    // Interaction settings
    public static boolean requireSneaking = true;
    public static boolean useDurabilityForAllBlocks = true;
}

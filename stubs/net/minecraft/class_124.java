// Stand-in for Minecraft 1.21.9's class_124 (Formatting): the colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1077, field_1060, field_1065, field_1054, field_1075
}

// Stand-in for Minecraft 1.21.9's class_1313 (MovementType): what moves an entity; only SELF.
package net.minecraft;

public enum class_1313 {
    field_6308
}

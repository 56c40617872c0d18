// Stand-in for Minecraft 1.21.9's class_9699 (EnchantmentEffectContext).
package net.minecraft;

public class class_9699 {
}

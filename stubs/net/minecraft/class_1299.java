// Stand-in for Minecraft 1.21.9's class_1299 (EntityType): the stand-in's entities are told apart by class.
package net.minecraft;

public class class_1299<T extends class_1297> {
}

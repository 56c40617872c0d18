// Stand-in for Minecraft 1.21.9's class_6862 (TagKey): a tag is only its identity; the stand-in's blocks list their tags.
package net.minecraft;

public final class class_6862<T> {
}

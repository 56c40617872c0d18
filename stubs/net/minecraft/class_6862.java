// Stand-in for Minecraft 1.21.9's class_6862 (TagKey): a tag's identity; the stand-in's blocks list their tags.
package net.minecraft;

public final class class_6862<T> {
    final class_2960 id;

    class_6862(class_2960 id) {
        this.id = id;
    }
}

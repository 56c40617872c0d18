// Stand-in for Minecraft 1.21.9's class_3414 (SoundEvent): the stand-in plays no sound.
package net.minecraft;

public class class_3414 {
}

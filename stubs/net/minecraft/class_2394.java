// Stand-in for Minecraft 1.21.9's class_2394 (ParticleEffect): the stand-in shows no particle.
package net.minecraft;

public class class_2394 {
}

// Stand-in for Minecraft 1.21.9's class_3532 (MathHelper).
package net.minecraft;

/**
 * Sine and cosine are exact here, unlike Minecraft's, which read a precomputed table.
 */
public class class_3532 {
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}

// Stand-in for Minecraft 1.21.9's class_243 (Vec3d): an immutable vector of doubles.
package net.minecraft;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public static class_243 method_24954(class_2382 v) {
        return new class_243(v.x, v.y, v.z);
    }

    public class_243 method_1021(double factor) {
        return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1029() {
        double length = Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
        return length < 1.0E-5 ? new class_243(0, 0, 0) : method_1021(1 / length);
    }

    /**
     * Rounds to three decimals with spaces, unlike the game's full-precision form in parentheses.
     */
    @Override
    public String toString() {
        return String.format("%.3f %.3f %.3f", field_1352, field_1351, field_1350);
    }
}

// Stand-in for Minecraft 1.21.9's class_1297 (Entity): position, size, velocity, rotation, passengers, movement flags and a move that blocks stop.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1297 {
    public double field_6017;
    public boolean field_6007;
    public boolean field_6037;
    final class_1937 world;
    final List<class_1297> passengers = new ArrayList<>();
    double x;
    double y;
    double z;
    float yaw;
    float pitch;
    /**
     * Every entity starts with the player's 0.6 by 1.8 box, where the game takes the size from the
     * entity's type.
     */
    double width = 0.6;
    double height = 1.8;
    boolean sneaking;
    boolean sprinting;
    private class_243 velocity = new class_243(0, 0, 0);

    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
    }

    public class_1937 method_73183() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_30634(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Moves one axis at a time (y, x, z), each stopped where the box meets a block (every block but air is a full cube); a stopped axis loses its velocity. */
    public void method_5784(class_1313 type, class_243 movement) {
        double[] pos = {x, y, z};
        double[] move = {movement.field_1352, movement.field_1351, movement.field_1350};
        double[] speed = {velocity.field_1352, velocity.field_1351, velocity.field_1350};
        // The order here is always y, then x, then z, whereas the game moves the larger of x and z
        // before the smaller and steps up onto low blocks, which this move never does.
        for (int axis : new int[] {1, 0, 2}) {
            double allowed = clip(pos, axis, move[axis]);
            if (allowed != move[axis]) {
                speed[axis] = 0;
            }
            pos[axis] += allowed;
        }
        method_30634(pos[0], pos[1], pos[2]);
        velocity = new class_243(speed[0], speed[1], speed[2]);
    }

    /** How much of the distance along the axis the box at pos goes before it meets a block that it does not already overlap. */
    private double clip(double[] pos, int axis, double distance) {
        double[] min = {pos[0] - width / 2, pos[1], pos[2] - width / 2};
        double[] max = {pos[0] + width / 2, pos[1] + height, pos[2] + width / 2};
        int[] from = new int[3];
        int[] to = new int[3];
        for (int a = 0; a < 3; a++) {
            double move = a == axis ? distance : 0;
            from[a] = (int) Math.floor(Math.min(min[a], min[a] + move));
            to[a] = (int) Math.ceil(Math.max(max[a], max[a] + move)) - 1;
        }
        int side1 = (axis + 1) % 3;
        int side2 = (axis + 2) % 3;
        int[] b = new int[3];
        for (b[0] = from[0]; b[0] <= to[0]; b[0]++) {
            for (b[1] = from[1]; b[1] <= to[1]; b[1]++) {
                for (b[2] = from[2]; b[2] <= to[2]; b[2]++) {
                    if (world.method_8320(new class_2338(b[0], b[1], b[2])).method_26204() == class_2246.field_10124
                            || b[side1] >= max[side1] || b[side1] + 1 <= min[side1] || b[side2] >= max[side2] || b[side2] + 1 <= min[side2]) {
                        continue;
                    }
                    if (distance > 0 && b[axis] >= max[axis]) {
                        distance = Math.min(distance, b[axis] - max[axis]);
                    } else if (distance < 0 && b[axis] + 1 <= min[axis]) {
                        distance = Math.max(distance, b[axis] + 1 - min[axis]);
                    }
                }
            }
        }
        return distance;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    public class_1297 method_31483() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }
}

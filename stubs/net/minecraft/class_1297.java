// Stand-in for Minecraft 1.21.9's class_1297 (Entity): position, velocity, rotation, passengers and movement flags.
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

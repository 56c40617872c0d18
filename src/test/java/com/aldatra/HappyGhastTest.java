/*
 * Checks how a ridden ghast moves under steer inputs: forward and sideways speed, sprinting,
 * turning and climbing. It also checks stopping against a block, slowing without input, and
 * keeping its motion once unridden.
 */
package com.aldatra;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class HappyGhastTest {

    @Test
    void theRiderSteersTheGhastByEachInput() throws Exception {
        // Forward input 1 gives 0.650 along z, and sprint raises it to 1.170, 1.8 times as much,
        // so z goes from 0.650 to 1.820.
        String out = Script.play("ghast 0 100 0", "ride on", "steer 1 0 0 0", "steer 0 1 0 0", "steer 1 0 0 0 sprint",
                "steer 1 0 90 -30", "steer 0 0 0 0 jump", "steer 1 0 0 0 jump");

        assertTrue(out.contains("> steer 1 0 0 0\n  ghast at 0.000 100.000 0.650 velocity 0.000 -0.000 0.650 yaw 0.0 pitch 0.0"), out);
        assertTrue(out.contains("> steer 0 1 0 0\n  ghast at 0.650 100.000 0.650 velocity 0.650 -0.000 -0.000"), out);
        assertTrue(out.contains("> steer 1 0 0 0 sprint\n  ghast at 0.650 100.000 1.820 velocity 0.000 -0.000 1.170"), out);
        assertTrue(out.contains("> steer 1 0 90 -30\n  ghast at 0.087 100.325 1.820 velocity -0.563 0.325 -0.000 yaw 90.0 pitch -6.3"), out);
        assertTrue(out.contains("> steer 0 0 0 0 jump\n  ghast at -0.363 100.634 1.820 velocity -0.450 0.359 0.000 yaw 0.0 pitch -4.4"), out);
        assertTrue(out.contains("> steer 1 0 0 0 jump\n  ghast at -0.363 100.684 2.470 velocity 0.000 0.050 0.650 yaw 0.0 pitch -3.1"), out);
    }

    @Test
    void blocksStopTheGhastWithOrWithoutInput() throws Exception {
        // The stone at 0 101 3 halts the ghast at z 1.000, and from there both no input and
        // forward input leave it still.
        String out = Script.play("ghast 0 100 0", "place minecraft:stone 0 101 3", "ride on", "steer 1 0 0 0", "steer 0 0 0 0", "steer 1 0 0 0");

        assertTrue(out.contains("> steer 0 0 0 0\n  ghast at 0.000 100.000 1.000 velocity 0.000 -0.000 0.000"), out);
        assertTrue(out.contains("> steer 1 0 0 0\n  ghast at 0.000 100.000 1.000 velocity 0.000 -0.000 0.000"), out);
    }

    @Test
    void withoutInputTheGhastSlowsDownUntilItStops() throws Exception {
        List<String> script = new ArrayList<>(List.of("ghast 0 100 0", "ride on", "steer 1 0 0 0"));
        // Over twenty idle steps the speed drops by a fifth each step, 0.650 to 0.520 to 0.416,
        // and ends at zero.
        script.addAll(Collections.nCopies(20, "steer 0 0 0 0"));
        String out = Script.play(script);

        assertTrue(out.contains("velocity 0.000 -0.000 0.520"), out);
        assertTrue(out.contains("velocity 0.000 -0.000 0.416"), out);
        assertTrue(out.endsWith("velocity 0.000 -0.000 0.000 yaw 0.0 pitch 0.0\n"), out);
    }

    @Test
    void unriddenTheGhastKeepsItsOwnTravel() throws Exception {
        String out = Script.play("ghast 0 100 0", "ride on", "steer 1 0 0 0", "ride off", "steer 1 0 0 0");

        // After ride off the ghast moves on by its last 0.650 to z 1.300, and its speed falls to
        // 0.592.
        assertTrue(out.contains("> steer 1 0 0 0\n  ghast at 0.000 100.000 1.300 velocity 0.000 0.000 0.592"), out);
    }
}

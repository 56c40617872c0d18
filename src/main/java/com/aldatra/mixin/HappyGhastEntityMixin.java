package com.aldatra.mixin;

import net.minecraft.class_11187;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Takes over travel for this entity type only while a player is in control; otherwise the original
 * method runs unchanged.
 */
@Mixin(class_11187.class)
public abstract class HappyGhastEntityMixin extends class_1297 {

    /**
     * Exists only to satisfy the superclass; Mixin never calls a mixin constructor.
     */
    public HappyGhastEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Injected at the head and cancelled when handled, so the original movement code does not also
     * run on that call.
     */
    @Inject(method = "travel", at = @At("HEAD"), cancellable = true)
    private void onTravel(class_243 movementInput, CallbackInfo ci) {
        class_11187 ghast = (class_11187) (Object) this;

        if (ghast.method_5782() && ghast.method_31483() instanceof class_1657 player) {
            handlePlayerControlledFlight(ghast, player, ci);
        }
    }

    @Unique
    private void handlePlayerControlledFlight(class_11187 ghast, class_1657 player, CallbackInfo ci) {
        float forwardInput = player.field_6250;
        float sidewaysInput = player.field_6212;
        // Dead zone: inputs with magnitude 0.1 or less count as no input.
        boolean hasMovementInput = Math.abs(forwardInput) > 0.1f || Math.abs(sidewaysInput) > 0.1f;

        // Balanced flight parameters
        final double BASE_SPEED = 0.65;           // Base speed
        final double SPRINT_MULTIPLIER = 1.8;     // Sprint gives 80% boost
        final float PITCH_SMOOTHING = 0.7f;       // Smooth pitch changes

        // Calculate current speed based on modifiers
        double currentSpeed = BASE_SPEED;
        // Sprinting boosts speed only while there is movement input.
        if (player.method_5624() && hasMovementInput) {
            currentSpeed *= SPRINT_MULTIPLIER;
        }

        // Apply speed scaling based on input intensity (analog feel)
        double speedMultiplier = currentSpeed * Math.max(Math.abs(forwardInput), Math.abs(sidewaysInput));

        // Update ghast rotation to match player (smooth turning)
        updateGhastRotation(ghast, player, PITCH_SMOOTHING);

        if (hasMovementInput) {
            // Calculate movement direction based on player's look direction
            class_243 movementDirection = calculateMovementDirection(player, forwardInput, sidewaysInput);
            class_243 newVelocity = movementDirection.method_1021(speedMultiplier);

            // Apply velocity, with jump, and move
            ghast.method_18799(newVelocity);
            // In the idle branch below the move happens before the boost, so the boost only takes
            // effect on the next call, after the 0.95 decay.
            handleVerticalMovement(ghast, player);
            // Velocity is set first and the jump boost is added on top, so this move uses both.
            ghast.method_5784(class_1313.field_6308, ghast.method_18798());
        } else {
            // Apply floating physics when no input
            applyFloatingPhysics(ghast);

            // Handle vertical movement (jump = up)
            handleVerticalMovement(ghast, player);
        }

        // Prevent fall damage
        ghast.field_6017 = 0;
        ghast.field_6007 = true;
        ghast.field_6037 = true;

        ci.cancel();
    }

    @Unique
    private void updateGhastRotation(class_11187 ghast, class_1657 player, float pitchSmoothing) {
        // Yaw (horizontal rotation) - instant following
        ghast.method_36456(player.method_36454());
        ghast.field_6283 = ghast.method_36454();
        ghast.field_6241 = ghast.method_36454();

        // Pitch (vertical rotation) - smoothed to feel less jittery
        float targetPitch = player.method_36455() * pitchSmoothing;
        // Moves 30% of the way toward 70% of the rider's pitch. Example: rider 40, ghast 0 gives a
        // target of 28 and a new pitch of 8.4.
        ghast.method_36457(class_3532.method_16439(0.3f, ghast.method_36455(), targetPitch));
    }

    @Unique
    private class_243 calculateMovementDirection(class_1657 player, float forward, float sideways) {
        // Get rotation values as radians
        float yawRadians = player.method_36454() * 0.017453292f; // DEG_TO_RAD
        float pitchRadians = player.method_36455() * 0.017453292f;

        // Calculate forward/backward direction (includes up/down based on pitch)
        double forwardX = -class_3532.method_15374(yawRadians) * class_3532.method_15362(pitchRadians);
        double forwardY = -class_3532.method_15374(pitchRadians);  // Up/down component
        double forwardZ = class_3532.method_15362(yawRadians) * class_3532.method_15362(pitchRadians);

        // Calculate left/right strafe direction (horizontal only)
        double rightX = -class_3532.method_15374(yawRadians - 1.5707964f); // PI/2
        double rightZ = class_3532.method_15362(yawRadians - 1.5707964f);

        // Combine forward and sideways movement
        double motionX = (forwardX * forward) + (rightX * sideways);
        // Uses |forward|, so backing up while looking up still climbs; sideways input alone adds
        // no vertical motion.
        double motionY = forwardY * Math.abs(forward); // Only forward/back affects vertical
        double motionZ = (forwardZ * forward) + (rightZ * sideways);

        // Normalised, so the final speed is set only by speedMultiplier and not by how the inputs
        // are mixed.
        return new class_243(motionX, motionY, motionZ).method_1029();
    }

    @Unique
    private void handleVerticalMovement(class_11187 ghast, class_1657 player) {
        // Added per call on top of the current velocity, with no cap.
        final double VERTICAL_SPEED = 0.05;

        if (player.method_70673()) {
            ghast.method_18799(ghast.method_18798().method_1031(0, VERTICAL_SPEED, 0));
        }
    }

    @Unique
    private void applyFloatingPhysics(class_11187 ghast) {
        // Gentle deceleration when no input
        class_243 currentVelocity = ghast.method_18798();

        // Apply smooth deceleration
        double deceleration = 0.8;
        // Example: a horizontal speed of 0.1 falls to 0.08 and then 0.064; vertical speed decays
        // by 0.95 and is never snapped to zero.
        class_243 newVelocity = new class_243(
                currentVelocity.field_1352 * deceleration,
                currentVelocity.field_1351 * 0.95, // Slower vertical deceleration
                currentVelocity.field_1350 * deceleration
        );

        // Stop completely if very slow
        if (Math.abs(newVelocity.field_1352) < 0.01) newVelocity = new class_243(0, newVelocity.field_1351, newVelocity.field_1350);
        // Each horizontal axis below 0.01 is set to zero on its own.
        if (Math.abs(newVelocity.field_1350) < 0.01) newVelocity = new class_243(newVelocity.field_1352, newVelocity.field_1351, 0);

        ghast.method_18799(newVelocity);
        ghast.method_5784(class_1313.field_6308, ghast.method_18798());
    }
}

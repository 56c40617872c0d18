// Stand-in for Minecraft 1.21.9's class_636 (ClientPlayerInteractionManager): a button click goes straight to the server's handler, as its packet would.
package net.minecraft;

public class class_636 {
    private final class_1657 serverPlayer;

    class_636(class_1657 serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    public void method_2900(int syncId, int buttonId) {
        class_1703 handler = serverPlayer.field_7512;
        // No spectator check here, unlike the server's handler.
        if (handler != null && handler.field_7763 == syncId && handler.method_7597(serverPlayer) && handler.method_7604(serverPlayer, buttonId)) {
            handler.method_7623();
        }
    }
}

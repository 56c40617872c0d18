// Stand-in for Minecraft 1.21.9's class_9139 (PacketCodec): the stand-in keeps client and server in one process, so nothing is encoded.
package net.minecraft;

public interface class_9139<B, V> {
}

// Stand-in for Fabric API's FabricDataGenerator: the stand-in generates no data.
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}

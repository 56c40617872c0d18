// Stand-in for Fabric API's ExtendedScreenHandlerType: makes the client's handler from the opening data.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_3917;
import net.minecraft.class_9139;

public class ExtendedScreenHandlerType<T extends class_1703, D> extends class_3917<T> {
    private final ExtendedFactory<T, D> factory;

    public ExtendedScreenHandlerType(ExtendedFactory<T, D> factory, class_9139<?, D> packetCodec) {
        // The codec is ignored; Fabric's type keeps it to send the data.
        this.factory = factory;
    }

    public T create(int syncId, class_1661 inventory, D data) {
        return factory.create(syncId, inventory, data);
    }

    @FunctionalInterface
    public interface ExtendedFactory<T extends class_1703, D> {
        T create(int syncId, class_1661 inventory, D data);
    }
}

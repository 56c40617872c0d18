/*
 * Lets a block entity act as an inventory by supplying only getItems(): size, reads and writes by
 * slot go straight to that list.
 */
package com.aldatra.blocks.entity;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

/**
 * An inventory over a block entity's list of stacks
 */
public interface ImplementedInventory extends class_1263 {

    class_2371<class_1799> getItems();

    @Override
    default int method_5439() {
        return getItems().size();
    }

    @Override
    default class_1799 method_5438(int slot) {
        return getItems().get(slot);
    }

    @Override
    default void method_5447(int slot, class_1799 stack) {
        getItems().set(slot, stack);
    }

    @Override
    default boolean method_5443(class_1657 player) {
        // Any player passes this check, whatever their distance.
        return true;
    }
}

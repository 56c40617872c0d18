// Stand-in for DataFixerUpper's MapCodec: the stand-in encodes nothing, so a unit codec is only its type.
package com.mojang.serialization;

public abstract class MapCodec<A> {
    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() { };
    }
}

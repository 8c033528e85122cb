// Stand-in for com.mojang.serialization.Codec (Mojang): plain compile-and-run replacement, not the real class.
package com.mojang.serialization;

import java.util.function.*;

public interface Codec<A> {
   PrimitiveCodec<String> STRING = null;
    static Codec<Integer> intRange(int a0, int a1) { return null; }
    default <S> Codec<S> xmap(Function<? super A,? extends S> a0, Function<? super S,? extends A> a1) { return null; }
}

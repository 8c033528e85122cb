// Stand-in for com.mojang.serialization.Codec (Mojang): plain compile-and-run replacement, not the real class.
package com.mojang.serialization;

import java.util.function.*;

/** A codec; nothing in the stand-in encodes or decodes, so it carries no logic. */
public interface Codec<A> {
    PrimitiveCodec<String> STRING = new PrimitiveCodec<>() {};

    /**
     * Ignores the bounds, which the real codec checks.
     */
    static Codec<Integer> intRange(int min, int max) { return new Codec<>() {}; }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return new Codec<>() {}; }
}

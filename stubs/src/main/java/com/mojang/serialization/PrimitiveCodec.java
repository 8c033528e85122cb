// Stand-in for com.mojang.serialization.PrimitiveCodec (Mojang): plain compile-and-run replacement, not the real class.
package com.mojang.serialization;



public interface PrimitiveCodec<A> extends Codec<A> {

}

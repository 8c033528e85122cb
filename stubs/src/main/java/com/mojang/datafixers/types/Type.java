// Stand-in for com.mojang.datafixers.types.Type (Mojang): plain compile-and-run replacement, not the real class.
package com.mojang.datafixers.types;



public class Type<A> {
    protected Type() {}
}

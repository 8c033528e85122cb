// Stand-in for com.mojang.brigadier.Message (Mojang): plain compile-and-run replacement, not the real class.
package com.mojang.brigadier;

public interface Message {
    String getString();
}

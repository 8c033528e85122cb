// Stand-in for com.mojang.authlib.GameProfile (Mojang): plain compile-and-run replacement, not the real class.
package com.mojang.authlib;

import java.util.*;

public class GameProfile {
    protected GameProfile() {}
    public GameProfile(UUID a0, String a1) {}
    public UUID getId() { return null; }
    public String getName() { return null; }
}

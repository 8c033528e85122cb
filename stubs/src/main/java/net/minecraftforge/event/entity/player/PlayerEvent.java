// Stand-in for net.minecraftforge.event.entity.player.PlayerEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    protected PlayerEvent() {}
    public Player getEntity() { return null; }
    public static class PlayerLoggedInEvent extends PlayerEvent {
        protected PlayerLoggedInEvent() {}
    }
}

// Stand-in for net.minecraftforge.event.entity.player.PlayerInteractEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.level.Level;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;

public class PlayerInteractEvent extends PlayerEvent {
    protected PlayerInteractEvent() {}
    public InteractionHand getHand() { return null; }
    public Level getLevel() { return null; }
    public void setCancellationResult(InteractionResult a0) {}
    public static class RightClickBlock extends PlayerInteractEvent {
        protected RightClickBlock() {}
        public BlockHitResult getHitVec() { return null; }
    }
}

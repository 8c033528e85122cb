// Stand-in for net.minecraftforge.client.event.RegisterColorHandlersEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.block.BlockColors;
import net.minecraftforge.fml.event.IModBusEvent;

public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
    protected RegisterColorHandlersEvent() {}

    /**
     * Forge's Block event also exposes getBlockColors(); this stub offers only register.
     */
    public static class Block extends RegisterColorHandlersEvent {
        private final BlockColors blockColors;

        public Block(BlockColors blockColors) {
            this.blockColors = blockColors;
        }

        public void register(BlockColor a0, net.minecraft.world.level.block.Block... a1) { blockColors.register(a0, a1); }
    }
}

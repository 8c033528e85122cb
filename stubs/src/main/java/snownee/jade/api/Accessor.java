// Stand-in for snownee.jade.api.Accessor (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;

public interface Accessor<T extends HitResult> {
    Player getPlayer();
    CompoundTag getServerData();
}

package pellaren.openmodularturrets.entity.projectile;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import pellaren.omlib.compat.VersionCompat;

/**
 * Builds the fake player used as the killer for turret kills, holding a sword enchanted with the
 * given looting level.
 */
public final class TurretKiller {
    /**
     * A fixed UUID gives every turret kill the same killer identity across calls and restarts.
     */
    private static final GameProfile PROFILE = new GameProfile(
            UUID.fromString("5e7f1c0a-4c3b-4d8e-9f2a-6f6d4d0e7a11"), "[OpenModularTurrets]");

    private TurretKiller() {
    }

    /**
     * A fake player holding a sword enchanted at {@code lootingLevel} (no enchantment when 0 or less).
     */
    public static Player withLooting(ServerLevel level, int lootingLevel) {
        ServerPlayer player = VersionCompat.fakePlayer(level, PROFILE);
        ItemStack sword = new ItemStack(Items.f_42383_);
        // Zero or negative levels leave the sword unenchanted rather than passing them to the
        // enchanting call.
        if (lootingLevel > 0) {
            VersionCompat.enchantLooting(sword, level, lootingLevel);
        }
        // The sword goes in the main hand, since that is the hand the looting level is read from.
        player.m_21008_(InteractionHand.MAIN_HAND, sword);
        return player;
    }
}

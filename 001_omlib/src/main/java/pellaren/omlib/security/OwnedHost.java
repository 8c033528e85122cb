/*
 * Contract for an ownable block: its position, its ownership settings, and reading, claiming,
 * setting or clearing its owner.
 */
package pellaren.omlib.security;

import net.minecraft.core.BlockPos;

import pellaren.omlib.core.security.PlayerIdentity;

import org.jetbrains.annotations.Nullable;

public interface OwnedHost {
    BlockPos m_58899_();

    OwnershipSettings ownershipSettings();

    @Nullable
    PlayerIdentity getOwner();

    boolean claim(PlayerIdentity owner);

    void setOwner(PlayerIdentity owner);

    void clearOwner();
}

/*
 * A damage source that carries, besides the direct and causing entities, the position of the
 * turret base that fired and the looting level of that shot. Construction goes only through the
 * static factory, which turns a damage-type key into a registry holder. allowsLoot exposes the
 * looting level as a yes/no answer, which TurretLoot uses for non-player victims.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import pellaren.openmodularturrets.core.base.TurretBaseLogic;

import org.jetbrains.annotations.Nullable;

/**
 * A {@link DamageSource} that remembers the firing base's position and the looting level.
 */
public class TurretDamageSource extends DamageSource {
    @Nullable
    private final BlockPos basePos;
    private final int lootingLevel;

    private TurretDamageSource(Holder<DamageType> type, @Nullable Entity direct, @Nullable Entity causing,
                               @Nullable BlockPos basePos, int lootingLevel) {
        super(type, direct, causing);
        this.basePos = basePos;
        this.lootingLevel = lootingLevel;
    }

    public static TurretDamageSource of(Level level, ResourceKey<DamageType> type,
                                        @Nullable Entity direct, @Nullable Entity causing,
                                        @Nullable BlockPos basePos, int lootingLevel) {
        // The private constructor needs a holder rather than a key, so the factory looks the key
        // up in the level's damage-type registry before building the source.
        Holder<DamageType> holder = level.m_9598_()
                .m_255025_(Registries.f_268580_)
                .m_255043_(type);
        return new TurretDamageSource(holder, direct, causing, basePos, lootingLevel);
    }

    @Nullable
    public BlockPos getBasePos() {
        return basePos;
    }

    public boolean allowsLoot() {
        // Any level other than the NO_LOOT sentinel allows loot, including zero, which still drops
        // items but with no looting bonus.
        return this.lootingLevel != TurretBaseLogic.NO_LOOT;
    }
}

/*
 * Wraps a LivingEntity as a TargetEntity for the turret core. Position and eye point are converted
 * into the base's local frame through the Pose once, at construction, whereas health, armour,
 * liveness, effects and player flags are read from the entity on every call. Player info,
 * ownership and category are derived from the entity's class and its owner UUID.
 */
package pellaren.openmodularturrets.blockentity.base;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.compat.VersionCompat;
import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.PlayerInfo;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.openmodularturrets.core.target.EntityCategory;
import pellaren.openmodularturrets.core.target.TargetEntity;
import pellaren.openmodularturrets.core.world.Pose;
import pellaren.openmodularturrets.core.world.Vector3;

/**
 * A {@link TargetEntity} backed by a live {@link LivingEntity}: category, owner, slowness and
 * creative/spectator flags read straight off the entity, with position and eyes expressed in the
 * host's local frame via the given {@link Pose}.
 */
public class LivingTargetEntity extends TargetEntity {

    private final LivingEntity entity;
    private final Vector3 position;
    private final Vector3 eyes;

    /**
     * Position and eyes are fixed here, so an instance keeps the coordinates from the moment it
     * was built; a new instance is needed to follow later movement.
     */
    public LivingTargetEntity(LivingEntity entity, Pose pose) {
        this.entity = entity;
        this.position = pose.toLocal(toVector(entity.m_20182_()));
        this.eyes = pose.toLocal(toVector(entity.m_146892_()));
    }

    private static Vector3 toVector(Vec3 vec) {
        return new Vector3(vec.f_82479_, vec.f_82480_, vec.f_82481_);
    }

    public LivingEntity getEntity() {
        return entity;
    }

    @Override
    public int getId() {
        return entity.m_19879_();
    }

    @Override
    public String getTypeId() {
        // The id is the string form of the registry key that BuiltInRegistries.f_256780_ gives for
        // the entity's type.
        return BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_()).toString();
    }

    @Override
    public double getX() {
        return position.x();
    }

    @Override
    public double getY() {
        return position.y();
    }

    @Override
    public double getZ() {
        return position.z();
    }

    @Override
    public double getEyeX() {
        return eyes.x();
    }

    @Override
    public double getEyeY() {
        return eyes.y();
    }

    @Override
    public double getEyeZ() {
        return eyes.z();
    }

    @Override
    public float getHealth() {
        return entity.m_21223_();
    }

    @Override
    public float getMaxHealth() {
        return entity.m_21233_();
    }

    @Override
    public int getArmor() {
        return entity.m_21230_();
    }

    @Override
    public boolean isAlive() {
        return entity.m_6084_();
    }

    @Override
    public Optional<PlayerInfo> getPlayer() {
        // Only Player instances yield a PlayerInfo; every other entity gives an empty result.
        return entity instanceof Player player ? Optional.of(PlayerAdapter.info(player)) : Optional.empty();
    }

    @Override
    public boolean isCreativeOrSpectator() {
        // Non-player entities always return false here.
        return entity instanceof Player player && (player.m_7500_() || player.m_5833_());
    }

    @Override
    public boolean isTamedHorse() {
        return entity instanceof AbstractHorse horse && horse.m_30614_();
    }

    @Override
    public boolean hasSlowness() {
        return entity.m_21023_(MobEffects.f_19597_);
    }

    @Override
    public EntityCategory getCategory() {
        // The MONSTER category is tested first, so an entity whose type category is MONSTER is
        // reported as MONSTER even if it is also an Animal; anything matching neither test falls
        // to OTHER.
        if (entity.m_6095_().m_20674_() == MobCategory.MONSTER) return EntityCategory.MONSTER;
        if (entity instanceof Animal || entity instanceof AmbientCreature) return EntityCategory.PASSIVE;
        return EntityCategory.OTHER;
    }

    @Override
    public Optional<PlayerIdentity> getOwner() {
        // Entities that are not OwnableEntity have no owner, and a null owner UUID also gives an
        // empty result. Without a server, or with no cached name for the UUID, the identity still
        // carries the UUID but with an empty name.
        if (entity instanceof OwnableEntity ownable) {
            UUID owner = VersionCompat.ownerUuid(ownable);
            if (owner == null) return Optional.empty();
            MinecraftServer server = entity.m_9236_().m_7654_();
            String name = server == null ? "" : VersionCompat.cachedName(server, owner).orElse("");
            return Optional.of(new PlayerIdentity(owner, name));
        }
        return Optional.empty();
    }
}

package pellaren.openmodularturrets.blockentity.base;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.compat.VersionCompat;
import pellaren.omlib.core.world.BlockPosition;
import pellaren.openmodularturrets.compat.SubLevelCompat;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.item.ItemSlot;
import pellaren.openmodularturrets.core.target.TargetEntity;
import pellaren.openmodularturrets.core.world.BaseWorld;
import pellaren.openmodularturrets.core.world.Box;
import pellaren.openmodularturrets.core.world.Pose;
import pellaren.openmodularturrets.core.world.Vector3;
import pellaren.openmodularturrets.inventory.TurretBaseInventory;
import pellaren.openmodularturrets.registry.ModSounds;

/**
 * {@link BaseWorld} for a turret base block entity: inventory slot access, the base's position,
 * solar checks, entity queries, line of sight and player warnings, with entity positions
 * expressed through the {@link SubLevelCompat} pose at the base.
 */
public class BlockEntityBaseWorld implements BaseWorld {

    /**
     * Read on every call rather than held, so a missing level makes each query return empty, false
     * or nothing instead of failing.
     */
    private final Supplier<Level> level;
    private final BlockPos pos;
    private final TurretBaseInventory inventory;

    public BlockEntityBaseWorld(Supplier<Level> level, BlockPos pos, TurretBaseInventory inventory) {
        this.level = level;
        this.pos = pos;
        this.inventory = inventory;
    }

    @Override
    public BlockPosition getPosition() {
        return new BlockPosition(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    /**
     * Slots 0-8 are ammo, 9-10 addons and 11-12 upgrades; these three getters must stay in step
     * with the inventory layout. Each call builds fresh slot views.
     */
    @Override
    public List<ItemSlot> getAmmoSlots() {
        List<ItemSlot> slots = new ArrayList<>();
        for (int i = 0; i < TurretBaseInventory.AMMO_COUNT; i++) {
            slots.add(new ContainerItemSlot(inventory, i));
        }
        return slots;
    }

    @Override
    public List<ItemSlot> getAddonSlots() {
        return List.of(new ContainerItemSlot(inventory, TurretBaseInventory.ADDON_START),
                new ContainerItemSlot(inventory, TurretBaseInventory.ADDON_START + 1));
    }

    @Override
    public List<ItemSlot> getUpgradeSlots() {
        return List.of(new ContainerItemSlot(inventory, TurretBaseInventory.UPGRADE_START),
                new ContainerItemSlot(inventory, TurretBaseInventory.UPGRADE_START + 1));
    }

    @Override
    public boolean canGenerateSolarPower() {
        // A null level gives no solar power; otherwise all three world checks must pass, the last
        // taken two blocks above the base.
        Level current = level.get();
        return current != null
                && VersionCompat.isDay(current)
                && !current.m_46471_()
                && current.m_45527_(pos.m_6630_(2));
    }

    @Override
    public List<TargetEntity> getLivingEntities(Box box) {
        Level current = level.get();
        if (current == null) return List.of();
        // The pose is looked up once per query and shared by every target built from it.
        Pose pose = SubLevelCompat.poseAt(current, pos);
        // The box goes to the world query unchanged, so it only narrows the search; when a pose
        // applies, the local check below decides membership.
        AABB aabb = new AABB(box.minX(), box.minY(), box.minZ(),
                box.maxX(), box.maxY(), box.maxZ());
        List<TargetEntity> result = new ArrayList<>();
        for (LivingEntity entity : current.m_6443_(LivingEntity.class, aabb,
                entity -> !entity.m_5833_())) {
            LivingTargetEntity target = new LivingTargetEntity(entity, pose);
            // With a non-identity pose, keep only entities whose local position lies inside the box.
            if (pose.isIdentity() || box.contains(target.getX(), target.getY(), target.getZ())) {
                result.add(target);
            }
        }
        return result;
    }

    @Override
    public Optional<TargetEntity> getEntity(int id) {
        Level current = level.get();
        if (current == null) return Optional.empty();
        // An id that resolves to nothing, to a non-living entity or to one excluded by the same
        // m_5833_ test as getLivingEntities gives empty.
        Entity entity = current.m_6815_(id);
        if (entity instanceof LivingEntity living && !living.m_5833_()) {
            return Optional.of(new LivingTargetEntity(living, SubLevelCompat.poseAt(current, pos)));
        }
        return Optional.empty();
    }

    @Override
    public boolean hasLineOfSight(double fromX, double fromY, double fromZ, TargetEntity target) {
        Level current = level.get();
        // Only targets built by this class carry the live entity the clip needs; any other
        // TargetEntity counts as not visible.
        if (current == null || !(target instanceof LivingTargetEntity living)) return false;
        // The from point is in the local frame and the target's eye point is in world coordinates;
        // isClear reconciles the two.
        return isClear(current, SubLevelCompat.poseAt(current, pos),
                new Vec3(fromX, fromY, fromZ), living.getEntity().m_146892_(), living.getEntity());
    }

    /**
     * True when nothing blocks the ray from the local point {@code plotFrom} to the world point
     * {@code worldTo}. The target is brought into the local frame via {@link Pose}, the ray start is
     * moved out of the origin block there, and the clip itself runs in world coordinates.
     */
    public static boolean isClear(Level level, Pose pose, Vec3 plotFrom, Vec3 worldTo, Entity context) {
        Vector3 from = new Vector3(plotFrom.f_82479_, plotFrom.f_82480_, plotFrom.f_82481_);
        Vector3 delta = pose.toLocal(new Vector3(worldTo.f_82479_, worldTo.f_82480_, worldTo.f_82481_)).subtract(from);
        // Example: delta (3, 1, 0) gives largestAxis 3, so the start moves by delta * 0.5 / 3 =
        // (0.5, 0.167, 0) to the origin block's face, then 0.001 further along the unit ray.
        double largestAxis = Math.max(Math.max(Math.abs(delta.x()), Math.abs(delta.y())), Math.abs(delta.z()));
        // Target within half a block along every axis: nothing to clip.
        if (largestAxis <= 0.5) return true;
        // Start just past the origin block along the ray so the clip doesn't begin inside it.
        Vector3 start = pose.toWorld(from
                .add(delta.scale(0.5 / largestAxis))
                .add(delta.scale(0.001 / delta.length())));
        // Only block colliders stop the ray and fluids are ignored; the target entity itself
        // cannot block its own sight line.
        BlockHitResult hit = level.m_45547_(new ClipContext(
                new Vec3(start.x(), start.y(), start.z()), worldTo,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, context));
        // Any block hit between the shifted start and the eye point means blocked.
        return hit.m_6662_() == HitResult.Type.MISS;
    }

    @Override
    public void warnPlayer(TargetEntity player) {
        // Non-living targets and players that are not ServerPlayer instances are skipped silently.
        if (!(player instanceof LivingTargetEntity living)
                || !(living.getEntity() instanceof ServerPlayer serverPlayer)) {
            return;
        }
        // Sound and message are separate config switches read on each warning; both, either or
        // neither may fire.
        if (OMTConfig.get().turrets.turretAlarmSound) {
            VersionCompat.playNotifySound(serverPlayer, ModSounds.WARNING, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        if (OMTConfig.get().turrets.turretWarnMessage) {
            serverPlayer.m_213846_(Component.m_237115_("message.openmodularturrets.turret_warning")
                    .m_130940_(ChatFormatting.RED));
        }
    }
}

// Stand-in for net.minecraft.world.entity.Entity (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Anything that moves in a level: position, motion, rotation, box, fire and removal. The stand-in moves
 * entities without collisions.
 */
public abstract class Entity implements Nameable {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    /** random */
    protected final RandomSource f_19796_ = RandomSource.create();
    /** tickCount */
    public int f_19797_;
    /** invulnerableTime */
    public int f_19802_;
    /** hasImpulse */
    public boolean f_19812_;
    /** yRotO */
    public float f_19859_;
    /** xRotO */
    public float f_19860_;
    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private AABB bb;
    private Entity.RemovalReason removalReason;
    private int remainingFireTicks = -1;
    private boolean noGravity;
    private boolean shiftKeyDown;
    private Collection<ItemEntity> captureDrops;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_6034_(0, 0, 0);
        m_8097_();
    }

    /** defineSynchedData(): called from the constructor. */
    protected abstract void m_8097_();

    /** getId() */
    public int m_19879_() { return id; }

    /** getUUID() */
    public UUID m_20148_() { return uuid; }

    public void setUUID(UUID uuid) { this.uuid = uuid; }

    /** recreateFromPacket(packet): the client's copy takes the server entity's id, UUID, place, turn and motion. */
    public void recreateFromPacket(ClientboundAddEntityPacket packet) {
        id = packet.getId();
        uuid = packet.getUUID();
        m_7678_(packet.getPos().f_82479_, packet.getPos().f_82480_, packet.getPos().f_82481_, packet.getYRot(), packet.getXRot());
        m_20256_(packet.getMotion());
    }

    /** getType() */
    public EntityType<?> m_6095_() { return type; }

    /** level() */
    public Level m_9236_() { return level; }

    /** damageSources() */
    public DamageSources m_269291_() { return level.m_269111_(); }

    /** tick(): the base tick (fire). */
    public void m_8119_() { baseTick(); }

    /** baseTick(): burns one point every second while on fire, on the server. */
    public void baseTick() {
        if (level.m_5776_()) return;
        if (remainingFireTicks > 0) {
            // Fire-immune entities burn here like any other; Minecraft takes four ticks off at a
            // time for them and deals no damage.
            if (remainingFireTicks % 20 == 0) m_6469_(m_269291_().onFire(), 1.0F);
            remainingFireTicks--;
        }
    }

    /** Moves by a vector (no collisions), then touches the blocks it is in. */
    public void move(Vec3 by) {
        // This stub takes no MoverType, unlike Minecraft's move(type, vector).
        if (by.lengthSqr() > 0) m_146884_(position.m_82549_(by));
        checkInsideBlocks();
    }

    /** checkInsideBlocks(): entityInside() of every block the box is in. */
    protected void checkInsideBlocks() {
        AABB box = m_20191_();
        BlockPos from = BlockPos.containing(box.f_82288_ + 1.0E-7, box.f_82289_ + 1.0E-7, box.f_82290_ + 1.0E-7);
        BlockPos to = BlockPos.containing(box.f_82291_ - 1.0E-7, box.f_82292_ - 1.0E-7, box.f_82293_ - 1.0E-7);
        for (int x = from.m_123341_(); x <= to.m_123341_(); x++)
            for (int y = from.m_123342_(); y <= to.m_123342_(); y++)
                for (int z = from.m_123343_(); z <= to.m_123343_(); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    level.m_8055_(pos).entityInside(level, pos, this);
                    if (m_213877_()) return;
                }
    }

    /** setPos(x, y, z): also moves the box. */
    public void m_6034_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        float w = m_20205_() / 2;
        this.bb = new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    /** setPos(vec) */
    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    /** teleportTo(x, y, z) */
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    /** moveTo(x, y, z, yRot, xRot) */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
    }

    /** position() */
    public Vec3 m_20182_() { return position; }

    /** blockPosition() */
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }

    /** getX() */
    public double m_20185_() { return position.f_82479_; }

    /** getY() */
    public double m_20186_() { return position.f_82480_; }

    /** getZ() */
    public double m_20189_() { return position.f_82481_; }

    /** getEyeHeight() */
    public float m_20192_() { return m_20206_() * 0.85F; }

    /** getEyeY() */
    public double m_20188_() { return position.f_82480_ + m_20192_(); }

    /** getEyePosition() */
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }

    /** getBoundingBox() */
    public AABB m_20191_() { return bb; }

    /** getBbWidth() */
    public float m_20205_() { return type.m_20678_(); }

    /** getBbHeight() */
    public float m_20206_() { return type.m_20679_(); }

    /** distanceToSqr(vec) */
    public double m_20238_(Vec3 v) { return position.m_82557_(v); }

    /** getDeltaMovement() */
    public Vec3 m_20184_() { return deltaMovement; }

    /** setDeltaMovement(vec) */
    public void m_20256_(Vec3 v) { this.deltaMovement = v; }

    /** setDeltaMovement(x, y, z) */
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    /** getYRot() */
    public float m_146908_() { return yRot; }

    /** setYRot(yaw) */
    public void m_146922_(float yRot) { this.yRot = yRot; }

    /** getXRot() */
    public float m_146909_() { return xRot; }

    /** setXRot(pitch) */
    public void m_146926_(float xRot) { this.xRot = xRot; }

    /** isNoGravity() */
    public boolean m_20068_() { return noGravity; }

    /** setNoGravity(flag) */
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    /** isInWater(): the stand-in has no fluids. */
    public boolean m_20069_() { return false; }

    /** isShiftKeyDown() */
    public boolean m_6144_() { return shiftKeyDown; }

    /** setShiftKeyDown(flag) */
    public void m_20260_(boolean down) { this.shiftKeyDown = down; }

    /** isSpectator() */
    public boolean m_5833_() { return false; }

    /** isInvulnerableTo(source) */
    public boolean m_6673_(DamageSource source) { return m_213877_(); }

    /** setSecondsOnFire(seconds): never shortens a longer burn. */
    public void m_20254_(int seconds) {
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) remainingFireTicks = ticks;
    }

    /** isOnFire() */
    public boolean m_6060_() { return remainingFireTicks > 0; }

    /** hasPermissions(level) */
    public boolean m_20310_(int permissionLevel) { return getPermissionLevel() >= permissionLevel; }

    public int getPermissionLevel() { return 0; }

    /** sendSystemMessage(message): only players keep messages. */
    public void m_213846_(Component message) {}

    /** hurt(source, amount): a plain entity takes no damage. */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /** isAlive() */
    public boolean m_6084_() { return !m_213877_(); }

    /** isPickable(): whether shots and the crosshair hit it. */
    public boolean m_6087_() { return false; }

    /** ignoreExplosion() */
    public boolean m_6128_() { return false; }

    /** shouldBeSaved() */
    public boolean m_142391_() { return removalReason == null || removalReason.m_146966_(); }

    /** isRemoved() */
    public boolean m_213877_() { return removalReason != null; }

    /** remove(reason) */
    public void m_142687_(Entity.RemovalReason reason) { setRemoved(reason); }

    /** discard() */
    public void m_146870_() { m_142687_(Entity.RemovalReason.DISCARDED); }

    /** setRemoved(reason): leaves the level. */
    public void setRemoved(Entity.RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        if (level != null) level.entityRemoved(this);
    }

    /** spawnAtLocation(stack): an item entity here (on the server), kept back while drops are captured. */
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.m_5776_()) return null;
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
        item.setDefaultPickUpDelay();
        if (captureDrops != null) captureDrops.add(item);
        else level.m_7967_(item);
        return item;
    }

    /** Forge's captureDrops(list): starts (or, with null, ends) capturing spawned drops; returns the previous list. */
    public Collection<ItemEntity> captureDrops(Collection<ItemEntity> value) {
        Collection<ItemEntity> previous = captureDrops;
        captureDrops = value;
        return previous;
    }

    /** getName(): the type's name. */
    public Component m_7755_() { return type.m_20676_(); }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + " at " + position + "]";
    }

    /** Why an entity left its level. */
    public enum RemovalReason {
        /**
         * Each reason has only the save flag here; Minecraft's reasons also say whether the entity
         * is destroyed, true for KILLED and DISCARDED.
         */
        KILLED(false), DISCARDED(false), UNLOADED_TO_CHUNK(true), UNLOADED_WITH_PLAYER(false), CHANGED_DIMENSION(false);

        private final boolean save;

        RemovalReason(boolean save) {
            this.save = save;
        }

        /** shouldSave() */
        public boolean m_146966_() { return save; }
    }
}

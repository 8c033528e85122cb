package pellaren.openmodularturrets.blockentity.turret;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.compat.CompatBlockEntity;
import pellaren.omlib.compat.nbt.NbtCompat;
import pellaren.omlib.core.world.Face;
import pellaren.openmodularturrets.api.weapon.AreaWeapon;
import pellaren.openmodularturrets.api.weapon.EffectWeapon;
import pellaren.openmodularturrets.api.weapon.ProjectileWeapon;
import pellaren.openmodularturrets.api.weapon.RayWeapon;
import pellaren.openmodularturrets.api.weapon.SelfTargetingWeapon;
import pellaren.openmodularturrets.api.weapon.TurretWeapon;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.base.BlockEntityBaseWorld;
import pellaren.openmodularturrets.blockentity.base.LivingTargetEntity;
import pellaren.openmodularturrets.compat.SubLevelCompat;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.base.AmmoDraw;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.base.TurretPlacement;
import pellaren.openmodularturrets.core.turret.ProjectileMath;
import pellaren.openmodularturrets.core.turret.TurretMath;
import pellaren.openmodularturrets.core.turret.TurretState;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.Pose;
import pellaren.openmodularturrets.core.world.Vector3;
import pellaren.openmodularturrets.entity.projectile.TurretDamage;
import pellaren.openmodularturrets.entity.projectile.TurretProjectile;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.registry.ModSounds;
import pellaren.openmodularturrets.registry.TurretRegistry;

import org.jetbrains.annotations.Nullable;

/**
 * A turret mounted on a face of a base: engages targets and fires its weapon on the server, and
 * smooths its aim for rendering on the client.
 */
public class TurretBlockEntity extends CompatBlockEntity {

    /** Ticks between angle syncs to clients. */
    private static final int SYNC_INTERVAL = 5;

    /** Turn needed before the server bothers the clients, degrees. */
    private static final float SYNC_THRESHOLD_DEGREES = 0.5F;

    /** Client-side smoothing: the renderer chases the synced aim instead of snapping to it. */
    private static final float CLIENT_TURN_RATE = 0.5F;

    /** Degrees the flywheel turns per tick while active. */
    private static final float CLIENT_SPIN_RATE = 360F / 10F;

    /**
     * Shot timing and concealment decisions live here; this class only carries out what it
     * decides.
     */
    private final TurretState state = new TurretState();

    /**
     * Current aim in degrees, relative to the mounting face. Set on the server and synced to
     * clients.
     */
    private float yaw;
    private float pitch;
    /**
     * The angles last sent to clients. Compared against yaw and pitch to decide whether another
     * sync is worth sending.
     */
    private float syncedYaw;
    private float syncedPitch;
    /**
     * Only reset when a sync is actually sent, so once SYNC_INTERVAL has passed the aim is checked
     * every tick.
     */
    private int ticksSinceSync;

    /** True while the turret engages something. Drives the flywheel spin. */
    private boolean active;

    /** Ammunition of the shot in progress, handed to the weapon's factory. */
    @Nullable
    private AmmoDraw lastAmmo;

    /** The entity held last tick, for speed estimates. */
    private int trackedTargetId = -1;

    /**
     * Only meaningful together with trackedTargetId. Cleared with it.
     */
    @Nullable
    private Vec3 trackedTargetPos;

    /**
     * The plot frame, rebuilt once per game tick: the turret moves with its contraption, and the
     * aim, the targeting and the shot all work in the frame it currently stands in.
     */
    @Nullable
    private TurretMount mount;

    /**
     * Game time at which mount was built. A level without time counts as 0.
     */
    private long mountTime;

    /** Ticks until the self-targeting weapon may search for targets again. */
    private int ticksUntilPick;

    /** Whether the last search found any target. */
    private boolean picked;

    /**
     * Client-side only, never saved. The prev values let rendering interpolate between ticks.
     */
    private float renderYaw;
    private float renderPitch;
    private float prevRenderYaw;
    private float prevRenderPitch;

    /** Flywheel angle and its render-side copy, see {@link #CLIENT_SPIN_RATE}. */
    private float renderSpin;
    /**
     * Both are wrapped into [0, 360) each client tick, so they never grow without bound.
     */
    private float prevRenderSpin;

    /**
     * Makes the first loaded angles snap into place instead of swinging in from 0.
     */
    private boolean renderInitialised;

    public TurretBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TURRET, pos, state);
    }

    /** The turret type, read from the type of the block standing here. */
    public TurretType getTurretType() {
        return ((TurretBlock) m_58900_().m_60734_()).getTurretType();
    }

    /** The weapon registered for this turret's type. */
    public TurretWeapon getWeapon() {
        return TurretRegistry.get(getTurretType()).weapon();
    }

    /** The face of the base block this turret is mounted on. */
    public Direction getFacing() {
        return m_58900_().m_61143_(TurretBlock.FACING);
    }

    /** The same face, in the core's terms. */
    public Face getFace() {
        return Face.valueOf(getFacing().name());
    }

    /** The base block this turret hangs off. */
    public BlockPos getBasePos() {
        return f_58858_.m_121945_(getFacing().m_122424_());
    }

    /** The base's block entity, if it is there and still a base. */
    public Optional<TurretBaseBlockEntity> getBase() {
        if (f_58857_ == null || !f_58857_.m_46749_(getBasePos())) {
            return Optional.empty();
        }
        return f_58857_.m_7702_(getBasePos()) instanceof TurretBaseBlockEntity base ? Optional.of(base) : Optional.empty();
    }

    /** The plot frame of this tick. */
    public TurretMount getMount() {
        // All calls within one game tick share a single frame. The next tick rebuilds it, so a
        // moving contraption is never seen at two different poses in one tick.
        long time = f_58857_ != null ? f_58857_.m_46467_() : 0L;
        if (mount == null || mountTime != time) {
            mount = createMount();
            mountTime = time;
        }
        return mount;
    }

    private TurretMount createMount() {
        Vec3 plotCentre = Vec3.m_82512_(f_58858_);
        Pose pose = f_58857_ != null ? SubLevelCompat.poseAt(f_58857_, f_58858_) : Pose.IDENTITY;
        // The face's normal is taken out to the world, then scaled to unit length below. A length
        // of 2 is scaled by 0.5.
        Vector3 up = pose.directionToWorld(Vector3.of(getFace()));
        // A free-standing turret has no contraption velocity, so the query is skipped and velocity
        // stays zero.
        Vec3 velocity = pose.isIdentity() ? Vec3.f_82478_ : SubLevelCompat.velocityAt(f_58857_, plotCentre);
        return new TurretMount(pose, getFace(),
                TurretMount.toVec3(pose.toWorld(TurretMount.toVector(plotCentre))),
                TurretMount.toVec3(up.scale(1.0 / up.length())),
                velocity);
    }

    /**
     * One server tick: breaks the turret if it may no longer stay on its base, otherwise engages
     * whatever the weapon reaches and syncs the state to clients.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, TurretBlockEntity turret) {
        BlockPos basePos = turret.getBasePos();
        // A base in an unloaded chunk must not count as missing. Otherwise the turret would break
        // itself at chunk borders.
        if (!level.m_46749_(basePos)) {
            return;
        }
        Optional<TurretBaseBlockEntity> base = turret.getBase();
        TurretType type = turret.getTurretType();
        if (base.isEmpty() || !TurretPlacement.canStay(type, turret.getFace(), base.get().getLogic().getTier(),
                base.get().getLogic().getTurrets(), ConfigLogicSettings.INSTANCE).allowed()) {
            // Breaks the block with drops when the base is gone or the placement rules no longer
            // allow it.
            level.m_46961_(pos, true);
            return;
        }
        // The state advances before any shot this tick, so cooldowns count the current tick.
        turret.state.tick();
        turret.ticksSinceSync++;

        TurretBaseLogic logic = base.get().getLogic();
        boolean engaging = false;
        if (logic.isActive() && turret.getWeapon() instanceof AreaWeapon area) {
            engaging = turret.strikeInReach((ServerLevel) level, base.get(), area);
        } else if (logic.isActive() && turret.getWeapon() instanceof SelfTargetingWeapon weapon) {
            engaging = turret.pickAndFire((ServerLevel) level, base.get(), weapon);
        } else if (logic.isActive()) {
            Optional<Entity> target = logic.getTarget(turret.getFace())
                    .filter(LivingTargetEntity.class::isInstance)
                    .map(t -> ((LivingTargetEntity) t).getEntity());
            turret.updateConcealment(logic, target.isPresent());
            target.ifPresentOrElse(turret::engage, turret::forgetTarget);
            engaging = target.isPresent();
        } else {
            turret.forgetTarget();
        }
        // Clients are only told when the engaging flag flips, not every tick.
        if (engaging != turret.active) {
            turret.active = engaging;
            turret.syncToClient();
        }
        // Runs last, so the angles set by this tick's aiming are the ones considered for sync.
        turret.syncAimIfChanged();
    }

    /** Whether the turret is currently engaging something. */
    public boolean isActive() {
        return active;
    }

    private void engage(Entity target) {
        TurretWeapon weapon = getWeapon();
        TurretMount mount = getMount();
        Vec3 centre = mount.centre();
        if (weapon.aims()) {
            aimAt(target);
        }

        Vec3 position = target.m_20182_();
        // The measured step is the target's ground velocity; the turret's own velocity is what
        // makes the block move on a contraption, so it has to leave the estimate.
        Vec3 moved = trackedTargetId == target.m_19879_() && trackedTargetPos != null
                ? position.m_82546_(trackedTargetPos) : Vec3.f_82478_;
        // Example: the target moved (0.2, 0, 0) since last tick while the mount moves (0.1, 0, 0).
        // The lead then uses (0.1, 0, 0). A new or changed target starts at zero plus the negated
        // mount velocity.
        Vec3 relative = moved.m_82546_(mount.velocity());
        Vector3 velocity = new Vector3(relative.f_82479_, relative.f_82480_, relative.f_82481_);
        // Recorded only after the estimate, so the estimate compares against the previous tick's
        // position.
        trackedTargetId = target.m_19879_();
        trackedTargetPos = position;

        if (weapon instanceof ProjectileWeapon) {
            Vector3 toBody = new Vector3(target.m_20185_() - centre.f_82479_,
                    aimHeight(target, mount) - centre.f_82480_,
                    target.m_20189_() - centre.f_82481_);
            fire(toBody, velocity, target);
        } else if (weapon instanceof RayWeapon ray) {
            Optional<TurretBaseBlockEntity> base = beginShot();
            if (base.isPresent()) {
                // The ray starts 0.1 and its drawn tip 0.5 along the aim axis from the centre.
                Vec3 origin = centre.m_82549_(mount.up().m_82490_(0.1));
                Vec3 tip = centre.m_82549_(mount.up().m_82490_(0.5));
                RayWeapons.shoot(this, base.get(), ray, target, origin, tip);
            }
        } else if (weapon instanceof EffectWeapon effect) {
            beginShot().ifPresent(shooter -> EffectWeapons.fireEffect(this, shooter, effect, target));
        }
    }

    /** Turns the head towards the target's eyes, within the turret's angle limits. */
    private void aimAt(Entity target) {
        TurretMount mount = getMount();
        Vec3 toEyes = mount.toLocalDirection(target.m_146892_().m_82546_(mount.centre()));
        TurretMath.Angles angles = TurretMath.limit(TurretMath.anglesFor(getFace(), TurretMount.toVector(toEyes)));
        yaw = angles.yaw();
        pitch = angles.pitch();
    }

    /**
     * Where the shot goes for: the body's centre when the line to it is clear, the eyes when the
     * body is blocked and the eyes sit higher.
     */
    private double aimHeight(Entity target, TurretMount mount) {
        double body = target.m_20186_() + target.m_20206_() * 0.5;
        double eyes = target.m_20188_();
        // If the eyes are not above the body's centre, or there is no level, the body's centre is
        // used without a visibility check.
        if (f_58857_ == null || eyes <= body || BlockEntityBaseWorld.isClear(f_58857_, mount.pose(),
                Vec3.m_82512_(f_58858_), new Vec3(target.m_20185_(), body, target.m_20189_()), target)) {
            return body;
        }
        return eyes;
    }

    /** Area weapons: strikes every living entity in the weapon's area that may be damaged. */
    private boolean strikeInReach(ServerLevel level, TurretBaseBlockEntity base, AreaWeapon weapon) {
        List<LivingEntity> victims = new ArrayList<>();
        AABB area = weapon.area().apply(this);
        TurretMount mount = getMount();
        for (LivingEntity entity : level.m_45976_(LivingEntity.class, area)) {
            if (entity.m_6084_()
                    && !entity.m_5833_()
                    && (!mount.isOnContraption() || inPlotArea(entity, area, mount))
                    && TurretDamage.canDamage(level, base.m_58899_(), entity)) {
                victims.add(entity);
            }
        }
        updateConcealment(base.getLogic(), !victims.isEmpty());
        if (victims.isEmpty()) {
            return false;
        }
        beginShot().ifPresent(shooter -> EffectWeapons.fireArea(this, shooter, weapon, victims));
        return true;
    }

    /** Whether the entity stands inside the plotted area volume. */
    private static boolean inPlotArea(LivingEntity entity, AABB area, TurretMount mount) {
        Vec3 centre = mount.toLocal(entity.m_20191_().m_82399_());
        // Grows the area by half the entity's size, so an entity whose box overlaps the area
        // counts. Example: width 0.6 and height 1.8 grow it by 0.3, 0.9 and 0.3.
        return area.m_82377_(entity.m_20205_() * 0.5, entity.m_20206_() * 0.5, entity.m_20205_() * 0.5)
                .m_82390_(centre);
    }

    /** Self-targeting weapons: search for targets, turn to the first one and fire. */
    private boolean pickAndFire(ServerLevel level, TurretBaseBlockEntity base, SelfTargetingWeapon weapon) {
        TurretBaseLogic logic = base.getLogic();
        TurretType type = getTurretType();
        // While counting down, picked keeps the last search's result, so activity and concealment
        // hold steady.
        if (ticksUntilPick > 0) {
            ticksUntilPick--;
        } else if (state.isReady(logic, type)) {
            // A copy, so the list handed to the shot cannot change after the check for emptiness.
            List<Entity> targets = List.copyOf(weapon.picker().pick(level, this, base));
            picked = !targets.isEmpty();
            if (picked) {
                if (weapon.aims()) {
                    aimAt(targets.get(0));
                }
                beginShot().ifPresent(shooter -> {
                    weapon.shot().fire(level, this, shooter, targets);
                    playSound(weapon.launchSound());
                });
            } else {
                // An empty search waits 5 ticks before searching again. A search that finds
                // targets retries as soon as the state is ready.
                ticksUntilPick = 5;
            }
        }
        updateConcealment(logic, picked);
        return picked;
    }

    private void forgetTarget() {
        trackedTargetId = -1;
        trackedTargetPos = null;
        picked = false;
    }

    /** Pushes the angles to clients once the turn is worth seeing. */
    private void syncAimIfChanged() {
        if (ticksSinceSync < SYNC_INTERVAL) {
            return;
        }
        // Yaw goes through angleDifference so a turn across the wrap counts as small: 359 to 1 is
        // 2 degrees. Pitch has no wrap.
        if (Math.abs(TurretMath.angleDifference(syncedYaw, yaw)) > SYNC_THRESHOLD_DEGREES
                || Math.abs(pitch - syncedPitch) > SYNC_THRESHOLD_DEGREES) {
            syncedYaw = yaw;
            syncedPitch = pitch;
            ticksSinceSync = 0;
            syncToClient();
        }
    }

    /**
     * Carries out the concealment change decided by {@link TurretState#updateConcealment}: sound
     * and block state.
     */
    private void updateConcealment(TurretBaseLogic logic, boolean hasTarget) {
        boolean concealed = m_58900_().m_61143_(TurretBlock.CONCEALED);
        switch (state.updateConcealment(logic.isConcealingTurrets(), concealed, hasTarget)) {
            case DEPLOY -> {
                playSound(ModSounds.TURRET_DEPLOY);
                setConcealed(false);
            }
            case RETRACT -> {
                playSound(ModSounds.TURRET_RETRACT);
                setConcealed(true);
            }
            case REVEAL -> setConcealed(false);
            default -> { }
        }
    }

    private void setConcealed(boolean concealed) {
        // Writes the block only when the value actually changes, with flag 3.
        if (f_58857_ != null && m_58900_().m_61143_(TurretBlock.CONCEALED) != concealed) {
            f_58857_.m_7731_(f_58858_, m_58900_().m_61124_(TurretBlock.CONCEALED, concealed), 3);
        }
    }

    /**
     * The gate before every shot: asks the turret state for a shot against the base's logic.
     * Leaves the drawn ammunition where the factory of the weapon can read it.
     */
    private Optional<TurretBaseBlockEntity> beginShot() {
        // Cleared first, so a refused shot never leaves the previous shot's ammunition for the
        // factory.
        lastAmmo = null;
        Optional<TurretBaseBlockEntity> base = getBase();
        if (base.isEmpty()) {
            return Optional.empty();
        }
        Optional<TurretState.Shot> shot = state.beginShot(base.get().getLogic(), getTurretType());
        if (shot.isEmpty()) {
            return Optional.empty();
        }
        lastAmmo = shot.get().ammo().orElse(null);
        return base;
    }

    /**
     * Fires the projectile weapon along the given aim, spending one shot's ammunition for the
     * whole spread.
     */
    public boolean fire(Vector3 toAim, Vector3 velocity, @Nullable Entity target) {
        if (!(f_58857_ instanceof ServerLevel serverLevel) || !(getWeapon() instanceof ProjectileWeapon weapon)) {
            return false;
        }
        Optional<TurretBaseBlockEntity> base = beginShot();
        if (base.isEmpty()) {
            return false;
        }
        TurretBaseLogic logic = base.get().getLogic();
        TurretType type = getTurretType();
        float inaccuracy = ProjectileMath.inaccuracy(logic.getAccuracyDeviation(type));

        // One projectile plus one per scattershot, all from the turret's centre.
        TurretMount mount = getMount();
        Vec3 origin = mount.centre();
        // Uses <= so a scattershot count of 0 still fires one projectile. A count of 2 fires
        // three.
        for (int i = 0; i <= logic.getScattershotCount(type); i++) {
            TurretProjectile projectile = weapon.factory().create(serverLevel, lastAmmo, target);
            // A projectile the factory declines is skipped. The ammunition is already spent and
            // the method still reports a shot.
            if (projectile != null) {
                projectile.setBase(base.get());
                projectile.setHitHandler(weapon.hitHandler());
                projectile.m_146884_(origin);
                TurretMath.Lead lead = TurretMath.lead(toAim, velocity, weapon.speed(),
                        projectile.getGravityEffect());
                Vector3 direction = lead.direction();
                // The lead's speed factor scales the launch speed along with its direction.
                projectile.m_6686_(direction.x(), direction.y(), direction.z(), weapon.speed() * lead.speedFactor(), inaccuracy);
                if (mount.isOnContraption()) {
                    // The projectile inherits the contraption's velocity.
                    projectile.m_20256_(projectile.m_20184_().m_82549_(mount.velocity()));
                }
                // Played once per projectile, like the launch sound.
                if (logic.getDamageAmpLevel() > 0) {
                    playSound(ModSounds.AMPED);
                }
                playSound(weapon.launchSound());
                serverLevel.m_7967_(projectile);
            }
        }
        return true;
    }

    private void playSound(SoundEvent sound) {
        if (f_58857_ != null) {
            f_58857_.m_5594_(null, f_58858_, sound, SoundSource.BLOCKS,
                    (float) OMTConfig.get().turrets.turretSoundVolume,
                    f_58857_.m_213780_().m_188501_() + 0.5F);
        }
    }

    /**
     * One client tick: the rendered aim chases the synced aim, and the flywheel spins while the
     * turret is active.
     */
    public static void clientTick(Level level, BlockPos pos, BlockState state, TurretBlockEntity turret) {
        turret.prevRenderYaw = turret.renderYaw;
        turret.prevRenderPitch = turret.renderPitch;
        // Closes half the remaining gap each tick. A 10 degree gap becomes 5, then 2.5. Yaw is
        // taken across the shorter way round.
        turret.renderYaw += TurretMath.angleDifference(turret.renderYaw, turret.yaw) * CLIENT_TURN_RATE;
        turret.renderPitch += (turret.pitch - turret.renderPitch) * CLIENT_TURN_RATE;
        // Wrap before copying to the previous value, so interpolation never crosses the wrap.
        turret.renderSpin %= 360F;
        turret.prevRenderSpin = turret.renderSpin;
        if (turret.active) {
            turret.renderSpin += CLIENT_SPIN_RATE;
        }
    }

    /** The flywheel's angle, smoothed between ticks like the aim. */
    public float getRenderSpin(float partialTick) {
        // Plain interpolation is safe here because the wrap happens before prev is copied.
        return prevRenderSpin + (renderSpin - prevRenderSpin) * partialTick;
    }

    public float getRenderYaw(float partialTick) {
        return prevRenderYaw + TurretMath.angleDifference(prevRenderYaw, renderYaw) * partialTick;
    }

    public float getRenderPitch(float partialTick) {
        return prevRenderPitch + (renderPitch - prevRenderPitch) * partialTick;
    }

    @Override
    protected void readData(CompoundTag tag, HolderLookup.Provider registries) {
        // Left unchanged when the key is absent, which covers client sync data that does not carry
        // it.
        if (tag.m_128441_("TicksSinceShot")) {
            state.setTicksSinceShot(NbtCompat.getInt(tag, "TicksSinceShot", 0));
        }
        yaw = NbtCompat.getFloat(tag, "Yaw", 0F);
        pitch = NbtCompat.getFloat(tag, "Pitch", 0F);
        active = NbtCompat.getBoolean(tag, "Active", false);
        // Render angles are set once, on the first load only. Later syncs are chased smoothly by
        // clientTick.
        if (!renderInitialised) {
            renderYaw = prevRenderYaw = yaw;
            renderPitch = prevRenderPitch = pitch;
            renderInitialised = true;
        }
    }

    @Override
    protected void writeData(CompoundTag tag, HolderLookup.Provider registries) {
        // Saved data is the client data plus shot timing. Shot timing is never sent to clients.
        writeClientData(tag, registries);
        tag.m_128405_("TicksSinceShot", state.getTicksSinceShot());
    }

    @Override
    protected void writeClientData(CompoundTag tag, HolderLookup.Provider registries) {
        tag.m_128350_("Yaw", yaw);
        tag.m_128350_("Pitch", pitch);
        tag.m_128379_("Active", active);
    }
}

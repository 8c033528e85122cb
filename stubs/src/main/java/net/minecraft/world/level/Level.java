// Stand-in for net.minecraft.world.level.Level (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.scores.Scoreboard;

/**
 * A world held in memory: block states and block entities by position, entities by id, time and weather.
 * Sounds and particles are accepted and kept in {@link #sounds} and {@link #particles}.
 */
public abstract class Level implements LevelAccessor, AutoCloseable {
    /** Neighbour update order of the real game. */
    private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};
    /** random */
    public final RandomSource f_46441_ = RandomSource.create();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    private final boolean isClientSide;
    private final RegistryAccess registryAccess;
    private final DamageSources damageSources;
    private final Scoreboard scoreboard = new Scoreboard();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, Ticking> tickers = new LinkedHashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private long gameTime;
    private long dayTime;
    private boolean raining;

    /** A server-side level on the game's registries (a client level says so through isClientSide()). */
    protected Level() {
        this(false, RegistryAccess.fromClassPath());
    }

    protected Level(boolean isClientSide, RegistryAccess registryAccess) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
        this.damageSources = new DamageSources(registryAccess);
    }

    /**
     * Closes nothing, unlike Minecraft, which closes the chunk source.
     */
    public void close() {}

    /** isClientSide() */
    public boolean m_5776_() { return isClientSide; }

    /** getRandom() */
    public RandomSource m_213780_() { return f_46441_; }

    /** registryAccess() */
    public RegistryAccess m_9598_() { return registryAccess; }

    /** damageSources() */
    public DamageSources m_269111_() { return damageSources; }

    /** getScoreboard() */
    public Scoreboard m_6188_() { return scoreboard; }

    /** getServer(): none here, the server level has one. */
    public MinecraftServer m_7654_() { return null; }

    /** getGameTime() */
    public long m_46467_() { return gameTime; }

    public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { this.dayTime = time; }

    /** isDay(): the sun is up from tick 23460 to 12542 of each day. */
    public boolean m_46461_() {
        // This stub uses day time alone. Minecraft uses sky darkness, so rain can also end the day
        // there.
        long t = dayTime % 24000L;
        return t < 12542L || t >= 23460L;
    }

    /** isRaining() */
    public boolean m_46471_() { return raining; }
    public void setRaining(boolean raining) { this.raining = raining; }

    /** isLoaded(pos): every position inside the build height is loaded. */
    public boolean m_46749_(BlockPos pos) { return !isOutsideBuildHeight(pos); }

    /** getBlockState(pos) */
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    /** getBlockEntity(pos) */
    public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity blockEntity = blockEntities.get(pos);
        return blockEntity == null || blockEntity.m_58901_() ? null : blockEntity;
    }

    /**
     * setBlock(pos, state, flags): stores the state; on the server the old state's onRemove and the new one's
     * onPlace run; the block entity is made or kept; flag 2 sends the change to clients, flag 1 updates neighbours.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        Block block = state.m_60734_();
        boolean moved = (flags & 64) != 0;
        if (!m_5776_()) old.onRemove(this, pos, state, moved);
        else if ((!old.m_60713_(block) || !state.hasBlockEntity()) && old.hasBlockEntity()) removeBlockEntity(pos);
        if (!m_8055_(pos).m_60713_(block)) return false;
        if (!m_5776_()) state.onPlace(this, pos, old, moved);
        if (state.hasBlockEntity()) {
            BlockEntity blockEntity = m_7702_(pos);
            if (blockEntity == null) {
                blockEntity = ((EntityBlock) block).m_142194_(pos, state);
                if (blockEntity != null) setBlockEntity(blockEntity);
            } else {
                blockEntity.m_155250_(state);
                updateTicker(blockEntity);
            }
        }
        if ((flags & 2) != 0 && (!m_5776_() || (flags & 4) == 0)) m_7260_(pos, old, state, flags);
        // Neighbour shapes are never updated and flag 16 has no effect, unlike Minecraft.
        if ((flags & 1) != 0) updateNeighborsAt(pos, old.m_60734_());
        return true;
    }

    /** destroyBlock(): drops the loot (before the block goes, so its block entity still exists), then air. */
    public boolean destroyBlock(BlockPos pos, boolean drop, Entity entity, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.m_49881_(state, this, pos, state.hasBlockEntity() ? m_7702_(pos) : null, entity, ItemStack.f_41583_);
        // Always air with no break effect, and recursionLeft is ignored. Minecraft leaves the
        // fluid's own block and plays the break effect.
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /** updateNeighborsAt(pos, block): neighborChanged on the six neighbours (server only). */
    public void updateNeighborsAt(BlockPos pos, Block from) {
        for (Direction d : UPDATE_ORDER) neighborChanged(pos.m_121945_(d), from, pos);
    }

    /** neighborChanged(pos, from, fromPos) */
    public void neighborChanged(BlockPos pos, Block from, BlockPos fromPos) {
        if (!m_5776_()) m_8055_(pos).neighborChanged(this, pos, from, fromPos, false);
    }

    /** setBlockEntity(be): only where the block has one; runs its ticker from now on. */
    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.m_58899_();
        if (!m_8055_(pos).hasBlockEntity()) return;
        blockEntity.m_142339_(this);
        blockEntity.m_6339_();
        BlockEntity old = blockEntities.put(pos, blockEntity);
        if (old != null && old != blockEntity) old.m_7651_();
        updateTicker(blockEntity);
        blockEntity.onLoad();
    }

    /** The block entities in the level. */
    public List<BlockEntity> getBlockEntities() {
        return blockEntities.values().stream().filter(be -> !be.m_58901_()).toList();
    }

    /** removeBlockEntity(pos) */
    public void removeBlockEntity(BlockPos pos) {
        BlockEntity blockEntity = blockEntities.remove(pos);
        tickers.remove(pos);
        if (blockEntity != null) blockEntity.m_7651_();
    }

    /** blockEntityChanged(pos): the data is dirty; nothing is saved here. */
    public void blockEntityChanged(BlockPos pos) {}

    @SuppressWarnings("unchecked")
    private void updateTicker(BlockEntity blockEntity) {
        BlockState state = blockEntity.m_58900_();
        BlockEntityTicker<BlockEntity> ticker = state.m_60734_() instanceof EntityBlock entityBlock
                ? entityBlock.m_142354_(this, state, (BlockEntityType<BlockEntity>) blockEntity.m_58903_()) : null;
        if (ticker == null) tickers.remove(blockEntity.m_58899_());
        else tickers.put(blockEntity.m_58899_(), new Ticking(blockEntity, ticker));
    }

    /** Runs every block entity ticker once, while its block entity is present and fits the block. */
    public void tickBlockEntities() {
        for (Ticking t : List.copyOf(tickers.values())) {
            BlockPos pos = t.blockEntity().m_58899_();
            if (t.blockEntity().m_58901_()) {
                tickers.remove(pos, t);
            } else {
                BlockState state = m_8055_(pos);
                if (t.blockEntity().m_58903_().m_155262_(state)) t.ticker().m_155252_(this, pos, state, t.blockEntity());
            }
        }
    }

    /** Ticks each entity once: previous rotation kept, age counted up, then its tick. */
    public void tickEntities() {
        for (Entity entity : List.copyOf(entities.values())) {
            if (entity.m_213877_()) continue;
            // Unlike Minecraft, the previous position is not kept here.
            entity.f_19859_ = entity.m_146908_();
            entity.f_19860_ = entity.m_146909_();
            entity.f_19797_++;
            entity.m_8119_();
        }
    }

    /** sendBlockUpdated(pos, old, new, flags): nothing to send here; the server level sends to players. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    /** blockEvent(pos, block, id, param): the block (and its block entity) handle it. */
    public void m_7696_(BlockPos pos, Block block, int id, int param) {
        BlockState state = m_8055_(pos);
        if (state.m_60713_(block)) state.triggerEvent(this, pos, id, param);
    }

    /** addFreshEntity(entity) */
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || entity.m_9236_() != this) return false;
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    /** Drops a removed entity from the level. */
    public void entityRemoved(Entity entity) { entities.remove(entity.m_19879_(), entity); }

    /** getEntity(id) */
    public Entity m_6815_(int id) { return entities.get(id); }

    public List<Entity> getAllEntities() { return List.copyOf(entities.values()); }

    /** getEntities(except, box, filter) */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (e != except && !e.m_213877_() && e.m_20191_().intersects(box) && filter.test(e)) found.add(e);
        }
        return found;
    }

    /** getEntitiesOfClass(type, box, filter) */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    /** isUnobstructed(state, pos, ctx): no living entity stands in the block's collision shape there. */
    public boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext context) {
        for (AABB box : state.getCollisionShape(this, pos, context).m_83299_()) {
            AABB at = box.move(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            // Only living non-spectators count here. Minecraft checks every entity that blocks
            // building.
            if (!m_6443_(LivingEntity.class, at, e -> !e.m_5833_()).isEmpty()) return false;
        }
        return true;
    }

    /** players() */
    public List<? extends Player> m_6907_() { return m_6443_(Player.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), p -> true); }

    /** explode(source, damage, calculator, x, y, z, radius, fire, interaction) */
    public Explosion m_254877_(Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator,
                               double x, double y, double z, float radius, boolean fire, Level.ExplosionInteraction interaction) {
        // Every interaction but NONE decays drops here. Minecraft reads game rules, and mob
        // explosions keep blocks when mob griefing is off.
        Explosion explosion = new Explosion(this, source, damageSource, calculator, x, y, z, radius, fire,
                interaction == Level.ExplosionInteraction.NONE ? Explosion.BlockInteraction.KEEP : Explosion.BlockInteraction.DESTROY_WITH_DECAY);
        explosion.explode();
        explosion.finalizeExplosion();
        return explosion;
    }

    /** playSound(except, pos, sound, source, volume, pitch) */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

    /** playLocalSound(...) (client) */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) { sounds.add(sound); }

    /** addParticle(...) (client) */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }

    /** Advances game time and day time by one tick. */
    protected void tickTime() {
        gameTime++;
        dayTime++;
    }

    private record Ticking(BlockEntity blockEntity, BlockEntityTicker<BlockEntity> ticker) {}

    /** What an explosion does to blocks. */
    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT;
    }
}

// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureElement;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block's overridable behaviour, with the real defaults. */
public abstract class BlockBehaviour implements FeatureElement {
    protected final boolean hasCollision;
    protected final float explosionResistance;
    protected final BlockBehaviour.Properties properties;
    private ResourceLocation drops;

    public BlockBehaviour(BlockBehaviour.Properties properties) {
        this.properties = properties;
        this.hasCollision = properties.hasCollision;
        this.explosionResistance = properties.explosionResistance;
    }

    /** asItem() */
    public abstract Item m_5456_();

    /** getDestroyProgress(): 0 for unbreakable, else speed / hardness / (30 with the right tool, else 100). */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        float hardness = state.m_60800_(level, pos);
        if (hardness == -1.0F) return 0.0F;
        int divider = player.hasCorrectToolForDrops(state) ? 30 : 100;
        return player.getDestroySpeed(state) / hardness / divider;
    }

    /** onRemove(): drops the block entity when the block goes. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        if (state.hasBlockEntity() && (!state.m_60713_(newState.m_60734_()) || !newState.hasBlockEntity())) {
            level.removeBlockEntity(pos);
        }
    }

    /** neighborChanged() */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbour, BlockPos neighbourPos, boolean moved) {}

    /** propagatesSkylightDown() */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        // Minecraft also needs the state's fluid to be empty before skylight passes down; this
        // stub checks only that the shape is not a full block.
        return !Block.isShapeFullBlock(state.getShape(level, pos));
    }

    /** getLightBlock() */
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60804_(level, pos) ? 15 : state.m_7420_(level, pos) ? 0 : 1;
    }

    /** getCollisionShape() */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return hasCollision ? state.getShape(level, pos) : Shapes.m_83040_();
    }

    /** getShape() */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    /** rotate() */
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }

    /** canBeReplaced(state, ctx) */
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return properties.replaceable && (context.m_43722_().m_41619_() || !context.m_43722_().m_150930_(m_5456_()));
    }

    /** mirror() */
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

    /** getRenderShape() */
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    /** entityInside() */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    /** canSurvive() */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    /** use(): right-click, after Forge's RightClickBlock. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** onPlace() */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {}

    /** getSignal(): weak redstone power sent towards the given side. */
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    /** triggerEvent() from Level.blockEvent */
    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }

    /** getLootTable(): {@code <ns>:blocks/<path>}. */
    public final ResourceLocation m_60589_() {
        if (drops == null) {
            ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_((Block) this);
            drops = new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
        }
        return drops;
    }

    /** The items the loot table gives for this state. */
    public List<ItemStack> getDrops(BlockState state) {
        // Rolls the table with no loot parameters, unlike Minecraft's getDrops, which builds its
        // roll from a LootParams builder.
        return LootTable.roll(m_60589_(), state, 0);
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        private BlockState self() { return (BlockState) this; }

        /** getDestroyProgress(player, level, pos) */
        public float m_60625_(Player player, BlockGetter level, BlockPos pos) { return owner.m_5880_(self(), player, level, pos); }

        /** is(block) */
        public boolean m_60713_(Block block) { return owner == block; }

        /** rotate(rotation) */
        public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(self(), rotation); }

        /** getBlock() */
        public Block m_60734_() { return owner; }

        /** getLightBlock(level, pos) */
        public int m_60739_(BlockGetter level, BlockPos pos) { return owner.m_7753_(self(), level, pos); }

        /** isAir() */
        public boolean m_60795_() { return owner.properties.isAir; }

        /** getRenderShape() */
        public RenderShape m_60799_() { return owner.m_7514_(self()); }

        /** getDestroySpeed(level, pos): the hardness, -1 for unbreakable. */
        public float m_60800_(BlockGetter level, BlockPos pos) { return owner.properties.destroyTime; }

        /** isSolidRender(level, pos) */
        public boolean m_60804_(BlockGetter level, BlockPos pos) {
            return owner.properties.canOcclude && Block.isShapeFullBlock(getShape(level, pos));
        }

        /** isCollisionShapeFullBlock(level, pos) */
        public boolean m_60838_(BlockGetter level, BlockPos pos) { return Block.isShapeFullBlock(getCollisionShape(level, pos)); }

        public boolean m_7420_(BlockGetter level, BlockPos pos) { return owner.m_7420_(self(), level, pos); }
        public VoxelShape getShape(BlockGetter level, BlockPos pos) { return getShape(level, pos, CollisionContext.m_82749_()); }
        public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext c) { return owner.m_5940_(self(), level, pos, c); }
        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return getCollisionShape(level, pos, CollisionContext.m_82749_()); }
        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext c) { return owner.m_5939_(self(), level, pos, c); }
        public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
        public boolean requiresCorrectToolForDrops() { return owner.properties.requiresCorrectToolForDrops; }
        public boolean canBeReplaced(BlockPlaceContext context) { return owner.m_6864_(self(), context); }
        public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.m_7898_(self(), level, pos); }
        public int getSignal(BlockGetter level, BlockPos pos, Direction direction) { return owner.m_6378_(self(), level, pos, direction); }

        public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return owner.m_6227_(self(), level, hit.m_82425_(), player, hand, hit);
        }

        public void onPlace(Level level, BlockPos pos, BlockState old, boolean moved) { owner.m_6807_(self(), level, pos, old, moved); }
        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moved) { owner.m_6810_(self(), level, pos, newState, moved); }
        public void neighborChanged(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moved) { owner.m_6861_(self(), level, pos, from, fromPos, moved); }
        public void entityInside(Level level, BlockPos pos, Entity entity) { owner.m_7892_(self(), level, pos, entity); }
        public boolean triggerEvent(Level level, BlockPos pos, int id, int param) { return owner.m_8133_(self(), level, pos, id, param); }
    }

    /** The block properties builder; every setter returns this. */
    public static class Properties {
        MapColor mapColor = MapColor.NONE;
        boolean hasCollision = true;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        float explosionResistance;
        float destroyTime;
        boolean requiresCorrectToolForDrops;
        boolean canOcclude = true;
        boolean isAir;
        boolean replaceable;
        boolean dynamicShape;
        boolean forceSolidOn;
        PushReaction pushReaction = PushReaction.NORMAL;
        BlockBehaviour.StatePredicate isRedstoneConductor = (state, level, pos) -> state.m_60838_(level, pos);
        BlockBehaviour.StatePredicate isSuffocating = (state, level, pos) -> state.m_60838_(level, pos);
        BlockBehaviour.StatePredicate isViewBlocking = isSuffocating;
        /**
         * Every spawn is allowed by default here; Minecraft's default needs a sturdy upward face
         * and a light emission below 14.
         */
        BlockBehaviour.StateArgumentPredicate<EntityType<?>> isValidSpawn = (state, level, pos, type) -> true;

        protected Properties() {}

        /** of() */
        public static BlockBehaviour.Properties m_284310_() { return new BlockBehaviour.Properties(); }

        /** pushReaction(reaction) */
        public BlockBehaviour.Properties m_278166_(PushReaction reaction) { pushReaction = reaction; return this; }
        /** forceSolidOn() */
        public BlockBehaviour.Properties m_280606_() { forceSolidOn = true; return this; }
        /** mapColor(color) */
        public BlockBehaviour.Properties m_284180_(MapColor color) { mapColor = color; return this; }
        /** strength(hardness, resistance) */
        public BlockBehaviour.Properties m_60913_(float hardness, float resistance) {
            destroyTime = hardness;
            explosionResistance = Math.max(0.0F, resistance);
            return this;
        }
        /** sound(type) */
        public BlockBehaviour.Properties m_60918_(SoundType type) { soundType = type; return this; }
        /** isValidSpawn(predicate) */
        public BlockBehaviour.Properties m_60922_(BlockBehaviour.StateArgumentPredicate<EntityType<?>> p) { isValidSpawn = p; return this; }
        /** isViewBlocking(predicate) */
        public BlockBehaviour.Properties m_60924_(BlockBehaviour.StatePredicate p) { isViewBlocking = p; return this; }
        /** lightLevel(fn) */
        public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> fn) { lightEmission = fn; return this; }
        /** noOcclusion() */
        public BlockBehaviour.Properties m_60955_() { canOcclude = false; return this; }
        /** isRedstoneConductor(predicate) */
        public BlockBehaviour.Properties m_60960_(BlockBehaviour.StatePredicate p) { isRedstoneConductor = p; return this; }
        /** isSuffocating(predicate) */
        public BlockBehaviour.Properties m_60971_(BlockBehaviour.StatePredicate p) { isSuffocating = p; return this; }
        /** strength(both) */
        public BlockBehaviour.Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        /** dynamicShape() */
        public BlockBehaviour.Properties m_60988_() { dynamicShape = true; return this; }
        /** requiresCorrectToolForDrops() */
        public BlockBehaviour.Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        public BlockBehaviour.Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public BlockBehaviour.Properties air() { isAir = true; return this; }
        public BlockBehaviour.Properties replaceable() { replaceable = true; return this; }
    }

    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    public interface StateArgumentPredicate<A> {
        boolean m_61030_(BlockState state, BlockGetter level, BlockPos pos, A arg);
    }
}

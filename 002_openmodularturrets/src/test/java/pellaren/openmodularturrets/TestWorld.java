package pellaren.openmodularturrets;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInLauncher;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;

/** A fresh integrated server (the mods loaded through the start) with cobblestone ground and one player, Alice. */
public final class TestWorld {
    /**
     * This is the top of the cobblestone layer laid in the constructor. A block placed on its UP
     * face lands at y 65.
     */
    public static final BlockPos GROUND = new BlockPos(0, 64, 0);
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;

    public TestWorld() {
        StandInLauncher.boot();
        server = MinecraftServer.startIntegrated();
        level = server.m_129783_();
        // The floor is 17 by 17 blocks: x and z run from -8 to 8 inclusive, all at y 64.
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                level.m_7731_(new BlockPos(x, 64, z), Blocks.COBBLESTONE.m_49966_(), 3);
            }
        }
        // Alice joins only after the floor is laid.
        player = join("Alice");
    }

    /** A player joins, standing five blocks north of the origin. */
    public ServerPlayer join(String name) {
        ServerPlayer joined = new ServerPlayer(server, level,
                new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
        server.m_6846_().placeNewPlayer(joined);
        // (0.5, 65, -4.5) is centred on a block, one above the floor, and five blocks toward
        // negative z.
        joined.m_6021_(0.5, 65, -4.5);
        return joined;
    }

    /** The player, sneaking, right-clicks a face of the block at {@code on} holding the item; returns where it went. */
    public BlockPos place(ItemLike item, BlockPos on, Direction face) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        player.m_20260_(true);
        player.f_8941_.m_7179_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(on), face, on, false));
        // Sneaking is switched back off, so later actions by the player do not inherit it.
        player.m_20260_(false);
        // The position is computed from on and face, not read back from the level, so it is
        // returned even if nothing was placed.
        return on.m_121945_(face);
    }

    public TurretBaseBlockEntity base(BlockPos pos) {
        // The cast throws ClassCastException if the block entity at pos is of another type.
        return (TurretBaseBlockEntity) level.m_7702_(pos);
    }

    public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /** Ticks the server until the condition holds, at most {@code max} ticks; returns whether it held. */
    public boolean tickUntil(int max, BooleanSupplier condition) {
        // The condition is checked before each tick. A condition that already holds, or a max of
        // 0, runs no ticks. Passing () -> false simply runs max ticks.
        for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
            server.tick();
        }
        // The condition is checked again after the loop, so one that turns true on the last tick
        // still counts.
        return condition.getAsBoolean();
    }

    /** The item entities of that item lying in the level, counted by items. */
    public int dropped(Item item) {
        // Stack sizes are summed, so a single entity holding 3 items counts as 3.
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(item))
                .mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
    }

    /** That player, sneaking or not, right-clicks the top of the block at {@code pos} holding the stack. */
    public void click(ServerPlayer who, ItemStack held, BlockPos pos, boolean sneaking) {
        who.m_21008_(InteractionHand.MAIN_HAND, held);
        who.m_20260_(sneaking);
        who.f_8941_.m_7179_(who, level, held, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
        who.m_20260_(false);
    }

    /** That player, sneaking and looking straight up, uses the stack in the air. */
    public void useInAir(ServerPlayer who, ItemStack held) {
        who.m_21008_(InteractionHand.MAIN_HAND, held);
        who.m_20260_(true);
        who.m_146926_(-90.0F);
        who.f_8941_.m_6261_(who, level, held, InteractionHand.MAIN_HAND);
        who.m_20260_(false);
    }
}

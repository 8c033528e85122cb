package pellaren.openmodularturrets.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import snownee.jade.Jade;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModItems;

/** Client jobs through the start: the player looks, holds, hovers, and the frames and tooltips show it. */
class ClientJobsTest {
    private static final BlockPos BASE = new BlockPos(0, 0, 2);
    private final Minecraft minecraft = Minecraft.m_91087_();

    @Test
    void aLasersRayReachesTheRayRendererAndExpires() {
        ServerPlayer player = minecraft.startIntegrated("Owner");
        place(player, ModItems.TURRET_BASE_TIER_FIVE, BASE);
        ((TurretBaseBlockEntity) player.m_9236_().m_7702_(BASE)).getInventory().m_6836_(11, new ItemStack(ModItems.UPGRADE_CREATIVE));
        place(player, ModItems.TURRETS.get(TurretType.LASER_TURRET), BASE);
        Zombie zombie = EntityType.ZOMBIE.m_20615_(player.m_9236_());
        zombie.m_6034_(4.5, 1, 2.5);
        player.m_9236_().m_7967_(zombie);

        for (int i = 0; i < 200 && lightningDrawnInAFrame() == 0; i++) player.f_8924_.tick();
        assertTrue(lightningDrawnInAFrame() > 0);
        for (int i = 0; i < 5; i++) minecraft.tick();
        assertEquals(0, lightningDrawnInAFrame());
    }

    @Test
    void theOutlineLabelNamesWhyATurretCannotGoOnTheBase() {
        place(minecraft.startIntegrated("Owner"), ModItems.TURRET_BASE_TIER_ONE, BASE);
        minecraft.f_91074_.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TURRETS.get(TurretType.LASER_TURRET)));
        lookAt(Vec3.m_82512_(BASE).m_82520_(0, 0.5, 0));
        minecraft.f_91062_.drawn.clear();
        frame();
        assertEquals(List.of("This turret needs a base of tier 5 or higher."), minecraft.f_91062_.drawn);
    }

    @Test
    void aBasesTooltipListsItsTiersEnergy() {
        minecraft.startIntegrated("Owner");
        minecraft.m_91268_().setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        try {
            List<String> lines = new ItemStack(ModItems.TURRET_BASE_TIER_ONE).m_41651_(minecraft.f_91074_, TooltipFlag.f_256752_)
                    .stream().map(Component::getString).toList();
            assertTrue(lines.contains("Capacity (RF): " + OMTConfig.get().bases.tier(1).baseMaxCharge), lines::toString);
        } finally {
            minecraft.m_91268_().setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, false);
        }
    }

    @Test
    void jadeShowsABasesModeAndOwner() {
        place(minecraft.startIntegrated("Owner"), ModItems.TURRET_BASE_TIER_ONE, BASE);
        lookAt(Vec3.m_82512_(BASE));
        frame();
        List<String> lines = Jade.tooltip().getLines().stream().map(Component::getString).toList();
        assertTrue(lines.containsAll(List.of("Mode: Off when powered", "Owner: Owner")), lines::toString);
    }

    /** The server player, sneaking, uses the item on top of {@code pos}, or at {@code pos} when it is air. */
    private static void place(ServerPlayer player, Item item, BlockPos pos) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        player.m_20260_(true);
        player.f_8941_.m_7179_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
        player.m_20260_(false);
    }

    /** The client's player turns its eyes to the point. */
    private void lookAt(Vec3 target) {
        Vec3 d = target.m_82546_(minecraft.f_91074_.m_146892_());
        minecraft.f_91074_.m_146922_((float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_)));
        minecraft.f_91074_.m_146926_((float) Math.toDegrees(-Math.atan2(d.f_82480_, Math.hypot(d.f_82479_, d.f_82481_))));
    }

    private void frame() {
        minecraft.f_91063_.renderLevel(0, new PoseStack());
    }

    private int lightningDrawnInAFrame() {
        int before = minecraft.m_91269_().m_110104_().drawn(RenderType.m_110502_());
        frame();
        return minecraft.m_91269_().m_110104_().drawn(RenderType.m_110502_()) - before;
    }
}

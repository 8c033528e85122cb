/*
 * Runs the client inside the test, against an integrated server started in each test with a player
 * named Owner. Blocks are placed and armed through the server player, and the test then renders
 * frames or ticks the client to check what reaches the screen. It counts ray and bullet draws per
 * render type, captures turret and lever vertices with a recording vertex consumer, and reads font
 * strings, particles added to the client level, tooltips and Jade lines. The server tick and the
 * client tick are separate calls, so each test chooses which side moves. Shift is held only around
 * tooltip checks and released in finally blocks.
 */
package pellaren.openmodularturrets.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import snownee.jade.Jade;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.defense.CamoTrapBlockEntity;
import pellaren.openmodularturrets.client.render.blockentity.LeverRenderer;
import pellaren.openmodularturrets.config.ConfigData;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.entity.projectile.BulletProjectile;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.ModItems;

/** Client jobs through the start: the player looks, holds, hovers, and the frames and tooltips show it. */
class ClientJobsTest {
    /**
     * The zombie helpers spawn at z 2.5, which puts them on the same row as this position, and at
     * y 1.
     */
    private static final BlockPos BASE = new BlockPos(0, 0, 2);
    private final Minecraft minecraft = Minecraft.m_91087_();

    @Test
    void aLasersRayReachesTheRayRendererAndExpires() {
        ServerPlayer player = minecraft.startIntegrated("Owner");
        armed(player, ModItems.TURRET_BASE_TIER_FIVE, BASE, TurretType.LASER_TURRET);
        Zombie zombie = zombie(player, 4.5, 2.5);

        // Only the server ticks here, up to 200 times, until one frame draws the ray's render
        // type. Five client ticks with no server tick must then leave no ray drawn, so the client
        // expires rays without further server input.
        for (int i = 0; i < 200 && drawnInAFrame(RenderType.m_110502_()) == 0; i++) player.f_8924_.tick();
        assertTrue(drawnInAFrame(RenderType.m_110502_()) > 0);
        for (int i = 0; i < 5; i++) minecraft.tick();
        assertEquals(0, drawnInAFrame(RenderType.m_110502_()));
    }

    @Test
    void theOutlineLabelNamesWhyATurretCannotGoOnTheBase() {
        place(minecraft.startIntegrated("Owner"), ModItems.TURRET_BASE_TIER_ONE, BASE);
        minecraft.f_91074_.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TURRETS.get(TurretType.LASER_TURRET)));
        // The player holds a laser turret and looks at the top of a tier 1 base. The label must
        // explain that this turret needs tier 5.
        lookAt(Vec3.m_82512_(BASE).m_82520_(0, 0.5, 0));
        // The drawn list is cleared first, so after one frame it holds only that frame's strings;
        // exactly one string, the refusal, must be there.
        minecraft.f_91062_.drawn.clear();
        frame();
        assertEquals(List.of("This turret needs a base of tier 5 or higher."), minecraft.f_91062_.drawn);
    }

    @Test
    void aBasesTooltipListsItsTiersEnergy() {
        minecraft.startIntegrated("Owner");
        // Holding shift reveals the detailed tooltip lines. The finally block releases shift even
        // when the assertion fails, so later checks never see it still held.
        minecraft.m_91268_().setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        try {
            List<String> lines = new ItemStack(ModItems.TURRET_BASE_TIER_ONE).m_41651_(minecraft.f_91074_, TooltipFlag.f_256752_)
                    .stream().map(Component::getString).toList();
            // The expected number is read from the tier 1 entry of the live config, so the check
            // follows whatever capacity is configured.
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
        // Looking at the base before the frame gives Jade a block to describe. The default mode
        // and the integrated player's name must both appear among its lines.
        List<String> lines = Jade.tooltip().getLines().stream().map(Component::getString).toList();
        assertTrue(lines.containsAll(List.of("Mode: Off when powered", "Owner: Owner")), lines::toString);
    }

    @Test
    void aFiredBulletReachesTheClientIsDrawnThereAndGoesWithTheServersOne() {
        ServerPlayer player = minecraft.startIntegrated("Owner");
        // On top of the creative upgrade, the base gets 64 bullets at inventory index 0.
        armed(player, ModItems.TURRET_BASE_TIER_TWO, BASE, TurretType.MACHINE_GUN_TURRET)
                .getInventory().m_6836_(0, new ItemStack(ModItems.AMMO_BULLET, 64));
        Zombie zombie = zombie(player, 6.5, 2.5);
        RenderType bullet = RenderType.m_110458_(OMT.id("textures/entity/projectile/bullet.png"));

        // Ticks both sides up to 200 times until a frame draws the bullet texture's render type,
        // which shows that the projectile reached the client.
        for (int i = 0; i < 200 && drawnInAFrame(bullet) == 0; i++) tick(player, 1);
        assertTrue(drawnInAFrame(bullet) > 0);
        zombie.m_146870_();
        // Forty-five more paired ticks must leave the client level holding no bullet entity.
        tick(player, 45);
        assertTrue(minecraft.f_91073_.getAllEntities().stream().noneMatch(BulletProjectile.class::isInstance));
    }

    @Test
    void turretsAreDrawnAimedAtTheirTargetAndNotAtAllWhileConcealed() {
        ServerPlayer player = minecraft.startIntegrated("Owner");
        BlockPos west = BASE;
        // The two bases stand eight blocks apart with the zombie at x 4.5 between them, so the
        // west turret must face +x and the east turret -x.
        BlockPos east = BASE.m_7918_(8, 0, 0);
        for (BlockPos pos : List.of(west, east)) {
            armed(player, ModItems.TURRET_BASE_TIER_TWO, pos, TurretType.MACHINE_GUN_TURRET);
        }
        Zombie zombie = zombie(player, 4.5, 2.5);

        tick(player, 30);
        // The mean vertex x is compared with 0.5, the middle of the block's space. The west model
        // leans toward +x and so averages above 0.5; the east model leans toward -x and averages
        // below it.
        assertTrue(meanX(drawn(west.m_6630_(1))) > 0.5 && meanX(drawn(east.m_6630_(1))) < 0.5);
        ((TurretBaseBlockEntity) player.m_9236_().m_7702_(west)).getInventory().m_6836_(9, new ItemStack(ModItems.ADDON_CONCEALER));
        // Only the west base gets a concealer. After 60 ticks without a target, its turret must
        // draw nothing, while the east turret keeps drawing as a control.
        zombie.m_146870_();
        tick(player, 60);
        assertTrue(drawn(west.m_6630_(1)).isEmpty());
        assertFalse(drawn(east.m_6630_(1)).isEmpty());
    }

    @Test
    void unownedBlocksShowTheMarkerAndSlowingTurretsTheirDust() {
        ServerPlayer player = minecraft.startIntegrated("Owner");
        place(player, ModItems.TURRET_BASE_TIER_THREE, BASE);
        place(player, ModItems.TURRETS.get(TurretType.SLOWING_TURRET), BASE);
        BlockPos unowned = BASE.m_7918_(3, 0, 0);
        // Set straight into the level, this base has no owner, unlike the placed one. The server
        // tick that follows sends it to the client.
        player.m_9236_().m_7731_(unowned, ModBlocks.TURRET_BASE_TIER_ONE.m_49966_(), 3);
        player.f_8924_.tick();
        List<ClientLevel.AddedParticle> added = minecraft.f_91073_.addedParticles;

        // Ticks only the client, up to 1000 times, until both a marker particle and a dust
        // particle have been added.
        for (int i = 0; i < 1000 && (markedAbove(added).isEmpty() || added.stream().noneMatch(p -> p.particle() instanceof DustParticleOptions)); i++) {
            minecraft.tick();
        }
        // Markers may appear only in the block above the unowned base. Every dust particle must
        // sit in the slowing turret's block, directly above the base at BASE.
        assertEquals(Set.of(unowned.m_6630_(1)), markedAbove(added));
        assertTrue(added.stream().filter(p -> p.particle() instanceof DustParticleOptions)
                .allMatch(p -> BlockPos.m_274446_(p.pos()).equals(BASE.m_6630_(1))));
    }

    @Test
    void aCamouflagedTrapTakesItsDisguisesModelAndColour() {
        ServerPlayer player = minecraft.startIntegrated("Owner");
        place(player, ModItems.CAMO_TRAP, BASE);
        BlockState grass = Blocks.GRASS_BLOCK.m_49966_();
        ((CamoTrapBlockEntity) player.m_9236_().m_7702_(BASE)).setCamo(grass);
        // This server tick carries the camouflage choice to the client before the client's model
        // is read.
        player.f_8924_.tick();

        ClientLevel level = minecraft.f_91073_;
        BlockState trap = level.m_8055_(BASE);
        RandomSource random = RandomSource.create(0);
        // The same seeded random is handed to both lookups. The trap's top-face quads, read with
        // the client's model data for its position, must equal the grass block's top-face quads.
        assertEquals(minecraft.m_91289_().m_110910_(grass).getQuads(grass, Direction.UP, random),
                minecraft.m_91289_().m_110910_(trap).getQuads(trap, Direction.UP, random, level.getModelDataManager().getAt(BASE), null));
        // The trap's tint colour at index 0 must equal the grass block's tint and must differ from
        // -1.
        assertEquals(minecraft.m_91298_().m_92577_(grass, level, BASE, 0), minecraft.m_91298_().m_92577_(trap, level, BASE, 0));
        assertNotEquals(-1, minecraft.m_91298_().m_92577_(trap, level, BASE, 0));
    }

    @Test
    void aCrankedLeverIsDrawnTurning() {
        ServerPlayer player = minecraft.startIntegrated("Owner");
        place(player, ModItems.TURRET_BASE_TIER_ONE, BASE);
        BlockPos lever = BASE.m_7918_(1, 0, 0);
        place(player, ModItems.LEVER, lever);
        // Records the lever's vertices before it is cranked, to compare with its vertices
        // afterwards.
        List<Vector3f> atRest = drawn(lever);

        // A right-click from the client, followed by three ticks of both sides, must change at
        // least one drawn vertex.
        minecraft.f_91072_.useItemOn(minecraft.f_91074_, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(lever), Direction.UP, lever, false));
        tick(player, 3);
        assertNotEquals(atRest, drawn(lever));
    }

    @Test
    void turretAndLeverItemsAreDrawnInTheHandByTheirItemRenderers() {
        minecraft.startIntegrated("Owner");
        Map<Item, RenderType> items = Map.of(
                ModItems.TURRETS.get(TurretType.LASER_TURRET), RenderType.m_110452_(OMT.id("textures/block/turret/laser_turret.png")),
                ModItems.LEVER, RenderType.m_110452_(LeverRenderer.TEXTURE));
        // Each item in turn is put in the main hand, and one frame must draw the render type built
        // from that item's texture.
        items.forEach((item, type) -> {
            minecraft.f_91074_.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
            assertTrue(drawnInAFrame(type) > 0, item::toString);
        });
    }

    @Test
    void everyOtherItemsTooltipShowsWordsAndItsOwnLine() {
        minecraft.startIntegrated("Owner");
        ConfigData config = OMTConfig.get();
        Map<Item, String> lines = Map.of(
                ModItems.TURRETS.get(TurretType.MACHINE_GUN_TURRET),
                "Energy: " + config.turrets.get(TurretType.MACHINE_GUN_TURRET).powerUsage + " RF per shot",
                ModItems.AMMO_BULLET, "Fired by the Machine Gun Turret.",
                ModItems.UPGRADE_CREATIVE, "Keeps the base full of energy.",
                ModItems.ADDON_SOLAR_PANEL, "Makes " + config.miscellaneous.solarPanelAddonGen + " RF per tick in daylight under open sky.",
                ModItems.LEVER, "Place next to a tier 1 turret base; right-click to crank energy into it.",
                ModItems.GENERATOR, "Burns furnace fuel to make energy for a turret base next to it.",
                ModItems.INVENTORY_EXPANDERS.get(0), "Adds " + ModBlocks.INVENTORY_EXPANDERS.get(0).setting().stacks
                        + " stacks to each slot of the machine it is mounted on.",
                ModItems.MEMORY_CARD, "Empty",
                ModItems.OWNERSHIP_WAND, "Spreading: on (affects connected blocks with the same owner)");
        // Shift is held so the detailed lines show, and it is released in finally whatever the
        // outcome.
        minecraft.m_91268_().setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        try {
            lines.forEach((item, line) -> {
                List<String> shown = new ItemStack(item).m_41651_(minecraft.f_91074_, TooltipFlag.f_256752_)
                        .stream().map(Component::getString).toList();
                // Besides containing the expected line, no shown line may look like a raw
                // translation key. The pattern matches any text holding three dot-joined
                // lower-case parts; message.openmodularturrets.turret_warning, for example, would
                // match if it were left untranslated.
                assertTrue(shown.contains(line) && shown.stream().noneMatch(s -> s.matches(".*[a-z_]+\\.[a-z_]+\\.[a-z_.]+.*")),
                        shown::toString);
            });
        } finally {
            minecraft.m_91268_().setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, false);
        }
    }

    /**
     * The server player, sneaking, uses the item on top of {@code pos}, or at {@code pos} when it is air; the server
     * then ticks, which sends the change to the client.
     */
    private static void place(ServerPlayer player, Item item, BlockPos pos) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        // Sneaking makes the use place the held item instead of opening the clicked block's
        // screen.
        player.m_20260_(true);
        player.f_8941_.m_7179_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
        // Sneaking is cleared again, so later uses by this player open screens as usual.
        player.m_20260_(false);
        player.f_8924_.tick();
    }

    /** A base at {@code pos} with the creative upgrade and a turret of the type on top. */
    private static TurretBaseBlockEntity armed(ServerPlayer player, Item base, BlockPos pos, TurretType type) {
        place(player, base, pos);
        // The block entity is read back after placement, so the upgrade goes into the entity the
        // server actually created.
        TurretBaseBlockEntity placed = (TurretBaseBlockEntity) player.m_9236_().m_7702_(pos);
        placed.getInventory().m_6836_(11, new ItemStack(ModItems.UPGRADE_CREATIVE));
        // The turret is used against the same position; since the hit is on the UP face, it lands
        // on top of the base.
        place(player, ModItems.TURRETS.get(type), pos);
        return placed;
    }

    /** A zombie standing on the ground at x, z. */
    private static Zombie zombie(ServerPlayer player, double x, double z) {
        Zombie zombie = EntityType.ZOMBIE.m_20615_(player.m_9236_());
        zombie.m_6034_(x, 1, z);
        // The zombie is added to the server level; the client sees it only after a later server
        // tick.
        player.m_9236_().m_7967_(zombie);
        return zombie;
    }

    /** The client's player turns its eyes to the point. */
    private void lookAt(Vec3 target) {
        // The vector runs from the eye to the target. Yaw is atan2(-dx, dz) and pitch is
        // -atan2(dy, horizontal distance), both in degrees. A target straight along +x gives yaw
        // -90, one along +z gives yaw 0, and one above the eye gives a negative pitch.
        Vec3 d = target.m_82546_(minecraft.f_91074_.m_146892_());
        minecraft.f_91074_.m_146922_((float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_)));
        minecraft.f_91074_.m_146926_((float) Math.toDegrees(-Math.atan2(d.f_82480_, Math.hypot(d.f_82479_, d.f_82481_))));
    }

    private void frame() {
        minecraft.f_91063_.renderLevel(0, new PoseStack());
    }

    private int drawnInAFrame(RenderType type) {
        // Reading the count before and after a single frame leaves only that frame's draws of the
        // given type.
        int before = minecraft.m_91269_().m_110104_().drawn(type);
        frame();
        return minecraft.m_91269_().m_110104_().drawn(type) - before;
    }

    /** Ticks the server and then the client, that many times. */
    private void tick(ServerPlayer player, int ticks) {
        // The server ticks first in each pair, so the client's tick can handle whatever the server
        // has just sent.
        for (int i = 0; i < ticks; i++) {
            player.f_8924_.tick();
            minecraft.tick();
        }
    }

    /** Where each vertex lands, in the block's space, when the client's block entity there is drawn. */
    private List<Vector3f> drawn(BlockPos pos) {
        BlockEntity blockEntity = minecraft.f_91073_.m_7702_(pos);
        List<Vector3f> vertices = new ArrayList<>();
        // Keeps only vertex positions, each transformed by the pose matrix it arrives with.
        // Normals, colours, texture coordinates, light and overlay are accepted and dropped.
        VertexConsumer recorder = new VertexConsumer() {
            public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
                vertices.add(pose.transformPosition(x, y, z, new Vector3f()));
                return this;
            }
            public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { return this; }
            public void m_5752_() {}
            public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
            public VertexConsumer m_7421_(float u, float v) { return this; }
            public VertexConsumer m_85969_(int light) { return this; }
            public VertexConsumer m_86008_(int overlay) { return this; }
        };
        // Every render type the renderer asks for is given the same recorder, so all of its
        // buffers end up in one list. The entity is drawn at full brightness with a fresh pose
        // stack.
        minecraft.m_167982_().getRenderer(blockEntity).m_6922_(blockEntity, 1.0F, new PoseStack(), type -> recorder,
                LevelRenderer.FULL_BRIGHT, OverlayTexture.f_118083_);
        return vertices;
    }

    /** Where the unowned marker has been shown: the blocks its particles were in. */
    private static Set<BlockPos> markedAbove(List<ClientLevel.AddedParticle> added) {
        // Keeps the particles of the type this test reads as the unowned marker and collects the
        // distinct block positions they fall in.
        return added.stream().filter(p -> p.particle() == ParticleTypes.f_123748_).map(p -> BlockPos.m_274446_(p.pos()))
                .collect(Collectors.toSet());
    }

    private static double meanX(List<Vector3f> vertices) {
        // Throws when the list is empty, so a turret that draws nothing fails here instead of
        // yielding a mean.
        return vertices.stream().mapToDouble(v -> v.x).average().orElseThrow();
    }
}

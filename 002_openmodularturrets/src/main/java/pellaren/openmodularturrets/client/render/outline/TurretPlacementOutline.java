package pellaren.openmodularturrets.client.render.outline;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.client.compat.ClientCompat;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.client.compat.ClientSubLevelCompat;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.core.base.TurretPlacement;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.Pose;
import pellaren.openmodularturrets.core.world.Quaternion;
import pellaren.openmodularturrets.core.world.Vector3;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;

/**
 * The turret-placement outline for a held turret: {@link #render} draws a green box when the
 * turret can be placed at the targeted spot and a red one when it can't, along the axis it
 * would face; {@link #renderLabel} then draws why a red placement is blocked.
 */
public final class TurretPlacementOutline {

    /**
     * The outline is 0.6 wide across the two axes other than the facing axis, from 0.2 to 0.8, and
     * a full block long along it.
     */
    private static final double HALF_WIDTH = 0.3;
    private static final float ALPHA = 0.5f;
    // Distance from the outlined block's centre toward the camera where the label sits.
    private static final double LABEL_OFFSET = 0.5;
    // Scale of the camera-facing label.
    private static final float LABEL_SCALE = 0.01f;
    private static final int LABEL_COLOR = 0xFFFF5555;
    private static final int LABEL_BACKGROUND = 0x40000000;
    private static final Component BLOCKED = Component.m_237115_("message.openmodularturrets.placement.blocked");
    private record Label(BlockPos pos, Component text) {}
    /**
     * Handed from render to renderLabel within one frame; both clear it so a label is never drawn
     * twice or left from an older frame.
     */
    private static @Nullable Label pending;

    private TurretPlacementOutline() {
    }

    public static void render(PoseStack poseStack, Vec3 camera) {
        // Cleared first so every early return leaves no label behind.
        pending = null;
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        ClientLevel level = minecraft.f_91073_;
        if (poseStack == null || player == null || level == null
                || !(minecraft.f_91077_ instanceof BlockHitResult hit) || hit.m_6662_() != HitResult.Type.BLOCK) {
            return;
        }
        ItemStack held = player.m_21205_();
        if (!(held.m_41720_() instanceof BlockItem blockItem) || !(blockItem.m_40614_() instanceof TurretBlock turret)) {
            return;
        }
        // The state the turret would get when placed here, or null when it can't be placed.
        // Its facing is the outlined axis; without it the facing comes from an adjacent base.
        BlockPlaceContext placeContext = new BlockPlaceContext(player, InteractionHand.MAIN_HAND, held, hit);
        BlockPos pos = placeContext.m_8083_();
        // Null both when the spot can't be replaced and when the block rejects the placement
        // state; either way the outline turns red.
        BlockState real = placeContext.m_7059_() ? turret.m_5573_(placeContext) : null;
        Direction facing = real != null ? real.m_61143_(TurretBlock.FACING)
                : baseFacing(level, pos, hit.m_82434_());
        // No placement state and no neighbouring base means there is no axis to draw, so nothing
        // is drawn.
        if (facing == null) {
            return;
        }
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        poseStack.m_85836_();
        float partialTick = ClientCompat.partialTick();
        // Goes through the render pose at this position, so a block on a moving sub-level is
        // outlined where it is drawn.
        toBlockCorner(poseStack, camera, pos, ClientSubLevelCompat.renderPoseAt(pos, partialTick));
        // Green when the turret can be placed, red otherwise.
        float red = real != null ? 0 : 1;
        float others = real != null ? 1 : 0;
        AABB box = outline(facing.m_122434_());
        ClientCompat.renderLineBox(poseStack, buffers.m_6299_(ClientCompat.lines()),
                box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_,
                red, others, others, ALPHA);
        poseStack.m_85849_();
        // Ending the lines batch here draws the box now, before renderLabel works on the same
        // buffer source.
        buffers.m_109912_(ClientCompat.lines());
        // Red outlines leave their reason for renderLabel.
        if (real == null) {
            // A spot that can't be replaced gets the generic blocked message; otherwise the base's
            // attach result supplies the reason.
            Component reason = placeContext.m_7059_()
                    ? reason(level, pos, facing, turret, player) : BLOCKED;
            // A null reason, meaning allowed or no base behind, leaves the red box with no label.
            if (reason != null) {
                pending = new Label(pos, reason);
            }
        }
    }

    /**
     * Draws the reason left by {@link #render} as a camera-facing label between the outlined
     * block and the camera.
     */
    public static void renderLabel(PoseStack poseStack, Vec3 camera) {
        Label label = pending;
        pending = null;
        if (label == null || poseStack == null) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        // The label follows the block's rendered position, not its logical one.
        Vector3 plotCentre = new Vector3(label.pos().m_123341_() + 0.5, label.pos().m_123342_() + 0.5,
                label.pos().m_123343_() + 0.5);
        Vector3 shown = ClientSubLevelCompat.renderPoseAt(label.pos(), ClientCompat.partialTick()).toWorld(plotCentre);
        Vec3 centre = new Vec3(shown.x(), shown.y(), shown.z());
        // Moves LABEL_OFFSET (half a block) from the block centre toward the camera, so the text
        // sits in front of the block rather than inside it.
        Vec3 at = centre.m_82549_(camera.m_82546_(centre).m_82541_().m_82490_(LABEL_OFFSET));
        Font font = minecraft.f_91062_;
        poseStack.m_85836_();
        // Camera-relative translation, matching the camera origin that render's box works in.
        poseStack.m_85837_(at.f_82479_ - camera.f_82479_, at.f_82480_ - camera.f_82480_, at.f_82481_ - camera.f_82481_);
        ClientCompat.faceCamera(poseStack, minecraft.f_91063_.m_109153_(), LABEL_SCALE);
        // Centred by drawing from minus half the text width; see-through display keeps it visible
        // through the block, and 0xF000F0 is full brightness.
        font.m_272077_(label.text(), -font.m_92852_(label.text()) / 2f, 0, LABEL_COLOR, false,
                poseStack.m_85850_().m_252922_(), buffers, Font.DisplayMode.SEE_THROUGH, LABEL_BACKGROUND, 0xF000F0);
        poseStack.m_85849_();
        buffers.m_109911_();
    }

    /**
     * Why the turret can't attach to the base behind {@code facing}, or null when placement is
     * allowed or there is no base there.
     */
    private static @Nullable Component reason(ClientLevel level, BlockPos pos, Direction facing,
            TurretBlock turret, LocalPlayer player) {
        TurretPlacement.Result result = turret.attachResult(level, pos, facing, player);
        // Only the block opposite the facing is checked, the base the turret would attach to; a
        // base elsewhere yields no reason.
        if (result == null || result.allowed() || !(level.m_7702_(pos.m_121945_(facing.m_122424_()))
                instanceof TurretBaseBlockEntity base)) {
            return null;
        }
        TurretType type = turret.getTurretType();
        // The message key is the result name in lower case, so each result constant needs a
        // matching translation entry.
        String key = "message.openmodularturrets.placement." + result.name().toLowerCase(Locale.ROOT);
        return switch (result) {
            // Limit results pass their number as an argument, e.g. the base tier's turret cap for
            // BASE_FULL.
            case TIER_TOO_LOW -> Component.m_237110_(key, new Object[]{type.getRequiredBaseTier()});
            case BASE_FULL -> Component.m_237110_(key,
                    new Object[]{ConfigLogicSettings.INSTANCE.baseTier(base.getLogic().getTier()).maxTurrets()});
            case TYPE_LIMIT -> Component.m_237110_(key,
                    new Object[]{ConfigLogicSettings.INSTANCE.turret(type).maxSimultaneous()});
            default -> Component.m_237115_(key);
        };
    }

    /**
     * The clicked face when the clicked block is a base, otherwise the direction away from the
     * first adjacent base; null when there is none.
     */
    private static @Nullable Direction baseFacing(ClientLevel level, BlockPos pos, Direction clicked) {
        // The block behind the clicked face is the one clicked on; a base there keeps the clicked
        // face.
        if (level.m_7702_(pos.m_121945_(clicked.m_122424_())) instanceof TurretBaseBlockEntity) {
            return clicked;
        }
        // Otherwise the first base in Direction.values() order wins, so the facing is fixed when
        // several bases are adjacent.
        for (Direction candidate : Direction.values()) {
            if (level.m_7702_(pos.m_121945_(candidate)) instanceof TurretBaseBlockEntity) {
                return candidate.m_122424_();
            }
        }
        return null;
    }

    /**
     * Moves from the camera to the block's corner through the given pose: translated to the pose's
     * position, rotated and scaled, then offset from its rotation point to the block.
     */
    private static void toBlockCorner(PoseStack poseStack, Vec3 camera, BlockPos pos, Pose pose) {
        Vector3 position = pose.position();
        Quaternion orientation = pose.orientation();
        Vector3 scale = pose.scale();
        Vector3 pivot = pose.rotationPoint();
        // Order is translate, rotate, scale, then offset by block minus pivot, so rotation and
        // scale act around the pose's rotation point.
        poseStack.m_85837_(position.x() - camera.f_82479_, position.y() - camera.f_82480_,
                position.z() - camera.f_82481_);
        poseStack.m_252781_(new Quaternionf((float) orientation.x(), (float) orientation.y(),
                (float) orientation.z(), (float) orientation.w()));
        poseStack.m_85841_((float) scale.x(), (float) scale.y(), (float) scale.z());
        poseStack.m_85837_(pos.m_123341_() - pivot.x(), pos.m_123342_() - pivot.y(), pos.m_123343_() - pivot.z());
    }

    /**
     * With the full length along the axis, the box marks the direction the turret would face.
     */
    private static AABB outline(Direction.Axis axis) {
        double min = 0.5 - HALF_WIDTH;
        double max = 0.5 + HALF_WIDTH;
        return new AABB(
                axis == Direction.Axis.X ? 0 : min,
                axis == Direction.Axis.Y ? 0 : min,
                axis == Direction.Axis.Z ? 0 : min,
                axis == Direction.Axis.X ? 1 : max,
                axis == Direction.Axis.Y ? 1 : max,
                axis == Direction.Axis.Z ? 1 : max);
    }
}

/*
 * Keeps a client-side list of rays that arrive as network packets and draws them each frame until
 * they expire. init hooks add up to RAY packets, and add turns each packet into a point list: a
 * plain start and end pair, or a jittered bolt from bolt. Each point list is stored with a mutable
 * tick counter. tick counts every ray down and drops those that run out, and render draws each
 * consecutive pair of points as a beam. clear empties the shared static list at once.
 */
package pellaren.openmodularturrets.client.render.effect;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.client.compat.ClientCompat;
import pellaren.omlib.client.compat.ClientNetworkCompat;
import pellaren.openmodularturrets.network.OMTPackets;
import pellaren.openmodularturrets.network.RayPacket;

import org.joml.Matrix4f;

/**
 * Draws {@link RayPacket}s (instant beams and lightning bolts). Each beam segment is drawn as two
 * perpendicular quads; lightning is a jittered polyline of such segments. Rays stay for the packet's
 * duration in ticks and use the ARGB colour the packet carries.
 */
public final class RayRenderer {
    /**
     * Half the beam thickness in world units, so each quad is 0.05 wide from its side offset at
     * minus this to plus this.
     */
    private static final float HALF_WIDTH = 0.025F;
    /**
     * Target length of one lightning segment: the from-to value is divided by this to get the
     * segment count.
     */
    private static final double BOLT_SEGMENT = 0.75;
    /**
     * Largest offset on each axis for interior bolt points: every axis gets a uniform offset in
     * [-0.25, 0.25).
     */
    private static final double BOLT_JITTER = 0.25;

    /**
     * ticksLeft is a one-element array because record fields are final, and the removeIf lambda in
     * tick needs to decrement the counter in place.
     */
    private record ActiveRay(List<Vec3> points, int argb, int[] ticksLeft) {}

    private static final List<ActiveRay> RAYS = new ArrayList<>();

    private RayRenderer() {
    }

    public static void init() {
        ClientNetworkCompat.registerHandler(OMTPackets.RAY, RayRenderer::add);
    }

    public static void clear() {
        RAYS.clear();
    }

    private static void add(RayPacket packet) {
        List<Vec3> points;
        if (packet.lightning()) {
            points = bolt(packet.from(), packet.to());
        } else {
            points = List.of(packet.from(), packet.to());
        }
        // The duration becomes the starting counter; with a duration of 1, 0 or less, the first
        // tick already removes the ray.
        RAYS.add(new ActiveRay(points, packet.argb(), new int[]{packet.duration()}));
    }

    private static List<Vec3> bolt(Vec3 from, Vec3 to) {
        // A fresh Random per bolt gives each bolt its own shape, which is not reproducible between
        // clients.
        Random random = new Random();
        // Example: a value of 3.0 gives ceil(4.0) = 4 segments and 5 points; 0.5 gives ceil(0.67)
        // = 1, which is raised to 2, so every bolt has at least one bent interior point.
        int segments = Math.max(2, (int) Math.ceil(from.m_82554_(to) / BOLT_SEGMENT));
        List<Vec3> points = new ArrayList<>();
        points.add(from);
        // Only interior points are jittered; the two endpoints stay exact so the bolt still meets
        // both ends.
        for (int i = 1; i < segments; i++) {
            // With 4 segments the fraction runs 0.25, 0.5 and 0.75.
            Vec3 point = from.m_165921_(to, (double) i / segments);
            points.add(point.m_82520_(
                    (random.nextDouble() - 0.5) * 2 * BOLT_JITTER,
                    (random.nextDouble() - 0.5) * 2 * BOLT_JITTER,
                    (random.nextDouble() - 0.5) * 2 * BOLT_JITTER));
        }
        points.add(to);
        return points;
    }

    public static void tick() {
        // Pre-decrement before the test: a counter of 3 survives two ticks at 2 and 1 and is
        // removed on the third, when it reaches 0.
        RAYS.removeIf(ray -> --ray.ticksLeft()[0] <= 0);
    }

    public static void render(PoseStack poseStack, Vec3 camera) {
        // Returning early skips fetching a buffer and pushing the pose when there is nothing to
        // draw.
        if (RAYS.isEmpty() || poseStack == null) {
            return;
        }

        MultiBufferSource.BufferSource buffers = Minecraft.m_91087_().m_91269_().m_110104_();
        VertexConsumer consumer = buffers.m_6299_(ClientCompat.lightning());

        poseStack.m_85836_();
        // Translating by the negative camera position turns the world coordinates stored in the
        // points into camera-relative ones; the push here must be matched by the pop at 95.
        poseStack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
        Matrix4f pose = poseStack.m_85850_().m_252922_();

        for (ActiveRay ray : RAYS) {
            // n points give n - 1 segments; a list with fewer than two points draws nothing.
            for (int i = 0; i + 1 < ray.points().size(); i++) {
                beam(consumer, pose, ray.points().get(i), ray.points().get(i + 1), ray.argb());
            }
        }

        poseStack.m_85849_();
        buffers.m_109912_(ClientCompat.lightning());
    }

    /** Two perpendicular quads along the beam between two points. */
    private static void beam(VertexConsumer consumer, Matrix4f pose, Vec3 a, Vec3 b, int argb) {
        Vec3 direction = b.m_82546_(a).m_82541_();
        // A nearly vertical beam, with the y of its direction above 0.9 in magnitude, uses the X
        // axis as helper instead of Y, so the helper never lies almost along the beam.
        Vec3 helper = Math.abs(direction.f_82480_) > 0.9 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        Vec3 side1 = direction.m_82537_(helper).m_82541_().m_82490_(HALF_WIDTH);
        // side2 is built from direction and side1 the way side1 is built from direction and
        // helper, which gives the second plane.
        Vec3 side2 = direction.m_82537_(side1).m_82541_().m_82490_(HALF_WIDTH);
        quad(consumer, pose, a, b, side1, argb);
        quad(consumer, pose, a, b, side2, argb);
    }

    private static void quad(VertexConsumer consumer, Matrix4f pose, Vec3 a, Vec3 b, Vec3 side, int argb) {
        // The corners a+side, b+side, b-side, a-side walk the quad's edge in order, so running
        // them backwards at 120 flips the winding.
        Vec3[] corners = {
                a.m_82549_(side),
                b.m_82549_(side),
                b.m_82546_(side),
                a.m_82546_(side)
        };
        for (Vec3 corner : corners) {
            ClientCompat.vertex(consumer, pose,
                    (float) corner.f_82479_, (float) corner.f_82480_, (float) corner.f_82481_, argb);
        }
        for (int i = corners.length - 1; i >= 0; i--) { // back face so it's visible from both sides
            ClientCompat.vertex(consumer, pose,
                    (float) corners[i].f_82479_, (float) corners[i].f_82480_, (float) corners[i].f_82481_, argb);
        }
    }
}

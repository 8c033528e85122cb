/*
 * Ties each projectile entity type to a renderer factory through the registrar. Each lambda
 * captures the textures and sizes declared above. Four drawing styles are used: billboard, thrown
 * item, arrow shape and the plasma model. Two types get NoopRenderer and draw nothing.
 */
package pellaren.openmodularturrets.client.render.entity;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.client.render.EntityRendererRegistrar;
import pellaren.openmodularturrets.registry.ModEntities;

/**
 * Per-projectile renderer wiring (client side). Thrown items use the vanilla {@link ThrownItemRenderer}.
 */
public final class ProjectileRenderers {
    private static final ResourceLocation BOLT_TEXTURE = OMT.id("textures/entity/projectile/bolt.png");
    /**
     * Passed as halfLength, so the bolt shaft is 10 units long instead of the default 16.
     */
    private static final int BOLT_HALF_LENGTH = 5;
    private static final ResourceLocation ROCKET_TEXTURE = OMT.id("textures/entity/projectile/rocket.png");
    private static final ResourceLocation BULLET_TEXTURE = OMT.id("textures/entity/projectile/bullet.png");
    /**
     * Side length of the bullet square, in the units of the billboard scale.
     */
    private static final float BULLET_SIZE = 0.5F;

    private ProjectileRenderers() {
    }

    public static void register(EntityRendererRegistrar registrar) {
        registrar.register(ModEntities.BULLET, context -> new BillboardRenderer<>(context, BULLET_TEXTURE, BULLET_SIZE));
        registrar.register(ModEntities.GRENADE, ThrownItemRenderer::new);
        registrar.register(ModEntities.BLAZING_CLAY, ThrownItemRenderer::new);
        // A hiddenTicks of 0 shows the bolt from its first tick; the rocket below waits 2 ticks
        // and uses the default half length of 8.
        registrar.register(ModEntities.ARROW, context -> new ArrowShapedRenderer<>(context, BOLT_TEXTURE, 0, BOLT_HALF_LENGTH));
        registrar.register(ModEntities.ROCKET, context -> new ArrowShapedRenderer<>(context, ROCKET_TEXTURE, 2));
        registrar.register(ModEntities.PLASMA, PlasmaRenderer::new);
        registrar.register(ModEntities.POTATO, NoopRenderer::new);
        registrar.register(ModEntities.DISPOSABLE, NoopRenderer::new);
    }
}

/*
 * Connects an ItemStackRenderer to Forge item rendering by writing a client-extensions object into
 * an Item's renderProperties field through reflection. Each register call builds its own
 * IClientItemExtensions. Its getCustomRenderer creates a ForgeItemRenderer on the first call and
 * returns that same instance on later calls. That instance only forwards each render call, with
 * all arguments unchanged, to the wrapped ItemStackRenderer.
 */
package pellaren.openmodularturrets.client.platform.forge;

import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import pellaren.openmodularturrets.client.render.item.ItemStackRenderer;

/**
 * Plugs an {@link ItemStackRenderer} into an {@link Item}'s
 * {@code renderProperties} slot.
 *
 * <p>Each registered item gets its own extensions object, which creates its
 * renderer instance lazily on first use.
 */
public final class ForgeItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * The field is looked up once, when the class loads, and reused by every register call.
     */
    private static final Field RENDER_PROPERTIES =
            ObfuscationReflectionHelper.findField(Item.class, "renderProperties");

    private final ItemStackRenderer renderer;

    private ForgeItemRenderer(ItemStackRenderer renderer) {
        // The superclass needs two values from the running client. Construction is therefore
        // deferred to getCustomRenderer rather than done in register.
        super(Minecraft.m_91087_().m_167982_(),
                Minecraft.m_91087_().m_167973_());
        this.renderer = renderer;
    }

    /** Points {@code item} at {@code renderer} for every display context. */
    public static void register(Item item, ItemStackRenderer renderer) {
        try {
            RENDER_PROPERTIES.set(item, extensions(renderer));
        } catch (IllegalAccessException exception) {
            // The checked exception is rethrown unchecked, so register fits callers that take it
            // as a method reference.
            throw new IllegalStateException("Could not set the item renderer of " + item, exception);
        }
    }

    private static IClientItemExtensions extensions(ItemStackRenderer renderer) {
        return new IClientItemExtensions() {
            private ForgeItemRenderer itemRenderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Lazy per-item cache: the first call builds the renderer and later calls return
                // it, so each registered item keeps one renderer instance.
                if (itemRenderer == null) {
                    itemRenderer = new ForgeItemRenderer(renderer);
                }
                return itemRenderer;
            }
        };
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack,
                             MultiBufferSource buffers, int packedLight, int packedOverlay) {
        renderer.render(stack, context, poseStack, buffers, packedLight, packedOverlay);
    }
}

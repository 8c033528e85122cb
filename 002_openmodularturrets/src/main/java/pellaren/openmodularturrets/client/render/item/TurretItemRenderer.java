package pellaren.openmodularturrets.client.render.item;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import pellaren.openmodularturrets.client.model.TurretModel;
import pellaren.openmodularturrets.client.model.TurretModels;
import pellaren.openmodularturrets.client.render.blockentity.TurretRenderer;
import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * A turret item, drawn with the turret's block-entity model at rest: unaimed and inactive.
 * The models are baked on first use.
 */
public class TurretItemRenderer implements ItemStackRenderer {

    private final TurretType type;
    /**
     * Shared lookup of baked models, filled on the first render; stays null until then.
     */
    private Map<TurretType, TurretModel> models;

    private TurretItemRenderer(TurretType type) {
        this.type = type;
    }

    /**
     * Registers a renderer for each turret item whose type has a model.
     */
    public static void register(Map<TurretType, ? extends ItemLike> items, BiConsumer<Item, ItemStackRenderer> registrar) {
        // Types without a model get no renderer at all, so render's null check covers only a bake
        // that leaves a type out.
        items.forEach((type, item) -> {
            if (TurretModels.hasModel(type)) {
                registrar.accept(item.m_5456_(), new TurretItemRenderer(type));
            }
        });
    }

    @Override
    public void render(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffers,
            int packedLight, int packedOverlay) {
        if (models == null) {
            models = TurretModels.bake(Minecraft.m_91087_().m_167973_());
        }
        TurretModel model = models.get(type);
        // A type missing from the baked map draws nothing instead of failing.
        if (model == null) {
            return;
        }
        // The model object comes from the baked map, so aim and activity are reset on each draw
        // and no earlier state shows on the item.
        model.setAim(0.0F, 0.0F);
        model.setActivity(false, 0.0F);
        // Pushed so the centring offset does not leak into the caller's transform; the pop below
        // must stay paired with it.
        poseStack.m_85836_();
        // Move to the centre of the item's block space before drawing the model.
        poseStack.m_85837_(0.5, 0.5, 0.5);
        TurretRenderer.renderModel(model, poseStack, buffers, packedLight, packedOverlay);
        poseStack.m_85849_();
    }
}

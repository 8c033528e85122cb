package pellaren.openmodularturrets.client.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;

/**
 * Empty mixin on an optional target class.
 */
@Pseudo
@Mixin(targets = "net.minecraft.client.renderer.special.SpecialModelRenderers")
public abstract class SpecialModelRenderersMixin {
}

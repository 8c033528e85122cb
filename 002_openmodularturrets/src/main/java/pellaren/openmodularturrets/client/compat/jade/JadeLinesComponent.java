/*
 * Wraps a function from a looked-at block to text lines as a Jade tooltip provider, so each
 * appendTooltip call appends whatever lines that function returns for the block, under the uid
 * given at construction.
 */
package pellaren.openmodularturrets.client.compat.jade;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/**
 * Adapter from a plain {@code BlockAccessor -> List<Component>} function to a Jade block component
 * provider.
 */
final class JadeLinesComponent implements IBlockComponentProvider {

  private final ResourceLocation uid;
  private final Function<BlockAccessor, List<Component>> lines;

  JadeLinesComponent(ResourceLocation uid, Function<BlockAccessor, List<Component>> lines) {
    this.uid = uid;
    this.lines = lines;
  }

  @Override
  public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
    // Lines are added one at a time in list order; an empty list adds nothing to the tooltip.
    lines.apply(accessor).forEach(tooltip::add);
  }

  @Override
  public ResourceLocation getUid() {
    return uid;
  }
}

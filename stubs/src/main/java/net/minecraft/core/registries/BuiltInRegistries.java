// Stand-in for net.minecraft.core.registries.BuiltInRegistries (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core.registries;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.core.Registry;
import net.minecraft.core.DefaultedRegistry;

public class BuiltInRegistries {
  public static final DefaultedRegistry<EntityType<?>> f_256780_ = null;
  public static final Registry<MenuType<?>> f_256818_ = null;
  public static final DefaultedRegistry<Block> f_256975_ = null;
  public static final DefaultedRegistry<Item> f_257033_ = null;
  public static final Registry<BlockEntityType<?>> f_257049_ = null;
  public static final Registry<CreativeModeTab> f_279662_ = null;
    protected BuiltInRegistries() {}
}

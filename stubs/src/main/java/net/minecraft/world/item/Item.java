// Stand-in for net.minecraft.world.item.Item (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureElement;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** An item type: stack size, rarity, and its use hooks. */
public class Item implements FeatureElement, ItemLike {
    /** BY_BLOCK: the block item of each block. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    /**
     * getRarity returns this even for an enchanted stack, where the game raises an enchanted
     * common or uncommon item to rare and rare to epic.
     */
    private final Rarity rarity;
    private final Item craftingRemainingItem;
    /** Forge's client item extensions, set by the client. */
    private Object renderProperties;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.rarity = properties.rarity;
        this.craftingRemainingItem = properties.craftingRemainingItem;
    }

    public Item m_5456_() { return this; }

    public Object getRenderPropertiesInternal() { return renderProperties; }

    /** getPlayerPOVHitResult(level, player, fluid): the block the player looks at, within reach. */
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
        double pitch = Math.toRadians(player.m_146909_()), yaw = Math.toRadians(player.m_146908_());
        Vec3 eye = player.m_146892_();
        Vec3 look = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        double reach = player.m_7500_() ? 5.0 : 4.5;
        return level.m_45547_(new ClipContext(eye, eye.m_82549_(look.m_82490_(reach)), ClipContext.Block.OUTLINE, fluid, player));
    }

    /** getDescriptionId(): {@code item.<ns>.<path>}. */
    public String m_5524_() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    /** getDescriptionId(stack) */
    public String m_5671_(ItemStack stack) { return m_5524_(); }

    /** getName(stack) */
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }

    /** useOn(ctx): right-click on a block. */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /** use(level, player, hand): right-click in the air. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** isFoil(stack): the enchantment glint. */
    public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); }

    /** getMaxStackSize() */
    public int m_41459_() { return maxStackSize; }

    /** getRarity(stack) */
    public Rarity m_41460_(ItemStack stack) { return rarity; }

    /** isCorrectToolForDrops(state) */
    public boolean m_8096_(BlockState state) { return false; }

    /** getDestroySpeed(stack, state) */
    public float m_8102_(ItemStack stack, BlockState state) { return 1.0F; }

    /** Forge's getCraftingRemainingItem(stack): what is left after use (the bucket of a lava bucket). */
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return craftingRemainingItem == null ? ItemStack.f_41583_ : new ItemStack(craftingRemainingItem);
    }

    /**
     * Gives namespace and path; the game's Item.toString gives only the path.
     */
    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.f_257033_.m_7981_(this)); }

    public static class Properties {
        int maxStackSize = 64;
        Rarity rarity = Rarity.COMMON;
        Item craftingRemainingItem;

        public Properties() {}

        /** stacksTo(max) */
        public Item.Properties m_41487_(int max) {
            this.maxStackSize = max;
            return this;
        }

        /** rarity(rarity) */
        public Item.Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        /** craftRemainder(item) */
        public Item.Properties m_41495_(Item item) {
            this.craftingRemainingItem = item;
            return this;
        }
    }
}

// Stand-in for net.minecraft.world.item.ItemStack (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/** A stack of items: item, count and NBT tag. */
public class ItemStack extends CapabilityProvider<ItemStack> {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** getCapability(cap) on no particular side. */
    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }

    /** Forge's getCraftingRemainingItem() */
    public ItemStack getCraftingRemainingItem() { return m_41720_().getCraftingRemainingItem(this); }

    /** isEmpty() */
    public boolean m_41619_() { return this == f_41583_ || item == null || item instanceof AirItem || count <= 0; }

    /** getItem(): air when empty. */
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    /** is(item) */
    public boolean m_150930_(Item item) { return m_41720_() == item; }

    /** is(tag) */
    public boolean m_204117_(TagKey<Item> tag) { return BuiltInRegistries.f_257033_.wrapAsHolder(m_41720_()).is(tag); }

    /** isSameItemSameTags(a, b) */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        // Capabilities are not compared here, unlike Forge, where two stacks with equal tags must
        // also have compatible capabilities to count as the same.
        return a.m_150930_(b.m_41720_()) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag));
    }

    /** getCount() */
    public int m_41613_() { return m_41619_() ? 0 : count; }

    /** setCount(count) */
    public void m_41764_(int count) { this.count = count; }

    /** grow(amount) */
    public void m_41769_(int amount) { m_41764_(count + amount); }

    /** shrink(amount) */
    public void m_41774_(int amount) { m_41769_(-amount); }

    /** getMaxStackSize() */
    public int m_41741_() { return m_41720_().m_41459_(); }

    /** isStackable() */
    public boolean m_41753_() { return m_41741_() > 1; }

    /** copy() */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        // The copy carries only the item, count and tag; the game's copy also keeps the pop time
        // and Forge's capability data.
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    /** copyWithCount(count) */
    public ItemStack m_255036_(int count) {
        if (m_41619_()) return f_41583_;
        ItemStack copy = m_41777_();
        copy.m_41764_(count);
        return copy;
    }

    /** split(amount): takes up to amount off into a new stack. */
    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack split = m_255036_(taken);
        m_41774_(taken);
        return split;
    }

    /** hasTag() */
    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }

    /** getTag(): null when none. */
    public CompoundTag m_41783_() { return tag; }

    /** getOrCreateTag() */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** setTag(tag) */
    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    /** getTagElement(key) */
    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128425_(key, Tag.TAG_COMPOUND) ? tag.m_128469_(key) : null;
    }

    /** addTagElement(key, element) */
    public void m_41700_(String key, Tag element) { m_41784_().m_128365_(key, element); }

    /** removeTagKey(key) */
    public void m_41749_(String key) {
        if (tag != null && tag.m_128441_(key)) {
            tag.m_128473_(key);
            if (tag.m_128456_()) tag = null;
        }
    }

    /** enchant(enchantment, level): listed under {@code Enchantments} as id and level. */
    public void m_41663_(Enchantment enchantment, int level) {
        CompoundTag root = m_41784_();
        if (!root.m_128425_("Enchantments", Tag.TAG_LIST)) root.m_128365_("Enchantments", new ListTag());
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", enchantment.getId().toString());
        // The level is written as a full int, whereas the game casts it to a byte and stores it as
        // a short.
        entry.m_128405_("lvl", level);
        ((ListTag) root.get("Enchantments")).add(entry);
    }

    /** Forge's getEnchantmentLevel(enchantment): 0 when not enchanted with it. */
    public int getEnchantmentLevel(Enchantment enchantment) {
        if (tag == null) return 0;
        ListTag list = tag.m_128437_("Enchantments", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            if (enchantment.getId().toString().equals(entry.m_128461_("id"))) return entry.m_128451_("lvl");
        }
        return 0;
    }

    /** isEnchanted() */
    public boolean m_41793_() { return tag != null && !tag.m_128437_("Enchantments", Tag.TAG_COMPOUND).isEmpty(); }

    /** getHoverName() */
    public Component m_41786_() { return m_41720_().m_7626_(this); }

    /** getTooltipLines(player, flag): the name, then Forge's ItemTooltipEvent lets listeners add lines. */
    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        // Only the item's name is listed, with no custom display name, enchantments or advanced
        // lines, all of which the game adds before listeners run.
        lines.add(m_41786_());
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    /** use(level, player, hand) */
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    /** useOn(ctx) */
    public InteractionResult m_41661_(UseOnContext context) { return m_41720_().m_6225_(context); }

    /** save(tag): id, Count and tag. */
    public CompoundTag m_41739_(CompoundTag out) {
        // No Forge capability data is written, and of(tag) reads none back, unlike Forge, which
        // saves it under ForgeCaps.
        out.m_128359_("id", String.valueOf(BuiltInRegistries.f_257033_.m_7981_(m_41720_())));
        out.putByte("Count", (byte) count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    /** of(tag): the stack saved by save(tag). */
    public static ItemStack m_41712_(CompoundTag in) {
        Item item = BuiltInRegistries.f_257033_.get(new ResourceLocation(in.m_128461_("id")));
        ItemStack stack = new ItemStack(item, in.getByte("Count"));
        if (in.m_128425_("tag", Tag.TAG_COMPOUND)) stack.tag = in.m_128469_("tag").m_6426_();
        return stack.m_41619_() ? f_41583_ : stack;
    }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_(); }
}

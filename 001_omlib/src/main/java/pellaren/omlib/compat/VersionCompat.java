/*
 * Static adapters that give OMLib a single call for each game or Forge operation; most of them
 * forward straight to one library method. The stateful logic is in saveItems and loadItems, which
 * round-trip stacks whose count is above their max stack size. saveItems writes such a stack with
 * a fitting count and then adds the real count under LARGE_COUNT_KEY in the matching "Items"
 * entry; loadItems restores that count after the normal load. updateCustomData reads the tag
 * through getCustomData, lets the consumer change it and stores it back with setCustomData.
 */
package pellaren.omlib.compat;

import com.mojang.authlib.GameProfile;

import java.util.Optional;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

import pellaren.omlib.compat.nbt.NbtCompat;

import org.jetbrains.annotations.Nullable;

/**
 * Adapter utilities that keep Minecraft and Forge API differences contained in
 * OMLib.
 */
public final class VersionCompat {
    /**
     * Extra int key that is written into an "Items" entry only for an oversized stack. loadItems
     * treats its presence as the signal to restore the count.
     */
    private static final String LARGE_COUNT_KEY = "OMLibCount";

    private VersionCompat() {
    }

    public static ResourceLocation id(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static BlockBehaviour.Properties blockProperties(BlockBehaviour.Properties properties, ResourceLocation id) {
        return properties;
    }

    public static Item.Properties itemProperties(Item.Properties properties, ResourceLocation id) {
        return properties;
    }

    public static Item.Properties blockItemProperties(Item.Properties properties, ResourceLocation id) {
        return itemProperties(properties, id);
    }

    public static <T extends BlockEntity> BlockEntityType<T> blockEntityType(
            BiFunction<BlockPos, BlockState, T> factory, Block... blocks) {
        return BlockEntityType.Builder.m_155273_(factory::apply, blocks).m_58966_(null);
    }

    public static <T extends Entity> EntityType<T> buildEntityType(EntityType.Builder<T> builder, ResourceLocation id) {
        return builder.m_20712_(id.toString());
    }

    public static <T extends Entity> T createEntity(EntityType<T> type, Level level) {
        return type.m_20615_(level);
    }

    @Nullable
    public static UUID ownerUuid(OwnableEntity entity) {
        return entity.m_21805_();
    }

    public static boolean isDay(Level level) {
        return level.m_46461_();
    }

    public static void playNotifySound(ServerPlayer player, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
        player.m_6330_(sound, source, volume, pitch);
    }

    public static String profileName(GameProfile profile) {
        return profile.getName();
    }

    public static UUID profileId(GameProfile profile) {
        return profile.getId();
    }

    public static Optional<GameProfile> cachedProfile(MinecraftServer server, String name) {
        GameProfileCache cache = server.m_129927_();
        // A server with no profile cache gives Optional.empty() rather than failing; otherwise the
        // name lookup in the cache decides the result.
        return cache == null ? Optional.empty() : cache.m_10996_(name);
    }

    public static Optional<String> cachedName(MinecraftServer server, UUID id) {
        GameProfileCache cache = server.m_129927_();
        // As with cachedProfile, a missing cache gives empty; otherwise the UUID lookup's profile
        // is mapped to its name.
        return cache == null ? Optional.empty() : cache.m_11002_(id).map(GameProfile::getName);
    }

    public static boolean isOwnerOperator(Player player) {
        return player.m_20310_(4);
    }

    public static boolean hurt(Entity entity, DamageSource source, float amount) {
        return entity.m_6469_(source, amount);
    }

    public static boolean isSingleplayerOwner(ServerPlayer player) {
        return player.f_8924_.m_7779_(player.m_36316_());
    }

    public static void setOnFire(Entity entity, int seconds) {
        entity.m_20254_(seconds);
    }

    public static int maxLootingLevel(Level level) {
        return Enchantments.f_44982_.m_6586_();
    }

    public static void enchantLooting(ItemStack stack, Level level, int lootingLevel) {
        stack.m_41663_(Enchantments.f_44982_, lootingLevel);
    }

    public static CompoundTag saveStack(ItemStack stack, HolderLookup.Provider registries) {
        return stack.m_41739_(new CompoundTag());
    }

    public static ItemStack loadStack(CompoundTag tag, HolderLookup.Provider registries) {
        return ItemStack.m_41712_(tag);
    }

    public static void saveItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        // saved stays the caller's list when no stack is oversized, so the common case writes
        // through ContainerHelper and builds no second list.
        NonNullList<ItemStack> saved = items;
        boolean large = items.stream().anyMatch(VersionCompat::isLargeStack);
        if (large) {
            // The new list has the same size, so slot indexes match items. Only oversized stacks
            // are swapped for stack.m_255036_(1); every other slot reuses the caller's stack.
            saved = NonNullList.m_122780_(items.size(), ItemStack.f_41583_);
            for (int i = 0; i < items.size(); i++) {
                ItemStack stack = items.get(i);
                saved.set(i, isLargeStack(stack) ? stack.m_255036_(1) : stack);
            }
        }
        ContainerHelper.m_18973_(tag, saved);
        if (large) {
            // Walks the entries just written and matches each one to its slot through its Slot
            // value, because a list position need not equal a slot number. Example: a 128-count
            // stack in slot 3, for an item with a max of 64, is written with count 1 plus
            // OMLibCount 128.
            ListTag list = NbtCompat.getCompoundList(tag, "Items");
            for (int i = 0; i < list.size(); i++) {
                CompoundTag entry = NbtCompat.getCompound(list, i);
                int slot = savedSlot(entry);
                // The bounds check skips entries whose slot lies outside the items list.
                if (slot < items.size() && isLargeStack(items.get(slot))) {
                    entry.m_128405_(LARGE_COUNT_KEY, items.get(slot).m_41613_());
                }
            }
        }
    }

    public static void loadItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        // The normal load fills each slot first, so an oversized stack arrives with its written
        // count; the loop then overwrites that count from LARGE_COUNT_KEY.
        ContainerHelper.m_18980_(tag, items);
        ListTag list = NbtCompat.getCompoundList(tag, "Items");
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = NbtCompat.getCompound(list, i);
            int slot = savedSlot(entry);
            // Needs a numeric key and a loaded stack whose m_41619_ is false. Math.max(1, ...)
            // turns a stored 0 or negative count into 1. A missing key leaves the loaded count as
            // it was.
            if (slot < items.size() && NbtCompat.hasNumber(entry, LARGE_COUNT_KEY) && !items.get(slot).m_41619_()) {
                items.get(slot).m_41764_(Math.max(1, NbtCompat.getInt(entry, LARGE_COUNT_KEY, 1)));
            }
        }
    }

    private static boolean isLargeStack(ItemStack stack) {
        // Oversized means strictly above m_41741_, so a stack exactly at its max count is saved
        // the normal way, with no extra key.
        return stack.m_41613_() > stack.m_41741_();
    }

    private static int savedSlot(CompoundTag entry) {
        // The mask keeps the value within 0-255, so a slot stored as -1 reads as 255. A missing
        // Slot reads as 0.
        return NbtCompat.getInt(entry, "Slot", 0) & 255;
    }

    public static boolean hasCustomData(ItemStack stack) {
        return stack.m_41782_();
    }

    public static CompoundTag getCustomData(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag gives a new empty CompoundTag rather than null, so the consumer in
        // updateCustomData always receives a tag.
        return tag == null ? new CompoundTag() : tag.m_6426_();
    }

    public static void setCustomData(ItemStack stack, CompoundTag tag) {
        // An empty tag sets the stack's tag to null instead of storing an empty compound, so an
        // updater that removes every key leaves the stack with no tag.
        stack.m_41751_(tag.m_128456_() ? null : tag.m_6426_());
    }

    public static void updateCustomData(ItemStack stack, Consumer<CompoundTag> updater) {
        CompoundTag tag = getCustomData(stack);
        updater.accept(tag);
        setCustomData(stack, tag);
    }

    /**
     * Checks the bonemeal target with the client-side flag set to false.
     */
    public static boolean isValidBonemealTarget(BonemealableBlock block, LevelReader level, BlockPos pos,
            BlockState state) {
        return block.m_7370_(level, pos, state, false);
    }

    public static void setBlockEntityData(ItemStack stack, BlockEntityType<?> type, CompoundTag tag) {
        BlockItem.m_186338_(stack, type, tag);
    }

    public static boolean hasBlockEntityData(ItemStack stack) {
        return BlockItem.m_186336_(stack) != null;
    }

    public static CreativeModeTab.Builder creativeTabBuilder() {
        return CreativeModeTab.builder();
    }

    public static ServerPlayer fakePlayer(ServerLevel level, GameProfile profile) {
        return FakePlayerFactory.get(level, profile);
    }

    public static boolean isFakePlayer(Player player) {
        return player instanceof FakePlayer;
    }
}

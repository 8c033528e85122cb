/*
 * Handles a right-click with a memory card on a turret base or camouflage trap, copying the
 * block's settings onto the card or pasting the card's settings back. use() decides whether the
 * click applies and whether it copies or pastes, then sends it to one copy or paste helper for the
 * block type. Copying writes a fresh MemoryCardData tagged with its source; pasting checks trust,
 * applies what it may, and collects the names of skipped parts. report() then turns that outcome
 * into the player's messages.
 */
package pellaren.openmodularturrets.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.omlib.camo.CamoHost;
import pellaren.omlib.compat.block.BlockCompat;
import pellaren.omlib.network.PacketValidation;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.defense.CamoTrapBlockEntity;
import pellaren.openmodularturrets.camo.CamoRules;
import pellaren.openmodularturrets.core.card.MemoryCardData;
import pellaren.openmodularturrets.core.card.MemoryCardRules;
import pellaren.openmodularturrets.item.MemoryCardItem;

/**
 * Right-click copying and pasting of settings with the memory card, on turret
 * bases and camouflage traps.
 */
public final class MemoryCardInteraction {
    private MemoryCardInteraction() {
    }

    /** The result of using a memory card on a block. */
    public static InteractionResult use(Player player, Level level, InteractionHand hand, BlockPos pos) {
        ItemStack stack = player.m_21120_(hand);
        // Any other held item, or m_5833_ holding, returns PASS so the click falls through to
        // other handling.
        if (!(stack.m_41720_() instanceof MemoryCardItem) || player.m_5833_()) {
            return InteractionResult.PASS;
        }
        BlockEntity target = level.m_7702_(pos);
        if (!(target instanceof TurretBaseBlockEntity) && !(target instanceof CamoTrapBlockEntity)) {
            return InteractionResult.PASS;
        }
        // Sneaking copies the block's settings onto the card; otherwise the card's
        // settings are pasted onto the block.
        boolean copy = player.m_6144_();
        Optional<MemoryCardData> data = MemoryCardItem.getData(stack);
        // Pasting needs data on the card, but copying does not: copying onto a card that already
        // holds data replaces it.
        if (!copy && data.isEmpty()) {
            return InteractionResult.PASS;
        }
        // Only a ServerPlayer changes anything, but the result below is returned either way.
        if (player instanceof ServerPlayer serverPlayer) {
            if (target instanceof TurretBaseBlockEntity base) {
                if (copy) {
                    copyFromBase(serverPlayer, stack, base);
                } else {
                    pasteToBase(serverPlayer, data.get(), base);
                }
            } else {
                // The check at the top leaves only the trap here, so this cast cannot fail.
                CamoTrapBlockEntity trap = (CamoTrapBlockEntity) target;
                if (copy) {
                    copyFromTrap(serverPlayer, stack, trap);
                } else {
                    pasteToTrap(serverPlayer, data.get(), trap);
                }
            }
        }
        return BlockCompat.sidedSuccess(level.m_5776_());
    }

    private static void copyFromBase(ServerPlayer player, ItemStack stack, TurretBaseBlockEntity base) {
        if (!MemoryCardRules.canCopy(base.getTrustManager(), PlayerAdapter.info(player))) {
            PacketValidation.sendNoPermission(player);
            return;
        }
        // The camo part is captured only while the base has camo enabled; otherwise it is stored
        // as null and a later paste skips camo.
        MemoryCardItem.setData(stack, new MemoryCardData(
                MemoryCardData.Source.TURRET_BASE,
                MemoryCardRules.capture(base.getLogic()),
                MemoryCardRules.captureTrust(base.getTrustManager()),
                base.isCamoEnabled() ? camoSettings(base) : null));
        notify(player, "card_copied");
    }

    private static void copyFromTrap(ServerPlayer player, ItemStack stack, CamoTrapBlockEntity trap) {
        if (!MemoryCardRules.canCopy(trap.getTrustManager(), PlayerAdapter.info(player))) {
            return;
        }
        // Trap cards carry no base settings (null), which pasteToBase skips, so a trap card pasted
        // onto a base transfers only trust and camo.
        MemoryCardItem.setData(stack, new MemoryCardData(
                MemoryCardData.Source.CAMO_TRAP,
                null,
                MemoryCardRules.captureTrust(trap.getTrustManager()),
                camoSettings(trap)));
        notify(player, "card_copied");
    }

    /**
     * A null disguise id means the host had no camo. Pasting it calls setCamo(null), which clears
     * the target's disguise when permitted. A null light means the host had no light support, and
     * pasteCamo then leaves light alone.
     */
    private static MemoryCardData.CamoSettings camoSettings(CamoHost host) {
        BlockState camo = host.getCamo();
        return new MemoryCardData.CamoSettings(
                camo == null ? null : CamoRules.idOf(camo),
                host.supportsLight() ? host.getLight() : null);
    }

    private static void pasteToBase(ServerPlayer player, MemoryCardData data, TurretBaseBlockEntity base) {
        List<String> skipped = new ArrayList<>();
        boolean applied = false;
        // Base settings and trust are applied together under one paste check. When it is denied,
        // "settings" is recorded, but camo is still tried under its own per-part checks.
        if (MemoryCardRules.canPaste(base.getTrustManager(), PlayerAdapter.info(player))) {
            if (data.base() != null) {
                MemoryCardRules.apply(data.base(), base.getLogic());
            }
            MemoryCardRules.applyTrust(data.trust(), base.getTrustManager());
            applied = true;
        } else {
            skipped.add("settings");
        }
        if (data.camo() != null && base.isCamoEnabled()) {
            // With |=, the paste counts as applied if either the settings or any camo part went
            // through.
            applied |= pasteCamo(player, data.camo(), base, skipped);
        }
        report(player, applied, skipped);
    }

    private static void pasteToTrap(ServerPlayer player, MemoryCardData data, CamoTrapBlockEntity trap) {
        // A denied trap paste returns without sending a message. A permitted one always counts as
        // applied, even if every camo part is skipped.
        if (!MemoryCardRules.canPaste(trap.getTrustManager(), PlayerAdapter.info(player))) {
            return;
        }
        MemoryCardRules.applyTrust(data.trust(), trap.getTrustManager());
        List<String> skipped = new ArrayList<>();
        if (data.camo() != null) {
            pasteCamo(player, data.camo(), trap, skipped);
        }
        report(player, true, skipped);
    }

    /**
     * Writes camouflage settings onto a host, recording the parts that were skipped.
     * Returns whether anything was applied.
     */
    private static boolean pasteCamo(ServerPlayer player, MemoryCardData.CamoSettings camo,
                                     CamoHost host, List<String> skipped) {
        boolean applied = false;
        if (host.canSetCamo(player)) {
            // A stored id that no longer resolves records "disguise_unavailable" and leaves the
            // current disguise as it is.
            BlockState disguise = camo.disguise() == null ? null : CamoRules.disguiseById(camo.disguise());
            if (camo.disguise() != null && disguise == null) {
                skipped.add("disguise_unavailable");
            } else {
                host.setCamo(disguise);
                applied = true;
            }
        } else {
            skipped.add("disguise");
        }
        // Light is only tried when the card has a value and the host supports light. Otherwise
        // nothing is recorded as skipped.
        if (camo.light() != null && host.supportsLight()) {
            if (host.canChangeLight(player)) {
                host.setLight(camo.light());
                applied = true;
            } else {
                skipped.add("light");
            }
        }
        return applied;
    }

    private static void report(ServerPlayer player, boolean applied, List<String> skipped) {
        // If nothing was applied, the skipped list is dropped and only the no-permission message
        // goes out. Example: a base paste with settings denied, disguise set and light denied
        // gives applied=true and skipped=[settings, light]. That sends card_pasted, then
        // card_skipped.settings and card_skipped.light.
        if (!applied) {
            PacketValidation.sendNoPermission(player);
            return;
        }
        notify(player, "card_pasted");
        for (String part : skipped) {
            player.m_213846_(Component.m_237115_("message.openmodularturrets.card_skipped." + part));
        }
    }

    private static void notify(ServerPlayer player, String key) {
        player.m_5661_(Component.m_237115_("message.openmodularturrets." + key), true);
    }
}

// Stand-in for net.minecraft.world.entity.player.Player (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** A player: profile, inventory (its hands are inventory slots), abilities and open menu. */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    protected final Abilities abilities = new Abilities();
    private final GameProfile gameProfile;
    /** containerMenu: the open menu, null when none */
    public AbstractContainerMenu f_36096_;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = profile;
        setUUID(profile.getId());
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0);
    }

    /** getInventory() */
    public Inventory m_150109_() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    /** getGameProfile() */
    public GameProfile m_36316_() { return gameProfile; }

    public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); }

    public String getScoreboardName() { return gameProfile.getName(); }

    /**
     * Fixed here, while the game lowers a player's eyes when crouching or swimming.
     */
    public float m_20192_() { return 1.62F; }

    /** canUseGameMasterBlocks(): creative and at least permission level 2. */
    public boolean m_36337_() { return abilities.instabuild && getPermissionLevel() >= 2; }

    /** isCreative() */
    public boolean m_7500_() { return abilities.instabuild; }

    /** displayClientMessage(message, actionBar) */
    public void m_5661_(Component message, boolean actionBar) {}

    /** playNotifySound(sound, source, volume, pitch): a sound only this player hears. */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {}

    /** closeContainer(): the open menu is told it is removed. */
    public void m_6915_() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        // Null here, while the game falls back to the player's own inventory menu.
        this.f_36096_ = null;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else inventory.f_35976_.set(0, stack);
    }

    /** hasCorrectToolForDrops(state) */
    public boolean hasCorrectToolForDrops(BlockState state) {
        return !state.requiresCorrectToolForDrops() || inventory.m_36056_().m_41720_().m_8096_(state);
    }

    /** getDestroySpeed(state): the held item's speed. */
    public float getDestroySpeed(BlockState state) { return inventory.m_36056_().m_41720_().m_8102_(inventory.m_36056_(), state); }

    /** hurt(): nothing while invulnerable (creative). */
    public boolean m_6469_(DamageSource source, float amount) {
        // Blocks all damage while invulnerable, while the game still lets void and other damage
        // that bypasses invulnerability through.
        return !abilities.invulnerable && super.m_6469_(source, amount);
    }

    /** drop(stack): thrown out where the player stands (captured while dying). */
    public ItemEntity drop(ItemStack stack) { return m_19983_(stack); }

    protected void dropEquipment() { inventory.m_36071_(); }

    /** aiStep(): also picks up the item entities it touches. */
    public void aiStep() {
        super.aiStep();
        if (m_6084_() && !m_5833_()) {
            for (Entity e : m_9236_().m_6249_(this, m_20191_().m_82377_(1.0, 0.5, 1.0), e -> e instanceof ItemEntity)) {
                ((ItemEntity) e).m_6123_(this);
            }
        }
    }
}

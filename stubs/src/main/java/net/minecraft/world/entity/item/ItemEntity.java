// Stand-in for net.minecraft.world.entity.item.ItemEntity (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A dropped item stack; it lies where it was dropped (no gravity here) and despawns after 6000 ticks. */
public class ItemEntity extends Entity {
    private static final int INFINITE_PICKUP_DELAY = 32767;
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        m_6034_(x, y, z);
        m_32045_(stack);
    }

    protected void m_8097_() {}

    /** getItem() */
    public ItemStack m_32055_() { return item; }

    /** setItem(stack) */
    public void m_32045_(ItemStack stack) { this.item = stack; }

    /** setNeverPickUp() */
    public void m_32062_() { this.pickupDelay = INFINITE_PICKUP_DELAY; }

    /** setDefaultPickUpDelay() */
    public void setDefaultPickUpDelay() { this.pickupDelay = 10; }

    public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != INFINITE_PICKUP_DELAY) pickupDelay--;
        move(m_20184_());
        // Unlike Forge, this posts no ItemExpireEvent, and no stack-specific lifespan replaces the
        // fixed 6000.
        if (!m_9236_().m_5776_() && (++age >= 6000 || item.m_41619_())) m_146870_();
    }

    /** playerTouch(player): picked up into the player's inventory once the delay is over. */
    public void m_6123_(Player player) {
        if (m_9236_().m_5776_() || pickupDelay != 0) return;
        player.m_150109_().m_36054_(item);
        if (item.m_41619_()) m_146870_();
    }

    public Component m_7755_() { return item.m_41786_(); }
}

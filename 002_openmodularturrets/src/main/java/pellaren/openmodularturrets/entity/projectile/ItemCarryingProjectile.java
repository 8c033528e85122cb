package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A projectile that carries a turret ammo item.
 *
 * On the server a real {@link ItemEntity} copy of the item is spawned next to
 * the projectile on its first tick. Subclasses decide whether that item entity
 * is removed together with the projectile.
 *
 * Flight, gravity and hit handling live in {@link TurretProjectile}; this class
 * adds only the item it carries.
 */
public abstract class ItemCarryingProjectile extends TurretProjectile {
    /** Empty until set. */
    private ItemStack item = ItemStack.f_41583_;

    /** The travelling item entity, spawned on the server. */
    @Nullable
    private ItemEntity carried;

    protected ItemCarryingProjectile(EntityType<? extends ItemCarryingProjectile> type, Level level) {
        super(type, level);
    }

    /** Set the carried item. Always one item - ammo is fired singly. */
    public void setItem(ItemStack item) {
        // The caller's stack count does not matter; the stored stack always holds exactly one
        // item.
        this.item = item.m_255036_(1);
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * Whether the carried item entity is removed whenever the projectile is removed.
     */
    protected abstract boolean removeItemWithProjectile();

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Spawned at most once, on the server, and only for a non-empty item on a projectile that
        // is still alive.
        if (carried == null && !m_213877_() && !m_9236_().m_5776_() && !item.m_41619_()) {
            //Spawn the visible copy a touch behind the projectile, moving with the same velocity
            Vec3 motion = m_20184_();
            // Placed half a tick of motion behind the projectile. For example, motion (0, 0, 2)
            // puts it 1 block back on z, and 0.2 lower.
            Vec3 start = m_20182_().m_82546_(motion.m_82490_(0.5d));

            carried = new ItemEntity(m_9236_(), start.f_82479_, start.f_82480_ - 0.2F, start.f_82481_, item.m_41777_());
            // Adding the gravity value to the vertical speed makes up for one tick of gravity
            // acting on the item.
            carried.m_20256_(motion.m_82520_(0d, getGravityEffect(), 0d));
            // Stops the copy from being picked up.
            carried.m_32062_();

            // The spawned copy is added to the world and is a real item entity.
            m_9236_().m_7967_(carried);
        }
    }

    /** Removes the carried item entity, if one was spawned. */
    protected void removeItem() {
        if (carried != null) carried.m_146870_();
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // The item goes first, while the reference is still held. Subclasses that return false
        // must call removeItem themselves.
        if (removeItemWithProjectile()) removeItem();

        super.m_142687_(reason);
    }
}

/*
 * Creates the eight projectile entity types the turrets fire and registers each one under a mod
 * id, with one public static field per projectile. Each type is built from its constructor
 * reference with MobCategory.MISC and then gets the same chained builder settings inside register,
 * so the projectiles differ only in their class. Registration is a side effect of initializing
 * this class, and the fields run in declaration order.
 */
package pellaren.openmodularturrets.registry;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

import pellaren.omlib.compat.VersionCompat;
import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.entity.projectile.ArrowProjectile;
import pellaren.openmodularturrets.entity.projectile.BlazingClayProjectile;
import pellaren.openmodularturrets.entity.projectile.BulletProjectile;
import pellaren.openmodularturrets.entity.projectile.DisposableProjectile;
import pellaren.openmodularturrets.entity.projectile.GrenadeProjectile;
import pellaren.openmodularturrets.entity.projectile.PlasmaProjectile;
import pellaren.openmodularturrets.entity.projectile.PotatoProjectile;
import pellaren.openmodularturrets.entity.projectile.RocketProjectile;

public final class ModEntities {

    /**
     * The string given here becomes the path of the registry id through OMT.id, so renaming it
     * changes the id this projectile is registered under.
     */
    public static final EntityType<BulletProjectile> BULLET = register("bullet",
            EntityType.Builder.<BulletProjectile>m_20704_(BulletProjectile::new, MobCategory.MISC));
    public static final EntityType<BlazingClayProjectile> BLAZING_CLAY = register("blazing_clay",
            EntityType.Builder.<BlazingClayProjectile>m_20704_(BlazingClayProjectile::new, MobCategory.MISC));
    public static final EntityType<GrenadeProjectile> GRENADE = register("grenade",
            EntityType.Builder.<GrenadeProjectile>m_20704_(GrenadeProjectile::new, MobCategory.MISC));
    public static final EntityType<RocketProjectile> ROCKET = register("rocket",
            EntityType.Builder.<RocketProjectile>m_20704_(RocketProjectile::new, MobCategory.MISC));
    public static final EntityType<ArrowProjectile> ARROW = register("arrow",
            EntityType.Builder.<ArrowProjectile>m_20704_(ArrowProjectile::new, MobCategory.MISC));
    public static final EntityType<PotatoProjectile> POTATO = register("potato",
            EntityType.Builder.<PotatoProjectile>m_20704_(PotatoProjectile::new, MobCategory.MISC));
    public static final EntityType<DisposableProjectile> DISPOSABLE = register("disposable",
            EntityType.Builder.<DisposableProjectile>m_20704_(DisposableProjectile::new, MobCategory.MISC));
    public static final EntityType<PlasmaProjectile> PLASMA = register("plasma",
            EntityType.Builder.<PlasmaProjectile>m_20704_(PlasmaProjectile::new, MobCategory.MISC));

    private ModEntities() {
    }

    /**
     * Changing any of the chained builder calls here changes all eight projectile types at once.
     * VersionCompat.buildEntityType receives the chained builder together with the id.
     */
    private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
        ResourceLocation id = OMT.id(name);
        EntityType<T> type = VersionCompat.buildEntityType(builder.m_20699_(0.25F, 0.25F)
                .m_20702_(4)
                .m_20717_(10)
                .m_20716_(), id);
        // The value handed back by the registry call is what each static field ends up storing.
        return Registry.m_122965_(BuiltInRegistries.f_256780_, id, type);
    }

    /**
     * Calling this forces the static fields above to run if nothing has touched the class yet.
     * Later calls do nothing more, since a class initializes only once.
     */
    public static void init() {
        // Entity types are registered during static init of this class.
    }
}

package pellaren.openmodularturrets.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.common.Mod;

import pellaren.openmodularturrets.api.weapon.EffectWeapon;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;

/** A test-only add-on mod (its mods.toml is in the test resources): a coal-fed turret that sets its target on fire. */
@Mod(TestAddon.MOD_ID)
@OMTPlugin.Register
public final class TestAddon implements OMTPlugin {
    public static final String MOD_ID = "omtaddon";
    /**
     * COAL must stay declared above FLAMER, which reads it. Static fields initialise in order, so
     * swapping them would hand the builder a null.
     */
    public static final AmmoType COAL = AmmoType.of(MOD_ID, "coal");
    public static final TurretType FLAMER = TurretType.builder(MOD_ID, "flamer_turret").ammo(COAL).build();

    @Override
    public void registerTurrets(TurretRegistrar registrar) {
        // ApiJobsTest checks that OMTApi.ammo(COAL) matches a vanilla coal stack.
        registrar.registerAmmo(AmmoDefinition.ofItem(COAL, () -> Items.COAL));
        registrar.registerTurret(new TurretDefinition(FLAMER,
                new EffectWeapon(SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "flamer")),
                        (level, turret, base, target) -> target.m_20254_(5)),
                TurretStats.builder(6, 10, 0, 10).build()));
    }

    /** A second plugin of the mod, with the private no-arg constructor that plugin discovery allows. */
    @OMTPlugin.Register
    static final class PrivatePlugin implements OMTPlugin {
        /**
         * The field is static because discovery creates the instance, and the test can only read
         * the result through the class.
         */
        static boolean registered;

        private PrivatePlugin() {
        }

        @Override
        public void registerTurrets(TurretRegistrar registrar) {
            registered = true;
        }
    }
}

package pellaren.openmodularturrets.core.turret;

import java.util.function.IntToDoubleFunction;

/**
 * The per-weapon parameters of the ray-shot turrets: the laser, the rail gun and the arc gun
 * differ only in these.
 */
public record RayProfile(
        /**
         * Target armour points → damage multiplier.
         */
        IntToDoubleFunction armorModifier,
        /**
         * Share of the per-hop damage on the normal-damage source.
         */
        float normalShare,
        /**
         * Share on the armour-bypassing source.
         */
        float bypassShare,
        /**
         * Chains through nearby mobs after each hop.
         */
        boolean arcChain) {
    /**
     * The laser: all damage normal, scaled down as armour rises.
     */
    public static final RayProfile LASER = new RayProfile(armor -> (30 - armor) / 20.0F + 0.1F, 1.0F, 0.0F, false);

    /**
     * The rail gun: all damage armour-bypassing, scaled up as armour rises.
     */
    public static final RayProfile RAILGUN = new RayProfile(armor -> armor / 20.0F + 0.6F, 0.0F, 1.0F, false);

    /**
     * The arc gun: a fixed modifier, 0.6 normal and 0.4 bypass, arcing to nearby mobs.
     */
    public static final RayProfile ARC = new RayProfile(armor -> 1.0, 0.6F, 0.4F, true);
}

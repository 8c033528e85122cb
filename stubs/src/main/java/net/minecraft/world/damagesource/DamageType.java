// Stand-in for net.minecraft.world.damagesource.DamageType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.damagesource;



/**
 * This stub has only msgId and exhaustion; Minecraft's record also holds scaling and effects.
 */
public record DamageType(String msgId, float exhaustion) {

}

// Stand-in for net.minecraftforge.common.capabilities.ICapabilitySerializable (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.capabilities;



/**
 * Has no NBT methods, unlike Forge's, which also extends INBTSerializable.
 */
public interface ICapabilitySerializable extends ICapabilityProvider {

}

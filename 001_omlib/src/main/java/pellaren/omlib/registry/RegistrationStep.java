/*
 * Pairs a registry key with the action that performs its registrations.
 */
package pellaren.omlib.registry;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public record RegistrationStep(ResourceKey<? extends Registry<?>> registry, Runnable register) {}

package pellaren.openmodularturrets.core.settings;

/** Capacity of a base at one tier: battery size, I/O limit, turret count and ammo stacks. */
public record BaseTierStats(int maxCharge, int maxIo, int maxTurrets, int ammoStacks) {
}

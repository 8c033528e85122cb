package pellaren.omlib.core.energy;

/**
 * Energy as seen from outside a block, in RF. A simulated call changes nothing.
 */
public interface EnergyAccess {

    /** Returns the amount accepted. */
    long insert(long amount, boolean simulate);

    /** Returns the amount removed. */
    long extract(long amount, boolean simulate);

    /**
     * May exceed getCapacity(), as EnergyStore does after a capacity cut.
     */
    long getAmount();

    long getCapacity();
}

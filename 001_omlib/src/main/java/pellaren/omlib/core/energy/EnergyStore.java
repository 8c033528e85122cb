package pellaren.omlib.core.energy;

/**
 * A block's energy buffer, starting empty. {@link #insert} and {@link #extract} keep to the I/O
 * limits; the block's own {@link #generate} and {@link #consume} bypass them. The change callback
 * runs after every change that moved energy.
 */
public class EnergyStore implements EnergyAccess {
    private long capacity;
    private long maxInsert;
    /**
     * maxExtract is final, while capacity and maxInsert can change later.
     */
    private final long maxExtract;
    private final Runnable onChange;
    private long amount;

    public EnergyStore(long capacity, long maxInsert, long maxExtract, Runnable onChange) {
        this.capacity = capacity;
        this.maxInsert = maxInsert;
        this.maxExtract = maxExtract;
        this.onChange = onChange;
    }

    @Override
    public long insert(long amount, boolean simulate) {
        // The insert limit applies first, then the free space. With limit 30 and 10 free,
        // insert(50) accepts 10.
        return add(Math.min(amount, maxInsert), simulate);
    }

    @Override
    public long extract(long amount, boolean simulate) {
        // The outer max keeps a negative request at 0. With 25 stored and limit 20, extract(50)
        // removes 20.
        long removed = Math.max(0, Math.min(Math.min(amount, maxExtract), this.amount));
        if (!simulate && removed > 0) {
            this.amount -= removed;
            // The callback runs only when energy actually moved, never on a simulation.
            onChange.run();
        }
        return removed;
    }

    /** Adds energy made by the block itself, up to the free space. Returns the amount added. */
    public long generate(long amount) {
        return add(amount, false);
    }

    /**
     * Takes the whole amount, or nothing when less is stored. A zero or negative amount costs
     * nothing and succeeds.
     */
    public boolean consume(long amount) {
        if (amount <= 0) {
            return true;
        }
        if (this.amount < amount) {
            return false;
        }
        this.amount -= amount;
        onChange.run();
        return true;
    }

    /** Sets the amount as given, beyond the capacity too, without running the change callback. */
    public void setAmountUnchecked(long amount) {
        this.amount = amount;
    }

    @Override
    public long getAmount() {
        return amount;
    }

    @Override
    public long getCapacity() {
        return capacity;
    }

    /** A lower capacity leaves any surplus stored; it only stops further filling. */
    public void setCapacity(long capacity) {
        this.capacity = capacity;
    }

    public long getMaxInsert() {
        return maxInsert;
    }

    public void setMaxInsert(long maxInsert) {
        this.maxInsert = maxInsert;
    }

    public long getMaxExtract() {
        return maxExtract;
    }

    public long getFreeSpace() {
        // Clamped at 0, so a surplus after a capacity cut reads as no room rather than negative
        // room.
        return Math.max(0, capacity - amount);
    }

    private long add(long amount, boolean simulate) {
        // A negative amount adds nothing.
        long added = Math.max(0, Math.min(amount, getFreeSpace()));
        if (!simulate && added > 0) {
            this.amount += added;
            onChange.run();
        }
        return added;
    }
}

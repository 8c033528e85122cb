package pellaren.omlib.menu;

import java.util.function.LongSupplier;

import net.minecraft.world.inventory.ContainerData;

/**
 * 64-bit values over a {@link ContainerData} of 16-bit halves. {@code index} counts longs; each
 * long takes two consecutive {@code ContainerData} indices. Values clamp to {@code [0, 2^31-1]}.
 *
 * <p>The data is read-only: {@link #m_8050_} is a no-op.
 */
public final class LongContainerData implements ContainerData {

    private final LongSupplier[] values;

    public LongContainerData(LongSupplier... values) {
        this.values = values;
    }

    /** The {@code ContainerData} size required for {@code count} longs. */
    public static int size(int count) {
        // Two ContainerData slots per long, so 3 longs need 6 slots.
        return count * 2;
    }

    /** Reads long {@code index} back from its two halves. */
    public static long read(ContainerData data, int index) {
        // Low half at index*2, high half at index*2+1, so a value of 70000 (0x11170) reads back as
        // 0x1170 | (0x0001 << 16).
        return (data.m_6413_(index * 2) & 0xFFFFL)
                | ((data.m_6413_(index * 2 + 1) & 0xFFFFL) << 16);
    }

    @Override
    public int m_6413_(int index) {
        // Clamping to 2^31-1 keeps the value within 31 bits, so the two 16-bit halves rebuild it
        // exactly; negative supplier values read back as 0.
        long value = Math.max(0L, Math.min(Integer.MAX_VALUE, values[index / 2].getAsLong()));
        // Even indices carry bits 0-15 and odd indices bits 16-31 of the long at index / 2.
        return (int) (((index % 2) == 0 ? value : value >> 16) & 0xFFFFL);
    }

    @Override
    public void m_8050_(int index, int value) {
        // Read-only: values come from the suppliers, writes are ignored.
    }

    @Override
    public int m_6499_() {
        return size(values.length);
    }
}

/*
 * Fixes user-edited config values one at a time and records whether any fix was needed. The range
 * methods clamp numbers that fall outside their bounds. The ids and filter methods rebuild lists
 * without the rejected entries. Every fix sets a flag that callers read through changed() once
 * validation is done.
 */
package pellaren.omlib.config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

import pellaren.omlib.OMLib;

/**
 * Collects defensive fix-ups applied to user-edited config values: clamping values to valid
 * ranges and dropping malformed entries. Fixes are logged and recorded in {@link #changed()}.
 */
public final class ConfigValidator {

    /**
     * Set by any fix and never cleared, so one instance reports on every value passed through it.
     */
    private boolean changed;

    public boolean changed() {
        return changed;
    }

    public int range(final String name, final int value, final int min, final int max) {
        if (value >= min && value <= max) {
            return value;
        }
        // Example: 150 in [0, 100] gives min(100, 150) = 100, then max(0, 100) = 100; -5 becomes
        // 0.
        final int fixed = Math.max(min, Math.min(max, value));
        warn(name, value, fixed, "[" + min + ", " + max + "]");
        return fixed;
    }

    public double range(final String name, final double value, final double min, final double max) {
        if (Double.isNaN(value) || value < min || value > max) {
            // NaN fails every comparison, so it is tested on its own and replaced by min instead
            // of being clamped.
            final double fixed = Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
            warn(name, value, fixed, "[" + min + ", " + max + "]");
            return fixed;
        }
        return value;
    }

    /** Keeps valid {@code namespace:path} resource locations, dropping malformed entries. */
    public List<String> ids(final String name, final List<String> ids) {
        return filter(name, ids, entry -> ResourceLocation.m_135820_(entry) != null);
    }

    /** Keeps entries passing the supplied check, dropping the rest. */
    public List<String> filter(final String name, final List<String> entries, final Predicate<String> valid) {
        final List<String> result = new ArrayList<>();
        // A null list counts as a change and returns an empty list, but writes no log line.
        if (entries == null) {
            changed = true;
            return result;
        }
        for (final String entry : entries) {
            if (entry != null && valid.test(entry)) {
                result.add(entry);
            } else {
                changed = true;
                OMLib.LOGGER.warn("Config: removed invalid entry '{}' from {}", entry, name);
            }
        }
        return result;
    }

    private void warn(final String name, final Object value, final Object fixed, final String range) {
        changed = true;
        OMLib.LOGGER.warn("Config: {} = {} is outside {}, using {}", name, value, range, fixed);
    }
}

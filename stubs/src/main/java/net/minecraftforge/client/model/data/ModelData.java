// Stand-in for net.minecraftforge.client.model.data.ModelData (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.model.data;

import java.util.HashMap;
import java.util.Map;

/** Values keyed by model property. */
public class ModelData {
  public static final ModelData EMPTY = new ModelData(Map.of());
    private final Map<ModelProperty<?>, Object> values;

    private ModelData(Map<ModelProperty<?>, Object> values) {
        this.values = values;
    }

    public static ModelData.Builder builder() { return new Builder(); }

    @SuppressWarnings("unchecked")
    public <T> T get(ModelProperty<T> a0) { return (T) values.get(a0); }

    public static class Builder {
        private final Map<ModelProperty<?>, Object> values = new HashMap<>();

        private Builder() {}

        public ModelData build() { return new ModelData(Map.copyOf(values)); }

        public <T> ModelData.Builder with(ModelProperty<T> a0, T a1) {
            // The stub's ModelProperty accepts every value, unlike Forge's, which can be given a
            // predicate that rejects some.
            if (!a0.test(a1)) throw new IllegalArgumentException("Value " + a1 + " is not valid for property " + a0);
            values.put(a0, a1);
            return this;
        }
    }
}

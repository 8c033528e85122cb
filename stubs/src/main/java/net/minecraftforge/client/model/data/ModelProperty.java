// Stand-in for net.minecraftforge.client.model.data.ModelProperty (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.model.data;

import java.util.function.*;

/** A key of model data; every value is allowed. */
public class ModelProperty<T> implements Predicate<T> {
    public ModelProperty() {}
    public boolean test(T t) { return true; }
}

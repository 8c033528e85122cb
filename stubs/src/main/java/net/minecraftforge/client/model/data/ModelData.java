// Stand-in for net.minecraftforge.client.model.data.ModelData (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.model.data;



public class ModelData {
  public static final ModelData EMPTY = null;
    protected ModelData() {}
    public static ModelData.Builder builder() { return null; }
    public <T> T get(ModelProperty<T> a0) { return null; }
    public static class Builder {
        protected Builder() {}
        public ModelData build() { return null; }
        public <T> ModelData.Builder with(ModelProperty<T> a0, T a1) { return null; }
    }
}

// Stand-in for net.minecraft.world.inventory.SimpleContainerData (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.inventory;



public class SimpleContainerData implements ContainerData {
    protected SimpleContainerData() {}
    public SimpleContainerData(int a0) {}
}

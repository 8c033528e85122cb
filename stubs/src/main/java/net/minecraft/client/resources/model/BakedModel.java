// Stand-in for net.minecraft.client.resources.model.BakedModel (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.resources.model;

import net.minecraftforge.client.extensions.IForgeBakedModel;

public interface BakedModel extends net.minecraftforge.client.extensions.IForgeBakedModel {

}

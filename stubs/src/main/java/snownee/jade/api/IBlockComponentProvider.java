// Stand-in for snownee.jade.api.IBlockComponentProvider (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;



public interface IBlockComponentProvider extends IComponentProvider<BlockAccessor> {

}

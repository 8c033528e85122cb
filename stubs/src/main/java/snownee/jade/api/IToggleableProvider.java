// Stand-in for snownee.jade.api.IToggleableProvider (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;



public interface IToggleableProvider extends IJadeProvider {

}

// Stand-in for snownee.jade.api.IWailaPlugin (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;



public interface IWailaPlugin {
    default void registerClient(IWailaClientRegistration a0) {}
    default void register(IWailaCommonRegistration a0) {}
}

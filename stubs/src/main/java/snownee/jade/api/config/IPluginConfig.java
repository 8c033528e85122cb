// Stand-in for snownee.jade.api.config.IPluginConfig (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api.config;



public interface IPluginConfig {

}

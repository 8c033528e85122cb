// Stand-in for snownee.jade.api.WailaPlugin (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;



public @interface WailaPlugin {

}

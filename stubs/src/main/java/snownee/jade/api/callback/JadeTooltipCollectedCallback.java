// Stand-in for snownee.jade.api.callback.JadeTooltipCollectedCallback (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api.callback;

import snownee.jade.api.Accessor;
import snownee.jade.api.ITooltip;

public interface JadeTooltipCollectedCallback {
    void onTooltipCollected(ITooltip a0, Accessor<?> a1);
}

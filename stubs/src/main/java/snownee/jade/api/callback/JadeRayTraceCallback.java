// Stand-in for snownee.jade.api.callback.JadeRayTraceCallback (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api.callback;

import net.minecraft.world.phys.HitResult;
import snownee.jade.api.Accessor;
import org.jetbrains.annotations.Nullable;

public interface JadeRayTraceCallback {
    @Nullable Accessor<?> onRayTrace(HitResult a0, Accessor<?> a1, Accessor<?> a2);
}

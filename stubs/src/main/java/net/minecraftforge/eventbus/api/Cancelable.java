// Stand-in for net.minecraftforge.eventbus.api.Cancelable (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cancelable {
}

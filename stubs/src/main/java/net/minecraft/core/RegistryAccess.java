// Stand-in for net.minecraft.core.RegistryAccess (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;

import com.google.gson.JsonObject;
import java.net.URL;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.Util;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/** The registries of a world, by registry key. */
public interface RegistryAccess extends HolderLookup.Provider {
    /** EMPTY */
    RegistryAccess.Frozen f_243945_ = new ImmutableRegistryAccess(Map.of());

    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    default <T> HolderLookup.RegistryLookup<T> m_255025_(ResourceKey<? extends Registry<? extends T>> key) {
        return this.<T>registryOrThrow(key).m_255303_();
    }

    /**
     * The game's registries, built once: the built-in ones and the data-pack ones, i.e. the damage types read
     * from {@code data/<ns>/damage_type/<path>.json} on the class path.
     */
    static RegistryAccess.Frozen fromClassPath() {
        // Unlike the game, which builds registry access from loaded data packs, this is built
        // once, on the first call, and the one result is shared from then on.
        return ImmutableRegistryAccess.ClassPath.VALUE;
    }

    public interface Frozen extends RegistryAccess {
    }

    final class ImmutableRegistryAccess implements Frozen {
        private static final Pattern DAMAGE_TYPE = Pattern.compile("data/([^/]+)/damage_type/(.+)\\.json");
        private final Map<ResourceLocation, Registry<?>> registries;

        ImmutableRegistryAccess(Map<ResourceLocation, Registry<?>> registries) {
            this.registries = registries;
        }

        @SuppressWarnings("unchecked")
        public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
            return Optional.ofNullable((Registry<E>) registries.get(key.location()));
        }

        private static Frozen load() {
            Map<ResourceLocation, Registry<?>> registries = new HashMap<>();
            BuiltInRegistries.REGISTRY.forEach(r -> registries.put(r.key().location(), r));
            MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.f_268580_);
            Util.resources("data", DAMAGE_TYPE).forEach((path, urls) -> {
                Matcher m = DAMAGE_TYPE.matcher(path);
                m.matches();
                JsonObject json = Util.readJson(urls.get(0)).getAsJsonObject();
                // Only the first URL of each path is read, and only message_id and exhaustion are
                // taken from it; the game's damage types also carry fields such as scaling, read
                // by a codec.
                damageTypes.register(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(m.group(1), m.group(2))),
                        new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
            });
            registries.put(Registries.f_268580_.location(), damageTypes.freeze());
            return new ImmutableRegistryAccess(registries);
        }

        private static final class ClassPath {
            static final Frozen VALUE = load();
        }
    }
}

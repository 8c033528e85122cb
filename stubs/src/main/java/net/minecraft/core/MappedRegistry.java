// Stand-in for net.minecraft.core.MappedRegistry (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URL;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.Util;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * The registry: ids to holders in registration order, values to holders by identity, frozen after loading.
 * Tags are read on first use from {@code data/<ns>/tags/<dir>/<path>.json} on the class path.
 */
public class MappedRegistry<T> implements Registry<T>, HolderLookup.RegistryLookup<T> {
    private static final Map<String, String> TAG_DIRS = Map.of("block", "blocks", "item", "items",
            "entity_type", "entity_types", "fluid", "fluids", "game_event", "game_events");
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();
    private boolean frozen;

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public synchronized Holder.Reference<T> register(ResourceKey<T> id, T value) {
        if (frozen) {
            throw new IllegalStateException("Registry is already frozen (trying to add key " + id + ")");
        }
        if (byId.containsKey(id.location()) || byValue.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' or value " + value + " to registry " + key);
        }
        Holder.Reference<T> holder = new Holder.Reference<>(this, id, Objects.requireNonNull(value));
        byId.put(id.location(), holder);
        byValue.put(value, holder);
        return holder;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }
    public int size() { return byId.size(); }
    public Iterator<T> iterator() { return m_123024_().iterator(); }
    public Stream<T> m_123024_() { return byId.values().stream().map(Holder.Reference::value); }
    public HolderLookup.RegistryLookup<T> m_255303_() { return this; }
    public Optional<T> m_6612_(ResourceLocation id) { return Optional.ofNullable(byId.get(id)).map(Holder.Reference::value); }
    public T get(ResourceLocation id) { return m_6612_(id).orElse(null); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }

    public ResourceLocation m_7981_(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    public Optional<Holder.Reference<T>> get(ResourceKey<T> id) {
        return id.registry().equals(key.location()) ? Optional.ofNullable(byId.get(id.location())) : Optional.empty();
    }

    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    /**
     * Only sets the flag, while the game's freeze also throws when holders stay unbound or
     * intrusive ones stay unregistered.
     */
    public Registry<T> freeze() {
        frozen = true;
        return this;
    }

    /** The values in the tag; kept once the registry is frozen. */
    synchronized Set<T> tag(TagKey<T> tag) {
        Set<T> values = tags.get(tag);
        if (values == null) {
            values = readTag(tag.location(), new HashSet<>());
            if (frozen) {
                tags.put(tag, values);
            }
        }
        return values;
    }

    private Set<T> readTag(ResourceLocation id, Set<ResourceLocation> seen) {
        Set<T> values = new LinkedHashSet<>();
        if (!seen.add(id)) {
            return values;
        }
        String dir = TAG_DIRS.getOrDefault(key.location().m_135815_(), key.location().m_135815_());
        // Reads tag files from the class path, while the game binds tags from loaded data packs.
        for (URL url : Util.resources("data/" + id.m_135827_() + "/tags/" + dir + "/" + id.m_135815_() + ".json")) {
            JsonObject json = Util.readJson(url).getAsJsonObject();
            if (json.has("replace") && json.get("replace").getAsBoolean()) {
                values.clear();
            }
            for (JsonElement entry : json.getAsJsonArray("values")) {
                String name = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                if (name.startsWith("#")) {
                    values.addAll(readTag(new ResourceLocation(name.substring(1)), seen));
                } else {
                    // Unknown ids are skipped whatever their required flag says, while the game
                    // fails to load a tag with a missing required entry.
                    m_6612_(new ResourceLocation(name)).ifPresent(values::add);
                }
            }
        }
        return values;
    }

    @Override
    public String toString() { return "Registry[" + key.location() + "]"; }
}

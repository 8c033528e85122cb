// Stand-in for net.minecraft.world.level.storage.loot.LootTable (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.storage.loot;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.Util;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Loot tables in their plainest form, read from {@code data/<ns>/loot_tables/<path>.json} on the class path:
 * each pool rolls its first item entry; {@code set_count} and {@code looting_enchant} apply, numbers are constants
 * or {@code uniform} draws, and the only condition tested is {@code block_state_property} (any other counts as met).
 */
public class LootTable {
    protected LootTable() {}

    /**
     * The items of the table {@code id} for a block state (null for entities) and the killer's looting level; none
     * when there is no table.
     */
    public static List<ItemStack> roll(ResourceLocation id, BlockState state, int looting) {
        List<URL> urls = Util.resources("data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json");
        List<ItemStack> drops = new ArrayList<>();
        if (urls.isEmpty()) return drops;
        JsonObject table = Util.readJson(urls.get(0)).getAsJsonObject();
        if (!table.has("pools")) return drops;
        for (JsonElement p : table.getAsJsonArray("pools")) {
            JsonObject pool = p.getAsJsonObject();
            if (!met(pool, state) || !pool.has("entries")) continue;
            // Rounding a uniform draw halves the odds of its end values; the game draws whole
            // numbers evenly.
            int rolls = Math.round(number(pool.get("rolls")));
            for (JsonElement e : pool.getAsJsonArray("entries")) {
                JsonObject entry = e.getAsJsonObject();
                if (!"minecraft:item".equals(entry.get("type").getAsString()) || !met(entry, state)) continue;
                Item item = BuiltInRegistries.f_257033_.get(new ResourceLocation(entry.get("name").getAsString()));
                int count = 1;
                if (entry.has("functions")) {
                    for (JsonElement f : entry.getAsJsonArray("functions")) {
                        JsonObject function = f.getAsJsonObject();
                        String name = function.get("function").getAsString();
                        if ("minecraft:set_count".equals(name) && met(function, state)) {
                            count = Math.round(number(function.get("count")));
                        } else if ("minecraft:looting_enchant".equals(name) && looting > 0) {
                            count += Math.round(looting * number(function.get("count")));
                        }
                    }
                }
                // Every roll adds the same count as one stack, never split at the item's stack
                // limit as the game does.
                for (int i = 0; i < rolls && count > 0; i++) drops.add(new ItemStack(item, count));
                break;
            }
        }
        return drops;
    }

    /** A number provider: a constant, or a {@code uniform} one drawn between its min and max. */
    private static float number(JsonElement e) {
        if (e == null) return 1;
        if (!e.isJsonObject()) return e.getAsFloat();
        float min = e.getAsJsonObject().get("min").getAsFloat();
        return min + ThreadLocalRandom.current().nextFloat() * (e.getAsJsonObject().get("max").getAsFloat() - min);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean met(JsonObject holder, BlockState state) {
        if (!holder.has("conditions")) return true;
        for (JsonElement c : holder.getAsJsonArray("conditions")) {
            JsonObject condition = c.getAsJsonObject();
            if (!"minecraft:block_state_property".equals(condition.get("condition").getAsString())) continue;
            if (state == null || !condition.has("properties")) return false;
            for (Map.Entry<String, JsonElement> wanted : condition.getAsJsonObject("properties").entrySet()) {
                Property property = state.m_60734_().m_49965_().getProperty(wanted.getKey());
                if (property == null || !property.getName((Comparable) state.m_61143_(property)).equals(wanted.getValue().getAsString())) {
                    return false;
                }
            }
        }
        return true;
    }
}

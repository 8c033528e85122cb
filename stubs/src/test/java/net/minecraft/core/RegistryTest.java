package net.minecraft.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import org.junit.jupiter.api.Test;

class RegistryTest {

    @Test
    void frozenRegistryRejectsRegistration() {
        MappedRegistry<String> registry = new MappedRegistry<>(ResourceKey.createRegistryKey(new ResourceLocation("test:r")));
        Registry.m_122965_(registry, new ResourceLocation("test:a"), "a");
        registry.freeze();
        assertThrows(IllegalStateException.class, () -> Registry.m_122965_(registry, new ResourceLocation("test:b"), "b"));
        assertEquals("a", registry.get(new ResourceLocation("test:a")));
    }

    @Test
    void damageTypesAndTheirTagsLoadFromTheClassPath() {
        ResourceKey<DamageType> zap = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("standin:zap"));
        Holder<DamageType> holder = RegistryAccess.fromClassPath().m_255025_(Registries.f_268580_).m_255043_(zap);
        assertEquals(new DamageType("standin.zap", 0.1F), holder.value());
        assertTrue(holder.is(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("bypasses_armor"))));
        assertFalse(holder.is(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("is_fire"))));
    }
}

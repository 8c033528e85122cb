package net.minecraft.network.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ComponentTest {

    @Test
    void translatableFillsArgumentsFromTheLangFile() {
        Component c = Component.m_237110_("standin.args", 3, Component.m_237115_("standin.name")).m_130946_("!");
        assertEquals("Cat 3 of 100% Cat!", c.getString());
    }

    @Test
    void unknownKeysAndBadFormatsShowAsIs() {
        assertEquals("standin.unknown", Component.m_237115_("standin.unknown").getString());
        assertEquals("%d items", Component.m_237110_("standin.bad", 2).getString());
    }
}

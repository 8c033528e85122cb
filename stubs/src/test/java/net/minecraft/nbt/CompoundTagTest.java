package net.minecraft.nbt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CompoundTagTest {

    @Test
    void containsMatchesTypeIdsWith99ForAnyNumber() {
        CompoundTag tag = new CompoundTag();
        tag.m_128350_("f", 2.7F);
        tag.m_128359_("s", "x");
        assertTrue(tag.m_128425_("f", 99));
        assertFalse(tag.m_128425_("s", 99));
        assertTrue(tag.m_128425_("s", 8));
        assertEquals(2, tag.m_128451_("f"));
        assertEquals(0, tag.m_128451_("s"));
    }

    @Test
    void getListIsEmptyForAnotherElementType() {
        CompoundTag tag = new CompoundTag();
        ListTag list = new ListTag();
        list.add(new CompoundTag());
        tag.m_128365_("l", list);
        assertEquals(1, tag.m_128437_("l", 10).size());
        assertEquals(0, tag.m_128437_("l", 8).size());
    }
}

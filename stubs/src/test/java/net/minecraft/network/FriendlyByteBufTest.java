package net.minecraft.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.netty.buffer.Unpooled;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import org.junit.jupiter.api.Test;

class FriendlyByteBufTest {

    @Test
    void roundTripsTheGameEncodings() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer(2));
        UUID id = UUID.randomUUID();
        buf.m_130064_(new BlockPos(-30000000, -64, 29999999)).m_130130_(-1).m_130072_("é:ok", 4).m_130077_(id)
                .m_130068_(Direction.WEST);
        assertEquals(new BlockPos(-30000000, -64, 29999999), buf.m_130135_());
        assertEquals(-1, buf.m_130242_());
        assertEquals("é:ok", buf.m_130136_(4));
        assertEquals(id, buf.m_130259_());
        assertEquals(Direction.WEST, buf.m_130066_(Direction.class));
    }

    @Test
    void readUtfRejectsStringsOverTheCap() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer()).m_130072_("abcde", 5);
        assertThrows(IllegalStateException.class, () -> buf.m_130136_(4));
    }
}

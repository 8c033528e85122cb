// Stand-in for net.minecraft.world.InteractionResultHolder (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

/** A result and the object (stack) it leaves. */
public class InteractionResultHolder<T> {
    private final InteractionResult result;
    private final T object;

    public InteractionResultHolder(InteractionResult result, T object) {
        this.result = result;
        this.object = object;
    }

    /** getResult() */
    public InteractionResult m_19089_() { return result; }

    /** getObject() */
    public T m_19095_() { return object; }

    /** success(value) */
    public static <T> InteractionResultHolder<T> m_19090_(T value) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, value); }

    /** consume(value) */
    public static <T> InteractionResultHolder<T> m_19096_(T value) { return new InteractionResultHolder<>(InteractionResult.CONSUME, value); }

    /** pass(value) */
    public static <T> InteractionResultHolder<T> m_19098_(T value) { return new InteractionResultHolder<>(InteractionResult.PASS, value); }

    /** fail(value) */
    public static <T> InteractionResultHolder<T> m_19100_(T value) { return new InteractionResultHolder<>(InteractionResult.FAIL, value); }

    /** sidedSuccess(value, clientSide) */
    public static <T> InteractionResultHolder<T> m_19092_(T value, boolean clientSide) { return clientSide ? m_19090_(value) : m_19096_(value); }
}

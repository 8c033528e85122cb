// Stand-in for snownee.jade.Jade (Jade): its plugin loading and its overlay's tooltip collection; not the real class.
package snownee.jade;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.forgespi.language.ModFileScanData;
import org.objectweb.asm.Type;
import snownee.jade.api.Accessor;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.callback.JadeRayTraceCallback;
import snownee.jade.api.callback.JadeTooltipCollectedCallback;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.impl.Tooltip;
import snownee.jade.impl.WailaClientRegistration;
import snownee.jade.impl.WailaCommonRegistration;

/**
 * Finds the {@link WailaPlugin} classes in the mods' scan data and registers them; then collects the
 * tooltip of the block the client's player looks at, with the server data its providers write.
 */
public final class Jade {
    private static final WailaCommonRegistration COMMON = new WailaCommonRegistration();
    private static final WailaClientRegistration CLIENT = new WailaClientRegistration();
    private static final IPluginConfig CONFIG = new IPluginConfig() {};

    private Jade() {}

    /** Constructs each plugin and lets it register, the client part only on the client. */
    public static void loadComplete() {
        Type plugin = Type.getType(WailaPlugin.class);
        for (ModFileScanData scan : ModList.get().getAllScanData()) {
            for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
                if (!data.annotationType().equals(plugin)) continue;
                try {
                    IWailaPlugin instance = (IWailaPlugin) Class.forName(data.clazz().getClassName()).getDeclaredConstructor().newInstance();
                    instance.register(COMMON);
                    if (FMLEnvironment.dist == Dist.CLIENT) instance.registerClient(CLIENT);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not load the Jade plugin " + data.clazz().getClassName(), e);
                }
            }
        }
    }

    /** The tooltip of the block under the crosshair, or null when the crosshair is on no block. */
    public static Tooltip tooltip() {
        Minecraft minecraft = Minecraft.m_91087_();
        if (!(minecraft.f_91077_ instanceof BlockHitResult hit) || hit.m_6662_() != HitResult.Type.BLOCK) return null;
        BlockPos pos = hit.m_82425_();
        Level level = minecraft.f_91073_;
        Accessor<?> original = CLIENT.blockAccessor().player(minecraft.f_91074_).blockState(level.m_8055_(pos))
                .blockEntity(level.m_7702_(pos)).build();
        Accessor<?> accessor = original;
        for (JadeRayTraceCallback callback : CLIENT.rayTraceCallbacks()) accessor = callback.onRayTrace(hit, accessor, original);
        if (!(accessor instanceof BlockAccessor block)) return null;
        if (block.getBlockEntity() != null) {
            // The server data is computed at once through the server's player; Jade instead
            // requests it by packet and uses the reply when it arrives.
            block = CLIENT.blockAccessor().from(block).serverData(serverData(minecraft.m_91403_().getServerPlayer(), pos)).build();
        }
        Tooltip tooltip = new Tooltip();
        // Every provider runs here with an empty config; Jade skips providers the user has turned
        // off.
        for (IBlockComponentProvider provider : CLIENT.getBlockProviders(block.getBlockState().m_60734_())) {
            tooltip.setTag(provider.getUid());
            provider.appendTooltip(tooltip, block, CONFIG);
        }
        tooltip.setTag(null);
        for (JadeTooltipCollectedCallback callback : CLIENT.tooltipCollectedCallbacks()) callback.onTooltipCollected(tooltip, block);
        return tooltip;
    }

    /** What the server's providers write for the block entity at {@code pos}, asked over the player's connection. */
    private static CompoundTag serverData(ServerPlayer player, BlockPos pos) {
        CompoundTag data = new CompoundTag();
        ServerLevel level = player.m_284548_();
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity == null) return data;
        BlockAccessor accessor = CLIENT.blockAccessor().player(player)
                .blockState(level.m_8055_(pos)).blockEntity(blockEntity).serverData(data).build();
        for (IServerDataProvider<BlockAccessor> provider : COMMON.getBlockNBTProviders(blockEntity)) {
            provider.appendServerData(data, accessor);
        }
        return data;
    }
}

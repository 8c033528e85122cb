/*
 * Draws the generator container: its background, a flame that fills with burn progress, a vertical
 * energy bar scaled by stored energy over capacity, and tooltips for the energy bar and an empty
 * upgrade slot. All values are read from f_97732_ on every frame, so the screen keeps no state
 * beyond fixed texture coordinates.
 */
package pellaren.openmodularturrets.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import pellaren.omlib.client.compat.ClientCompat;
import pellaren.omlib.client.screen.LargeStackScreen;
import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.menu.GeneratorMenu;

public class GeneratorScreen extends LargeStackScreen<GeneratorMenu> {
    private static final ResourceLocation TEXTURE = OMT.id("textures/gui/generator.png");

    /**
     * Also used as the width of the energy bar.
     */
    private static final int FLAME_SIZE = 14;
    private static final int FLAME_X = 136;
    private static final int FLAME_Y = 36;
    private static final int ENERGY_HEIGHT = 51;

    public GeneratorScreen(GeneratorMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Puts the inventory label 94 pixels above the panel's bottom edge.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        ClientCompat.renderContainerBackground(this, graphics, mouseX, mouseY, partialTick);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);

        // Converts the mouse position into panel-relative coordinates so the fixed bar bounds
        // below can be compared.
        int x = mouseX - this.f_97735_;
        int y = mouseY - this.f_97736_;
        // Strict bounds cover x 154 to 166 and y 18 to 67, inside the bar drawn from x 153 and y
        // 17 with height ENERGY_HEIGHT.
        if (x > 153 && x < 167 && y > 17 && y < 68) {
            ClientCompat.renderTooltip(graphics, this.f_96547_,
                    Component.m_237113_(this.f_97732_.getEnergy() + "/" + this.f_97732_.getCapacity() + " RF"), mouseX, mouseY);
        } else if (this.f_97734_ != null && !this.f_97734_.m_6657_()
                && this.f_97734_.f_40220_ == GeneratorMenu.UPGRADE_X && this.f_97734_.f_40221_ == GeneratorMenu.UPGRADE_Y) {
            ClientCompat.renderTooltip(graphics, this.f_96547_,
                    Component.m_237115_("tooltip.openmodularturrets.generator_upgrade_slot"), mouseX, mouseY);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0xFF000000, false);
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0xFF000000, false);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        ClientCompat.blit(graphics, TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);

        // Rounding up makes any nonzero progress visible, e.g. 0.05 × 14 = 0.7 becomes 1 pixel.
        int flame = (int) Math.ceil(this.f_97732_.getBurnProgress() * FLAME_SIZE);
        if (flame > 0) {
            // Fills bottom-up: the destination moves down by FLAME_SIZE - flame and the source
            // ends at v 86, so a 5-pixel flame copies rows 81 to 85.
            ClientCompat.blit(graphics, TEXTURE, this.f_97735_ + FLAME_X, this.f_97736_ + FLAME_Y + FLAME_SIZE - flame,
                    176, 86 - flame, FLAME_SIZE, flame);
        }

        long capacity = this.f_97732_.getCapacity();
        // Multiplies before dividing to keep precision, and a zero capacity divides by 1; e.g.
        // 5000 of 10000 gives 5000 × 51 / 10000 = 25 pixels.
        int energy = (int) (this.f_97732_.getEnergy() * ENERGY_HEIGHT / (capacity == 0 ? 1 : capacity));
        // Same bottom anchoring as the flame, with the source strip ending at v 68.
        ClientCompat.blit(graphics, TEXTURE, this.f_97735_ + 153, this.f_97736_ + 17 + ENERGY_HEIGHT - energy,
                196, 68 - energy, FLAME_SIZE, energy);
    }
}

// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.core.NonNullList;
import java.util.*;

/** Slots, data slots and the carried stack; the server side syncs what changed to its synchronizer. */
public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    /** containerId */
    public final int f_38840_;
    private final MenuType<?> menuType;
    private final List<ContainerData> dataOwners = new ArrayList<>();
    private final List<Integer> dataIndices = new ArrayList<>();
    private final NonNullList<ItemStack> remoteSlots = NonNullList.create();
    private final List<Integer> remoteData = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;
    private ItemStack remoteCarried = ItemStack.f_41583_;
    private boolean suppressRemoteUpdates;
    private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /** getType() */
    public MenuType<?> m_6772_() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    /** addSlot(slot) */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        remoteSlots.add(ItemStack.f_41583_);
        return slot;
    }

    /** addDataSlots(data) */
    protected void m_38884_(ContainerData data) {
        for (int i = 0; i < data.m_6499_(); i++) {
            dataOwners.add(data);
            dataIndices.add(i);
            remoteData.add(0);
        }
    }

    /** getSlot(index) */
    public Slot m_38853_(int index) { return f_38839_.get(index); }

    /** getCarried() */
    public ItemStack m_142621_() { return carried; }

    /** setCarried(stack) */
    public void m_142503_(ItemStack stack) { carried = stack; }

    /** stillValid(player) */
    public abstract boolean m_6875_(Player player);

    /** quickMoveStack(player, index): shift-click */
    public abstract ItemStack m_7648_(Player player, int index);

    /** removed(player): the menu closed */
    public void m_6877_(Player player) {}

    /** setSynchronizer(synchronizer): installed by the server when it opens the menu, which sends everything */
    public void m_150416_(ContainerSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
        for (int i = 0; i < f_38839_.size(); i++) {
            remoteSlots.set(i, f_38839_.get(i).m_7993_().m_41777_());
        }
        remoteCarried = carried.m_41777_();
        int[] data = new int[remoteData.size()];
        for (int i = 0; i < data.length; i++) {
            remoteData.set(i, data[i] = dataValue(i));
        }
        synchronizer.m_142589_(this, remoteSlots, remoteCarried, data);
    }

    /** broadcastChanges(): sends each slot, the carried stack and each data value that differs from what was sent */
    public void m_38946_() {
        // Unlike the game, which still tells its container listeners about each changed slot and
        // data value while the synchronizer is missing or updates are held back, this stub has no
        // listeners and simply returns.
        if (synchronizer == null || suppressRemoteUpdates) {
            return;
        }
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack stack = f_38839_.get(i).m_7993_();
            if (!matches(remoteSlots.get(i), stack)) {
                remoteSlots.set(i, stack.m_41777_());
                synchronizer.m_142074_(this, i, remoteSlots.get(i));
            }
        }
        if (!matches(carried, remoteCarried)) {
            remoteCarried = carried.m_41777_();
            synchronizer.m_142529_(this, remoteCarried);
        }
        for (int i = 0; i < remoteData.size(); i++) {
            int value = dataValue(i);
            if (remoteData.get(i) != value) {
                remoteData.set(i, value);
                synchronizer.m_142145_(this, i, value);
            }
        }
    }

    /** Host: what the client reported for a slot after its own click, so a wrong guess is corrected. */
    public void setRemoteSlot(int slot, ItemStack stack) { remoteSlots.set(slot, stack); }

    /** Host: the carried stack the client reported after its own click. */
    public void setRemoteCarried(ItemStack stack) { remoteCarried = stack; }

    /** Host: holds back broadcasts while a client click is replayed. */
    public void suppressRemoteUpdates(boolean suppress) { suppressRemoteUpdates = suppress; }

    /** setItem(slot, stateId, stack): client side slot sync */
    public void m_182406_(int slot, int stateId, ItemStack stack) { m_38853_(slot).m_5852_(stack); }

    /** initializeContents(stateId, items, carried): client side full sync */
    public void m_182410_(int stateId, List<ItemStack> items, ItemStack carried) {
        // The stateId argument is dropped here, as it is in the single-slot setItem above. The
        // game stores it as the menu's state id.
        for (int i = 0; i < items.size(); i++) {
            m_38853_(i).m_5852_(items.get(i));
        }
        this.carried = carried;
    }

    /** setData(id, value): client side data sync */
    public void m_7511_(int id, int value) { dataOwners.get(id).m_8050_(dataIndices.get(id), value); }

    private int dataValue(int id) { return dataOwners.get(id).m_6413_(dataIndices.get(id)); }

    private static boolean matches(ItemStack a, ItemStack b) {
        return a.m_41619_() && b.m_41619_()
                || !a.m_41619_() && !b.m_41619_() && a.m_41613_() == b.m_41613_() && ItemStack.m_150942_(a, b);
    }

    /** clicked(slotId, button, clickType, player) */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Any index outside the slot list returns without effect, including the outside-the-window
        // index the game uses to drop the carried stack. Throw, clone, pickup-all and drag clicks
        // have no ClickType in this stub.
        if (slotId < 0 || slotId >= f_38839_.size()) {
            return;
        }
        Slot slot = f_38839_.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            if (!slot.m_8010_(player)) {
                return;
            }
            // Moves again while the slot still holds the same item, as the game does.
            for (ItemStack moved = m_7648_(player, slotId); !moved.m_41619_() && slot.m_7993_().m_150930_(moved.m_41720_());
                    moved = m_7648_(player, slotId)) {
            }
        } else if (clickType == ClickType.SWAP) {
            swap(slot, button, player);
        } else {
            pickup(slot, button == 0, player);
        }
    }

    private void pickup(Slot slot, boolean primary, Player player) {
        ItemStack inSlot = slot.m_7993_();
        ItemStack held = m_142621_();
        if (inSlot.m_41619_()) {
            if (!held.m_41619_()) {
                m_142503_(slot.m_150656_(held, primary ? held.m_41613_() : 1));
            }
        } else if (slot.m_8010_(player)) {
            if (held.m_41619_()) {
                int count = primary ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
                slot.m_150641_(count, Integer.MAX_VALUE, player).ifPresent(taken -> {
                    m_142503_(taken);
                    slot.m_142406_(player, taken);
                });
            } else if (slot.m_5857_(held)) {
                if (ItemStack.m_150942_(inSlot, held)) {
                    m_142503_(slot.m_150656_(held, primary ? held.m_41613_() : 1));
                } else if (held.m_41613_() <= slot.m_5866_(held)) {
                    m_142503_(inSlot);
                    slot.m_269060_(held);
                }
            } else if (ItemStack.m_150942_(inSlot, held)) {
                slot.m_150641_(inSlot.m_41613_(), held.m_41741_() - held.m_41613_(), player).ifPresent(taken -> {
                    held.m_41764_(held.m_41613_() + taken.m_41613_());
                    slot.m_142406_(player, taken);
                });
            }
        }
        slot.m_6654_();
    }

    private void swap(Slot slot, int button, Player player) {
        Inventory inventory = player.m_150109_();
        ItemStack inInventory = inventory.m_8020_(button);
        ItemStack inSlot = slot.m_7993_();
        if (inInventory.m_41619_()) {
            if (!inSlot.m_41619_() && slot.m_8010_(player)) {
                inventory.m_6836_(button, inSlot);
                slot.m_269060_(ItemStack.f_41583_);
                slot.m_142406_(player, inSlot);
            }
        } else if (inSlot.m_41619_()) {
            if (slot.m_5857_(inInventory)) {
                int max = slot.m_5866_(inInventory);
                if (inInventory.m_41613_() > max) {
                    slot.m_269060_(inInventory.m_41620_(max));
                } else {
                    inventory.m_6836_(button, ItemStack.f_41583_);
                    slot.m_269060_(inInventory);
                }
            }
        } else if (slot.m_8010_(player) && slot.m_5857_(inInventory) && inInventory.m_41613_() <= slot.m_5866_(inInventory)) {
            // The game also swaps an oversized stack by splitting it; no menu here allows that case.
            inventory.m_6836_(button, inSlot);
            slot.m_269060_(inInventory);
            slot.m_142406_(player, inSlot);
        }
    }

    /** moveItemStackTo(stack, start, end, reverse): merges into matching stacks first, then into empty slots */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack inSlot = slot.m_7993_();
                int max = slot.m_5866_(inSlot);
                if (!inSlot.m_41619_() && ItemStack.m_150942_(stack, inSlot) && inSlot.m_41613_() < max) {
                    int total = Math.min(max, inSlot.m_41613_() + stack.m_41613_());
                    stack.m_41774_(total - inSlot.m_41613_());
                    inSlot.m_41764_(total);
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = f_38839_.get(i);
            if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                slot.m_6654_();
                return true;
            }
        }
        return moved;
    }
}

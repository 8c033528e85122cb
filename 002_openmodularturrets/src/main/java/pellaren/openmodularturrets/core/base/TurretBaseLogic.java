/*
 * Keeps a turret base's running state (energy, mode, redstone input, targeting settings, per-face
 * target IDs and kill counters) and works out each turret's stats from the base's upgrade and
 * add-on slots. Each call to tick first adds solar and creative energy, then updates targets and
 * sends player warnings. Every 5 ticks it refreshes concealment, the energy limits and the max
 * range, and every 20 ticks it runs the redstone reactor. updateNeighbours must run once before
 * the max range is tracked. Changes are reported to the ChangeListener, with sync set when clients
 * need them, and getState/loadState copy the owned fields out and back in.
 */
package pellaren.openmodularturrets.core.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.random.RandomGenerator;

import pellaren.omlib.core.energy.EnergyStore;
import pellaren.omlib.core.security.PlayerInfo;
import pellaren.omlib.core.security.SecurityEnvironment;
import pellaren.omlib.core.security.TrustManager;
import pellaren.omlib.core.world.Face;
import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.item.ItemSlot;
import pellaren.openmodularturrets.core.item.ReactorFuel;
import pellaren.openmodularturrets.core.item.TurretBaseUpgradeType;
import pellaren.openmodularturrets.core.settings.BaseTierStats;
import pellaren.openmodularturrets.core.settings.LogicSettings;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.storage.SlotCapacity;
import pellaren.openmodularturrets.core.target.TargetEntity;
import pellaren.openmodularturrets.core.target.TargetSelector;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.BaseWorld;
import pellaren.openmodularturrets.core.world.Box;
import pellaren.openmodularturrets.core.world.Neighbour;

/**
 * The turret base's logic. All mutable state it owns (energy, mode, redstone, targeting,
 * kill counters) is plain Java so it round-trips through save data via {@link State}.
 * <p>
 * The base reads slots via {@link ItemSlot} and reports changes through
 * {@link ChangeListener#onChanged}; everything else is pure logic.
 */
public class TurretBaseLogic {

    /** Each player is warned at most once every 12000 ticks. */
    static final long WARNING_COOLDOWN_TICKS = 12000L;

    /** Looting level returned when the fake-drops add-on is absent. */
    public static final int NO_LOOT = -1;

    /**
     * Checked to be 1..5 in the constructor; it sets how many upgrade and add-on slots count and
     * which BaseTierStats apply.
     */
    private final int tier;
    private final LogicSettings settings;
    private final BaseWorld world;
    private final RandomGenerator random;
    private final ChangeListener listener;

    /**
     * Its change callback asks for a synced save, the same as markSync.
     */
    private final TrustManager trustManager;
    private final EnergyStore energy;
    private final TargetSelector targetSelector;

    /**
     * Entity ID targeted by the turret on each face; an entry goes when the target becomes
     * invalid, the base turns inactive or the face loses its turret.
     */
    private final Map<Face, Integer> targets = new EnumMap<>(Face.class);
    /**
     * Number of ticks a face without a target has waited since its last search; compared against
     * targetSearchTicks.
     */
    private final Map<Face, Integer> searchTicks = new EnumMap<>(Face.class);
    /**
     * Last attachments passed to updateNeighbours; neighboursKnown stays false until the first
     * such call.
     */
    private final Map<Face, Neighbour> neighbours = new EnumMap<>(Face.class);
    private boolean neighboursKnown;
    /**
     * Player UUID mapped to the game time until which that player gets no further warning.
     */
    private final Map<UUID, Long> warnedPlayers = new HashMap<>();

    /**
     * Used by isActive through mode.isActive(redstone); the default matches State.defaults.
     */
    private MachineMode mode = MachineMode.INVERTED;
    private boolean redstone;
    private TargetingSettings targeting = TargetingSettings.defaults();
    private boolean multiTargeting;
    private int kills;
    private int playerKills;

    /**
     * Cached result of shouldConcealTurrets, refreshed every 5 ticks and on each inventory change.
     */
    private boolean concealTurrets;
    /**
     * Local counter that resets to 0 at 20, so the 5-tick and 20-tick steps line up with each
     * other.
     */
    private int ticks;

    public TurretBaseLogic(int tier, LogicSettings settings, SecurityEnvironment security,
                           BaseWorld world, RandomGenerator random, ChangeListener listener) {
        BaseTier.validate(tier);
        this.tier = tier;
        this.settings = settings;
        this.world = world;
        this.random = random;
        this.listener = listener;
        this.trustManager = new TrustManager(security, () -> listener.onChanged(true));
        this.targetSelector = new TargetSelector(settings, trustManager, world);
        BaseTierStats stats = settings.baseTier(tier);
        // Energy starts at 0 with the tier's capacity and IO limit; the change callback marks the
        // base dirty without a client sync.
        this.energy = new EnergyStore(stats.maxCharge(), stats.maxIo(), 0L, this::markDirty);
    }

    private void markDirty() {
        listener.onChanged(false);
    }

    private void markSync() {
        listener.onChanged(true);
    }

    // region Lifecycle

    /** Called every server tick with the current game time. */
    public void tick(long gameTime) {
        ticks++;
        // Charging runs before updateTargets so that hasEnergyForShot sees this tick's energy.
        updateSolarPanel();
        chargeCreative();
        updateTargets();
        // Math.max guards the modulo against a zero or negative search interval; with an interval
        // of 1, warnings run every tick.
        if (gameTime % Math.max(1, settings.targetSearchTicks()) == 0) {
            warnPlayers(gameTime);
        }
        if (ticks % 5 == 0) {
            concealTurrets = shouldConcealTurrets();
            BaseTierStats stats = settings.baseTier(tier);
            // Capacity and insert limit are re-read from settings so that changed config values
            // take effect within 5 ticks.
            energy.setCapacity(stats.maxCharge());
            energy.setMaxInsert(stats.maxIo());
            updateMaxRange();
            if (ticks % 20 == 0) {
                // The 20-tick step is nested inside the 5-tick one; e.g. at tick 20 both run, and
                // the counter then restarts.
                ticks = 0;
                updateRedstoneReactor();
            }
        }
    }

    /**
     * Replaces the known neighbours whenever the attachments change. Also trims targets and
     * re-clamps the range.
     */
    public void updateNeighbours(Map<Face, Neighbour> attached) {
        // False only on the first call, e.g. after loading, which takes the range-initialising
        // branch below.
        boolean wasKnown = neighboursKnown;
        int oldMaxRange = targeting.getMaxRange();
        // Taken before neighbours is cleared, so the loop below can spot faces whose turret is new
        // or different.
        Map<Face, TurretType> oldTurrets = getTurrets();
        neighbours.clear();
        neighbours.putAll(attached);
        neighboursKnown = true;

        Map<Face, TurretType> turrets = getTurrets();
        // Drops targets and search counters for faces that no longer hold a turret.
        targets.keySet().retainAll(turrets.keySet());
        searchTicks.keySet().retainAll(turrets.keySet());
        BaseTierStats stats = settings.baseTier(tier);
        energy.setCapacity(stats.maxCharge());
        updateMaxRange();

        // On later calls, the first new or changed turret whose base range exceeds the old max
        // range widens the range to the new max and ends the method.
        if (wasKnown) {
            for (Map.Entry<Face, TurretType> e : turrets.entrySet()) {
                if (oldTurrets.get(e.getKey()) != e.getValue()
                        && settings.turret(e.getValue()).baseRange() > oldMaxRange) {
                    targeting.setRange(targeting.getMaxRange());
                    return;
                }
            }
        } else if (oldMaxRange == 0 && !turrets.isEmpty()) {
            int min = Integer.MAX_VALUE;
            for (TurretType type : turrets.values()) {
                min = Math.min(min, getRange(type));
            }
            targeting.setRange(min);
            markSync();
        }
    }

    /** Redstone input changed. */
    public void setRedstone(boolean powered) {
        // A sync is sent only when the input actually flips.
        if (redstone != powered) {
            redstone = powered;
            markSync();
        }
    }

    /** A slot changed (add-on/upgrade inserted or extracted). */
    public void onInventoryChanged() {
        // Concealment and max range are recomputed now instead of waiting for the next 5-tick
        // refresh.
        concealTurrets = shouldConcealTurrets();
        updateMaxRange();
        markDirty();
    }

    // endregion

    // region Queries

    /** All attached turrets, by face. */
    public Map<Face, TurretType> getTurrets() {
        // Built fresh on every call, so callers may change it; iteration follows Face declaration
        // order.
        Map<Face, TurretType> out = new EnumMap<>(Face.class);
        neighbours.forEach((face, neighbour) -> {
            if (neighbour instanceof Neighbour.Turret turret) {
                out.put(face, turret.type());
            }
        });
        return out;
    }

    public SlotCapacity getSlotCapacity() {
        List<Integer> tiers = new ArrayList<>();
        for (Neighbour neighbour : neighbours.values()) {
            if (neighbour instanceof Neighbour.Expanders expanders) {
                tiers.addAll(expanders.tiers());
            }
        }
        // At least 1 stack, even if the tier is configured with 0.
        long base = Math.max(1L, settings.baseTier(tier).ammoStacks());
        long withExpanders = base * (1L + SlotCapacity.of(tiers, settings::expanderStacks).bonusStacks());
        // Result is base × (1 + expander bonus) − 1, clamped to int; e.g. 2 base stacks and a
        // bonus of 3 give 2 × 4 − 1 = 7.
        return new SlotCapacity((int) Math.min(Integer.MAX_VALUE, withExpanders - 1L));
    }

    public void updateMaxRange() {
        // Before the first neighbour update the loaded max range is left as it is.
        if (!neighboursKnown) {
            return;
        }
        // Starts at 0, so a base with no turrets gets a max range of 0.
        int max = 0;
        for (TurretType type : getTurrets().values()) {
            max = Math.max(max, getRange(type));
        }
        if (max != targeting.getMaxRange()) {
            targeting.setMaxRange(max);
            markSync();
        }
    }

    /** Ammo the turret needs; empty when ammo is disabled or the creative upgrade is present. */
    public Optional<AmmoType> getRequiredAmmo(TurretType type) {
        return settings.turretsNeedAmmo() && !hasCreativeUpgrade() ? type.getAmmo() : Optional.empty();
    }

    /** Shots left: from energy for energy turrets, otherwise from the ammo count. */
    public int getAmmoLevel(TurretType type) {
        Optional<AmmoType> ammo = type.getAmmo();
        if (ammo.isEmpty()) {
            int usage = settings.turret(type).powerUsage();
            // Energy turrets: stored energy ÷ the configured powerUsage, not the upgrade-adjusted
            // cost; e.g. 1000 energy at 30 per shot gives 33. A usage of 0 or less counts as
            // unlimited.
            return usage <= 0 ? Integer.MAX_VALUE : (int) Math.min(Integer.MAX_VALUE, energy.getAmount() / usage);
        }
        // Ammo turret whose ammo is not required (ammo disabled or creative upgrade): unlimited
        // shots.
        if (getRequiredAmmo(type).isEmpty()) {
            return Integer.MAX_VALUE;
        }
        return countAmmo(ammo.get());
    }

    /** Total count of the given ammo in the ammo slots. */
    public int countAmmo(AmmoType type) {
        int count = 0;
        for (ItemSlot slot : world.getAmmoSlots()) {
            if (slot.isAmmo(type)) {
                count += slot.getCount();
            }
        }
        return count;
    }

    /** Draws one shot's worth of ammo from the ammo slots. */
    public Optional<AmmoDraw> drawAmmo(TurretType type) {
        AmmoType ammo = getRequiredAmmo(type)
                .orElseThrow(() -> new IllegalArgumentException(type + " does not need ammo"));
        // One round plus one per scattershot upgrade the turret uses; e.g. 2 scattershot upgrades
        // need 3.
        int needed = getScattershotCount(type) + 1;

        List<ItemSlot> matching = new ArrayList<>();
        int available = 0;
        for (ItemSlot slot : world.getAmmoSlots()) {
            if (slot.isAmmo(ammo)) {
                matching.add(slot);
                available += slot.getCount();
                if (available >= needed) {
                    // Stops at the first slots that together hold enough, so matching lists only
                    // the slots to draw from.
                    break;
                }
            }
        }
        if (available < needed) {
            return Optional.empty();
        }
        // Since available >= needed >= 1, matching holds at least one slot; the bonus and snapshot
        // are read before extraction, so they survive that slot being emptied.
        int damageBonus = ammo.equals(AmmoType.DISPOSABLE) ? matching.get(0).getDisposableDamageBonus() : 0;
        Object snapshot = matching.get(0).snapshot();

        // The recycler can skip extraction altogether; the draw still reports the full count, with
        // recycled set.
        if (hasAddon(AddonType.RECYCLER) && random.nextDouble() < settings.turret(type).recyclerNegateChance()) {
            return Optional.of(new AmmoDraw(ammo, needed, damageBonus, true, snapshot));
        }
        int remaining = needed;
        // Draws across slots in order; e.g. needed 3 from slots holding 2 and 5 takes 2 and then
        // 1.
        for (ItemSlot slot : matching) {
            remaining -= slot.extract(Math.min(remaining, slot.getCount()));
            if (remaining <= 0) {
                break;
            }
        }
        markDirty();
        return Optional.of(new AmmoDraw(ammo, needed, damageBonus, false, snapshot));
    }

    /**
     * Only the first slot holding this fuel is tried; true only if exactly one item came out of
     * it.
     */
    private boolean extractFuel(ReactorFuel fuel) {
        for (ItemSlot slot : world.getAmmoSlots()) {
            if (slot.isReactorFuel(fuel)) {
                return slot.extract(1) == 1;
            }
        }
        return false;
    }

    private List<ItemSlot> usableUpgradeSlots() {
        List<ItemSlot> all = world.getUpgradeSlots();
        // Only the first slots the tier allows count: none at tier 1, one at tiers 2 to 4, two at
        // tier 5.
        return all.subList(0, Math.min(all.size(), BaseTier.upgradeSlots(tier)));
    }

    private List<ItemSlot> usableAddonSlots() {
        List<ItemSlot> all = world.getAddonSlots();
        // Tier 1 has no usable add-on slots; tiers 2 and above have two.
        return all.subList(0, Math.min(all.size(), BaseTier.addonSlots(tier)));
    }

    public int getUpgradeCount(TurretBaseUpgradeType type) {
        int count = 0;
        for (ItemSlot slot : usableUpgradeSlots()) {
            if (slot.getUpgrade().filter(type::equals).isPresent()) {
                // Stack sizes are added, so a stack of 3 range upgrades counts as 3.
                count += slot.getCount();
            }
        }
        return count;
    }

    public int getAddonCount(AddonType type) {
        int count = 0;
        for (ItemSlot slot : usableAddonSlots()) {
            if (slot.getAddon().filter(type::equals).isPresent()) {
                count += slot.getCount();
            }
        }
        return count;
    }

    public boolean hasAddon(AddonType type) {
        return getAddonCount(type) > 0;
    }

    public boolean hasCreativeUpgrade() {
        return getUpgradeCount(TurretBaseUpgradeType.CREATIVE) > 0;
    }

    private void chargeCreative() {
        if (hasCreativeUpgrade()) {
            // Fills the store to capacity on every tick the creative upgrade is present.
            energy.generate(energy.getFreeSpace());
        }
    }

    public int getScattershotCount(TurretType type) {
        return type.usesScattershot() ? getUpgradeCount(TurretBaseUpgradeType.SCATTERSHOT) : 0;
    }

    public int getDamageAmpLevel() {
        return getAddonCount(AddonType.DAMAGE_AMP);
    }

    /** Looting level passed to turrets; {@code -1} when the fake-drops add-on is absent. */
    public int getLootingLevel(int maxLooting) {
        int stacks = getAddonCount(AddonType.FAKE_DROPS);
        // One stack gives looting 0, and each further stack adds 1, capped at maxLooting (a
        // negative value is treated as 0); e.g. 3 stacks with a max of 5 give 2.
        return stacks == 0 ? NO_LOOT : Math.min(stacks - 1, Math.max(0, maxLooting));
    }

    public boolean shouldConcealTurrets() {
        // A tier-1 base never conceals, even with the config option set.
        return tier > 1 && (hasAddon(AddonType.CONCEALER) || settings.turretsConcealWithoutAddon());
    }

    public boolean isConcealingTurrets() {
        return concealTurrets;
    }

    // endregion

    // region Turret stats

    public int getRange(TurretType type) {
        TurretStats stats = settings.turret(type);
        // Linear in upgrade count; e.g. base 10, +2 per upgrade, 3 upgrades give 16.
        return stats.baseRange() + stats.rangeUpgrade() * getUpgradeCount(TurretBaseUpgradeType.RANGE);
    }

    public int getPowerPerShot(TurretType type) {
        TurretStats stats = settings.turret(type);
        double efficiency = stats.efficiencyUpgrade() * getUpgradeCount(TurretBaseUpgradeType.EFFICIENCY);
        // E.g. usage 100 with two efficiency upgrades at 0.1 gives 100 × 0.8 = 80, and 2
        // scattershot upgrades triple it to 240, rounded to the nearest int.
        return (int) Math.round(stats.powerUsage() * (1 - efficiency) * (1 + getScattershotCount(type)));
    }

    /** Ticks between shots. */
    public double getFireCooldownTicks(TurretType type) {
        TurretStats stats = settings.turret(type);
        // Dividing by the bonus lowers the cooldown; e.g. base 20 with two upgrades at 0.25 gives
        // 20 ÷ 1.5 ≈ 13.3 ticks.
        return stats.baseFireRate() / (1.0 + stats.fireRateUpgrade() * getUpgradeCount(TurretBaseUpgradeType.FIRE_RATE));
    }

    public double getAccuracyDeviation(TurretType type) {
        TurretStats stats = settings.turret(type);
        double accuracy = stats.accuracyUpgrade() * getUpgradeCount(TurretBaseUpgradeType.ACCURACY);
        // E.g. deviation 1.0 with a total accuracy bonus of 3 gives 1 ÷ 4^1.5 = 0.125, and 5
        // scattershot upgrades scale that by 1.5; the float divisor keeps the division from
        // truncating.
        return stats.baseAccuracyDeviation() / Math.pow(1 + accuracy, 1.5)
                * (1 + getScattershotCount(type) / 10F);
    }

    public double getDamageAmpBonus(TurretType type) {
        return settings.turret(type).damageAmp() * getDamageAmpLevel();
    }

    // endregion

    // region Energy

    public EnergyStore getEnergy() {
        return energy;
    }

    public boolean hasEnergyForShot(TurretType type) {
        return energy.getAmount() >= getPowerPerShot(type);
    }

    public boolean consumeShotEnergy(TurretType type) {
        return energy.consume(getPowerPerShot(type));
    }

    private void updateRedstoneReactor() {
        if (!hasAddon(AddonType.REDSTONE_REACTOR)) {
            return;
        }
        int base = settings.redstoneReactorGeneration();
        // Redstone blocks are tried first; a fuel is used only if its whole output fits in free
        // space, and at most one item is burned per call.
        for (ReactorFuel fuel : new ReactorFuel[]{ReactorFuel.REDSTONE_BLOCK, ReactorFuel.REDSTONE}) {
            // The long cast keeps base × multiplier from overflowing int.
            long generation = (long) base * fuel.getMultiplier();
            if (generation <= energy.getFreeSpace() && extractFuel(fuel)) {
                energy.generate(generation);
                return;
            }
        }
    }

    private void updateSolarPanel() {
        if (hasAddon(AddonType.SOLAR_PANEL) && world.canGenerateSolarPower()) {
            energy.insert(settings.solarPanelGeneration(), false);
        }
    }

    // endregion

    // region Modes & targeting

    public boolean isActive() {
        // An unowned base stays inactive unless the settings allow unowned bases.
        if (trustManager.getOwner() == null && !settings.unownedBasesActive()) {
            return false;
        }
        return mode.isActive(redstone);
    }

    public MachineMode getMode() {
        return mode;
    }

    public void cycleMode() {
        setMode(mode.next());
    }

    public void setMode(MachineMode mode) {
        this.mode = mode;
        markSync();
    }

    public TargetingSettings getTargetingSettings() {
        return targeting;
    }

    public void setTargetPlayers(boolean value) {
        targeting.setTargetPlayers(value);
        markSync();
    }

    public void setTargetMobs(boolean value) {
        targeting.setTargetMobs(value);
        markSync();
    }

    public void setTargetPassive(boolean value) {
        targeting.setTargetPassive(value);
        markSync();
    }

    public void setRange(int range) {
        // The max range is refreshed before the new range is applied, so the new range is set
        // against the current max.
        updateMaxRange();
        targeting.setRange(range);
        markSync();
    }

    public boolean isMultiTargeting() {
        return multiTargeting;
    }

    public void setMultiTargeting(boolean multiTargeting) {
        this.multiTargeting = multiTargeting;
        markSync();
    }

    private void updateTargets() {
        // An inactive base drops every target at once.
        if (!isActive()) {
            targets.clear();
            return;
        }
        for (Map.Entry<Face, TurretType> entry : getTurrets().entrySet()) {
            Face face = entry.getKey();
            TurretType type = entry.getValue();
            // A face without energy for a shot is skipped without touching its search counter or
            // target.
            if (!hasEnergyForShot(type)) {
                continue;
            }
            boolean hasTarget = targets.containsKey(face);
            int ticked = searchTicks.getOrDefault(face, 0);
            // A face with no target waits targetSearchTicks calls; e.g. with 10, it counts 0 to 9
            // and searches on the eleventh call.
            if (!hasTarget && ticked < settings.targetSearchTicks()) {
                searchTicks.put(face, ticked + 1);
                continue;
            }
            searchTicks.put(face, 0);
            // A face with a target resets its counter and re-validates each tick; if the target
            // was lost, the search follows at once.
            if (getTarget(face).isEmpty()) {
                acquireTarget(face, type);
            }
        }
    }

    private void acquireTarget(Face face, TurretType type) {
        // The targets of the other faces go to the selector together with the multiTargeting flag.
        List<Integer> takenByOthers = new ArrayList<>();
        targets.forEach((otherFace, id) -> {
            if (otherFace != face) {
                takenByOthers.add(id);
            }
        });
        Optional<TargetEntity> best = targetSelector.findBest(type, world.getPosition().relative(face),
                face, targeting, multiTargeting, takenByOthers);
        if (best.isPresent()) {
            targets.put(face, best.get().getId());
        } else {
            // Clears the face when the search finds nothing.
            targets.remove(face);
        }
    }

    /**
     * Has a side effect: a target that no longer exists or fails validation is removed from
     * targets.
     */
    public Optional<TargetEntity> getTarget(Face face) {
        Integer id = targets.get(face);
        TurretType type = getTurrets().get(face);
        if (id == null || type == null) {
            return Optional.empty();
        }
        Optional<TargetEntity> target = world.getEntity(id).filter(entity ->
                targetSelector.isValidTarget(entity, type, world.getPosition().relative(face), face, targeting));
        if (target.isEmpty()) {
            targets.remove(face);
        }
        return target;
    }

    public Map<Face, Integer> getTargetIds() {
        // Read-only view that reflects later changes to targets.
        return Collections.unmodifiableMap(targets);
    }

    public TargetSelector getTargetSelector() {
        return targetSelector;
    }

    /** Warns untrusted players who come near a powered turret, with a per-player cooldown. */
    void warnPlayers(long gameTime) {
        if (!targeting.isTargetPlayers() || !settings.globalCanTargetPlayers() || !isActive()) {
            return;
        }
        // Expired cooldowns are removed first so that those players can be warned again.
        warnedPlayers.values().removeIf(until -> until < gameTime);
        for (Map.Entry<Face, TurretType> entry : getTurrets().entrySet()) {
            if (!hasEnergyForShot(entry.getValue())) {
                continue;
            }
            // The box uses the turret's base range from settings, without range upgrades, plus the
            // warning distance.
            int distance = settings.turret(entry.getValue()).baseRange() + settings.turretWarningDistance();
            Box area = Box.around(world.getPosition().relative(entry.getKey()), distance);
            for (TargetEntity entity : world.getLivingEntities(area)) {
                Optional<PlayerInfo> player = entity.getPlayer();
                if (player.isEmpty() || entity.isCreativeOrSpectator()
                        || trustManager.isOwnerOrTrusted(player.get().identity())
                        || warnedPlayers.containsKey(player.get().uuid())) {
                    continue;
                }
                world.warnPlayer(entity);
                // Recorded at once, so a player inside the area of several turrets gets only one
                // warning per cooldown.
                warnedPlayers.put(player.get().uuid(), gameTime + WARNING_COOLDOWN_TICKS);
            }
        }
    }

    // endregion

    // region Misc state

    public int getKills() {
        return kills;
    }

    public int getPlayerKills() {
        return playerKills;
    }

    public void increaseKillCounter() {
        kills++;
        markSync();
    }

    public void increasePlayerKillCounter() {
        playerKills++;
        markSync();
    }

    public int getTier() {
        return tier;
    }

    public TrustManager getTrustManager() {
        return trustManager;
    }

    // endregion

    // region Persistence

    /**
     * Plain-Java snapshot of everything the logic owns (not the inventory).
     * Round-trips through {@link #getState()}/{@link #loadState}.
     */
    public record State(long energy, MachineMode mode, boolean redstone,
                        boolean targetPlayers, boolean targetMobs, boolean targetPassive,
                        int range, int maxRange, boolean multiTargeting, int kills, int playerKills) {

        public static State defaults() {
            TargetingSettings targeting = TargetingSettings.defaults();
            // A range and max range of 0 make the first updateNeighbours start the range at the
            // smallest turret range.
            return new State(0, MachineMode.INVERTED, false,
                    targeting.isTargetPlayers(), targeting.isTargetMobs(), targeting.isTargetPassive(),
                    0, 0, false, 0, 0);
        }
    }

    public State getState() {
        return new State(energy.getAmount(), mode, redstone,
                targeting.isTargetPlayers(), targeting.isTargetMobs(), targeting.isTargetPassive(),
                targeting.getRange(), targeting.getMaxRange(), multiTargeting, kills, playerKills);
    }

    public void loadState(State state) {
        // Fields are assigned directly; loadState itself calls neither markDirty nor markSync.
        energy.setAmountUnchecked(state.energy());
        mode = state.mode();
        redstone = state.redstone();
        targeting = new TargetingSettings(state.targetPlayers(), state.targetMobs(), state.targetPassive(),
                state.range(), state.maxRange());
        multiTargeting = state.multiTargeting();
        kills = state.kills();
        playerKills = state.playerKills();
    }

    // endregion

    /**
     * Notification from the logic that server-side state changed.
     *
     * @param sync whether the change must also be synced to clients
     */
    @FunctionalInterface
    public interface ChangeListener {
        /**
         * Called with true for mode, redstone, targeting, trust and kill changes, and with false
         * for energy and inventory changes.
         */
        void onChanged(boolean sync);
    }
}

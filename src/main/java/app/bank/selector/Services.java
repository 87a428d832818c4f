package app.bank.selector;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import lombok.Getter;

/**
 * Holds the one instance of each tracker and checker that the strategies and tasks read.
 */
@Singleton
@Getter
public class Services {
    @Inject
    private BankStockTracker coalBag;
    @Inject
    private InventoryCounter inventoryCounter;
    @Inject
    private VarbitGainTracker varbitGainTracker;
    @Inject
    private BankCache bankCache;
    @Inject
    private EquipmentChecker equipmentChecker;
    @Inject
    private BlastFurnaceStaminaGate playerState;
}

/*
 * Tracks the active smelting strategy chosen from the config and produces the next task from it.
 * refreshStrategy installs a new candidate only when its class differs from the current one, and
 * clears the cached result when it does; findResult asks the bank item selector first and falls
 * back to the strategy, caching only the strategy's pick. Callers fill the filter set, which is
 * matched against task names.
 */
package app.bank.selector;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import lombok.Getter;

@Singleton
public class BlastFurnaceState {
  @Getter
  private BaseTask cachedResult;

  @Inject
  private SquireBlastFurnaceConfig config;

  @Getter
  private final Set<Predicate<String>> filters = new HashSet<>();

  @Inject
  private Services services;

  private final BankItemSelector bankItemSelector = new BankItemSelector();

  @Getter
  private ItemInfo strategy;

  /**
   * Returns null until a strategy is set. A selector task is returned without updating
   * cachedResult, and pickOption is called a second time to return it.
   */
  public BaseTask findResult() {
    if (this.strategy == null) {
      return null;
    }
    InventoryItemOutlineOverlay.lastWidgetItem = null;
    if (this.bankItemSelector.pickOption(this.services) != null) {
      return this.bankItemSelector.pickOption(this.services);
    }
    this.cachedResult = this.strategy.pickOption(this.services);
    return this.cachedResult;
  }

  public void reset() {
    this.strategy = null;
    this.cachedResult = null;
  }

  public void refreshStrategy() {
    ItemInfo newStrategy = createStrategy();
    if (newStrategy == null) {
      return;
    }
    if (this.strategy != null) {
      // An instance of the current class, subclasses included, counts as unchanged, so
      // cachedResult is kept.
      if (this.strategy.getClass().isInstance(newStrategy)) {
        return;
      }
    }
    reset();
    this.strategy = newStrategy;
  }

  public boolean matchesAnyFilter(BaseTask task) {
    return this.filters.stream().anyMatch((p) -> p.test(task.getName()));
  }

  // Chooses the strategy from the configured bar and the hybrid settings
  private ItemInfo createStrategy() {
    // Non-gold bars give their ore task unless the current strategy is ActionResolver; e.g. STEEL
    // gives IronOreTask, and an unlisted bar gives null.
    if (!this.config.barChoice().equals(BarChoice.GOLD) && !(this.strategy instanceof ActionResolver)) {
      if (this.config.barChoice().equals(BarChoice.STEEL)) {
        return new IronOreTask();
      }
      if (this.config.barChoice().equals(BarChoice.MITHRIL)) {
        return new MithrilOreTask();
      }
      if (this.config.barChoice().equals(BarChoice.ADAMANTITE)) {
        return new AdamantiteOreTask();
      }
      if (this.config.barChoice().equals(BarChoice.RUNITE)) {
        return new RuniteOreTask();
      }
      return null;
    }
    if (!this.config.hybrid()) {
      return new ActionResolver();
    }
    // Checked mithril, then adamantite, then runite: a bar task wins if the hybrid choice names it
    // or the current strategy is its ore task.
    if (!this.config.hybridChoice().equals(BarChoice.MITHRIL)
        && !(this.strategy instanceof MithrilOreTask)) {
      if (!this.config.hybridChoice().equals(BarChoice.ADAMANTITE)
          && !(this.strategy instanceof AdamantiteOreTask)) {
        if (!this.config.hybridChoice().equals(BarChoice.RUNITE)
            && !(this.strategy instanceof RuniteOreTask)) {
          return new ActionResolver();
        }
        return new RuniteBarTask();
      }
      return new AdamantiteBarTask();
    }
    return new MithrilBarTask();
  }
}

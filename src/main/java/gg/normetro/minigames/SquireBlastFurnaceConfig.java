package gg.normetro.minigames;

import app.bank.selector.BarChoice;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup(SquireBlastFurnaceConfig.GROUP)
public interface SquireBlastFurnaceConfig extends Config {
    String GROUP = "squireblastfurnace";

    @ConfigItem(position = 0, keyName = "barChoice", name = "Bar", description = "The bar to make")
    default BarChoice barChoice() {
        return BarChoice.GOLD;
    }

    @ConfigItem(position = 1, keyName = "hybrid", name = "Hybrid", description = "Make gold bars beside the hybrid bar")
    default boolean hybrid() {
        return false;
    }

    @ConfigItem(position = 2, keyName = "hybridChoice", name = "Hybrid bar", description = "The bar made beside gold bars")
    default BarChoice hybridChoice() {
        return BarChoice.MITHRIL;
    }

    @ConfigItem(position = 3, keyName = "useStams", name = "Use staminas", description = "Drink stamina potions")
    default boolean useStams() {
        return false;
    }

    @ConfigItem(position = 4, keyName = "requireStaminaThreshold", name = "Stamina threshold", description = "Run energy in percent to keep above the expected use")
    default int requireStaminaThreshold() {
        return 20;
    }
}

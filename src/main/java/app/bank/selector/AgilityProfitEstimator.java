package app.bank.selector;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.util.RSTimeUnit;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgilityProfitEstimator
{
	private static final Logger log = LoggerFactory.getLogger(AgilityProfitEstimator.class);
	private static String[] strings;
	private static int[] constants;
	private static void initStrings()
	{
		strings = new String[15];
		strings[0] = decryptAes("", "");
		strings[1] = decryptAes("", "");
		strings[2] = decodeXorString("", "");
		strings[3] = decryptAes("", "");
		strings[4] = decryptAes("", "");
		strings[5] = decodeXorString("", "");
		strings[6] = decryptDes("", "");
		strings[7] = decodeXorString("", "");
		strings[8] = decryptAes("", "");
		strings[9] = decryptDes("", "");
		strings[10] = decryptDes("", "");
		strings[11] = decodeXorString("", "");
		strings[12] = decryptDes("", "");
		strings[13] = decryptAes("", "");
		strings[14] = decryptAes("", "");
	}
	private double rate;
	private Instant boostEnd;
	@Inject private Client client;
	@Inject private Services services;
	@Inject private BlastFurnaceState itemLookup;
	@Inject private ConfigManager configManager;
	private double getLoadWeight(boolean gold, int materialId)
	{
		ItemInfo itemInfo = itemLookup.getStrategy();
		String barName = itemInfo.getName().toUpperCase()
				.replace(strings[2], strings[3])
				.replace(strings[4], strings[5])
				.replace(strings[6], strings[7]);
		String goldName = barName.replace(strings[8], strings[9])
				.replace(strings[10], strings[11]);
		double weight = gold ? Material.GOLD_BAR.getWeight() : Material.COAL.getWeight();
		int availableSpace = services.getInventoryCounter().countUnlisted();
		if ((services.getBankCache().contains(materialId) ? 1 : 0) != 0)
		{
			int materialCount = Bank.getCount(new int[]{
					(itemInfo.getName().contains(strings[12]) ? 1 : 0) != 0
							? constants[18] : constants[19]});
			return weight * Math.min(availableSpace, materialCount);
		}
		else
		{
			int count = Bank.getCount(new int[]{Material.valueOf(barName).getItemId()});
			count = Math.min(availableSpace, count);
			return Material.valueOf(gold ? goldName : barName).getWeight() * count;
		}
	}
	public double getRequiredEnergy()
	{
		ItemInfo itemInfo = itemLookup.getStrategy();
		int materialId = Material.valueOf(itemInfo.getName()).getItemId();
		boolean materialBanked = (services.getBankCache().contains(materialId) ? 1 : 0) != 0;
		int weight = client.getWeight();
		int baseWeight = weight - getCarriedWeight();
		int loadedWeight = baseWeight + (int) Math.round(getLoadWeight(
				(constants[0]) != 0, materialId));
		int goldLoadedWeight = baseWeight + (int) Math.round(getLoadWeight(
				(constants[1]) != 0, materialId));
		int restTicks = getRestTicks(materialBanked, itemInfo.getName());
		double restoredEnergy = getRestoredEnergy(restTicks);
		updateRate(restTicks);
		if ((materialBanked ? 1 : 0) != 0)
		{
			return Math.round(
					(getEnergyDrain(baseWeight) * 9.0) + (getEnergyDrain(loadedWeight) * 9.0)
							- restoredEnergy);
		}
		else
		{
			return Math.round((getEnergyDrain(loadedWeight) * 9.0)
					+ (getEnergyDrain(baseWeight) * 5.0) + (getEnergyDrain(goldLoadedWeight) * 4.0)
					- restoredEnergy);
		}
	}
	private int getCarriedWeight()
	{
		double weight = 0d;
		weight += services.getInventoryCounter().countItems(new int[]{
				constants[20], constants[21], constants[22], constants[23]}) * Material.GOLD_BAR.getWeight();
		weight += services.getInventoryCounter().countItems(new int[]{
				constants[24], constants[19], constants[25], constants[18]}) * Material.COAL.getWeight();
		weight += services.getInventoryCounter().countItems(new int[]{
				constants[26]}) * Material.ADAMANTITE_BAR.getWeight();
		weight += services.getInventoryCounter().countItems(new int[]{
				constants[27]}) * Material.ADAMANTITE_ORE.getWeight();
		weight += services.getInventoryCounter().countItems(new int[]{
				constants[28]}) * Material.MITHRIL_BAR.getWeight();
		weight += services.getInventoryCounter().countItems(new int[]{
				constants[29]}) * Material.MITHRIL_ORE.getWeight();
		return (int) Math.round(weight);
	}
	private int getRestTicks(boolean materialBanked, String strategyName)
	{
		int ticks = constants[6];
		boolean nameMatches = (strategyName.equals(strings[constants[0]]) ? 1 : 0) != 0;
		if ((nameMatches ? 1 : 0) == 0)
		{
			ticks += 2;
		}
		if ((nameMatches ? 1 : 0) == 0 && services.getPlayerState().getEnergy() > constants[7])
		{
			ticks += 2;
		}
		if ((materialBanked ? 1 : 0) == 0 || ((strategyName.contains(strings[constants[1]])) ? 1 : 0) != 0)
		{
			ticks++;
		}
		return ticks;
	}
	private double getEnergyDrain(int weight)
	{
		return (Math.min(Math.max(weight, constants[0]), constants[2]) * constants[3] / 64.0 + 67.0) / 100.0 * rate;
	}
	private double getRestoredEnergy(int ticks)
	{
		double agility = client.getBoostedSkillLevel(Skill.AGILITY);
		double recovery = (constants[4] + agility) / 360.0;
		int percent = constants[0];
		for (BoostItem boost : BoostItem.values())
		{
			boolean worn = (Equipment.contains((boost).items) ? 1 : 0) != 0;
			if ((worn ? 1 : 0) != 0)
			{
				percent += boost.boost;
			}
		}
		if (percent == constants[5])
		{
			percent += 10;
		}
		return recovery * (1d + (percent / 100d)) * 0.6 * ticks;
	}
	private boolean isBoostActive()
	{
		final Integer load = configManager.getRSProfileConfiguration(strings[constants[33]], strings[constants[34]], Integer.class);
		if (load == null)
		{
			return (constants[0] & 0x1) != 0;
		}
		if (load < constants[35])
		{
			return (constants[0] & 0x1) != 0;
		}
		int[] itemIds = {(constants[36])};
		if (!(Equipment.contains(itemIds)))
		{
			return (constants[0] & 0x1) != 0;
		}
		return (constants[1] & 0x1) != 0;
	}
	private void updateRate(int ticks)
	{
		Duration timeLeft = Duration.of((10L * client.getVarbitValue(constants[30])), RSTimeUnit.GAME_TICKS);
		double rawRate = 1.0;
		if ((isBoostActive() ? 1 : 0) != 0)
		{
			rawRate = 0.85;
		}
		rate = (timeLeft.isZero())
				? rawRate
				: 0.3;
		int postBoostTime = constants[31] + (ticks * constants[32]);
		if (boostEnd == null
				&& !(timeLeft.isZero())
				&& timeLeft.toMillis() <= 18000L)
		{
			boostEnd = Instant.now().plus(timeLeft);
		}
		else if (((timeLeft.isZero())
				|| timeLeft.toMillis() > 18000L))
		{
			boostEnd = null;
		}
		long boostLeft = boostEnd != null ? Duration.between(Instant.now(), boostEnd).toMillis() : 0L;
		// blend back towards the base rate while the boost runs out
		if (boostEnd != null && boostLeft >= 0L && boostLeft <= postBoostTime)
		{
			this.rate = rawRate
					- ((rawRate - 0.3) * boostLeft)
					/ postBoostTime;
		}
	}
	private static String decryptAes(String encoded, String key)
	{
		try
		{
			byte[] hash = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKey = new SecretKeySpec(hash, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[8], secretKey);
			byte[] decoded = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
			byte[] decrypted = cipher.doFinal(decoded);
			return new String(decrypted, StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	private static String decryptDes(String encoded, String key)
	{
		try
		{
			byte[] hash = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
			byte[] key8 = Arrays.copyOf(hash, constants[13]);
			SecretKeySpec secretKey = new SecretKeySpec(key8, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[8], secretKey);
			byte[] decoded = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
			byte[] decrypted = cipher.doFinal(decoded);
			return new String(decrypted, StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	private static String decodeXorString(String input, String k)
	{
		String decoded = new String(java.util.Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder out = new StringBuilder();
		char[] key = k.toCharArray();
		for (int j = constants[0], i = j; i < decoded.toCharArray().length; i++, j++)
		{
			out.append((char) (decoded.toCharArray()[i] ^ key[j % key.length]));
		}
		return String.valueOf(out);
	}
	private static void initIntConstants()
	{
		constants = new int[38];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 64;
		constants[3] = 67;
		constants[4] = 48;
		constants[5] = 20;
		constants[6] = 4;
		constants[7] = 27;
		constants[8] = 2;
		constants[9] = 3;
		constants[10] = 5;
		constants[11] = 6;
		constants[12] = 7;
		constants[13] = 8;
		constants[14] = 9;
		constants[15] = 10;
		constants[16] = 11;
		constants[17] = 12;
		constants[18] = 444;
		constants[19] = 453;
		constants[20] = 2351;
		constants[21] = 2353;
		constants[22] = 2363;
		constants[23] = 2357;
		constants[24] = 440;
		constants[25] = 451;
		constants[26] = 2361;
		constants[27] = 449;
		constants[28] = 2359;
		constants[29] = 447;
		constants[30] = 24;
		constants[31] = 10800;
		constants[32] = 600;
		constants[33] = 13;
		constants[34] = 14;
		constants[35] = 500;
		constants[36] = 24736;
		constants[37] = 15;
	}
	static
	{
		initIntConstants();
		initStrings();
	}
}

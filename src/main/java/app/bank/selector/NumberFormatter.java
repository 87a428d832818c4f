package app.bank.selector;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NumberFormatter {

	private static int[] constants;

	private static String[] strings;

	static {
		// Order matters: initStrings sizes and indexes its array from constants, and decryptDes
		// reads constants[8].
		initConstants();
		initStrings();
	}

	// Numeric constants: thresholds, divisors and table indices
	private static void initConstants() {
		constants = new int[9];
		constants[0] = -(~0x6d0 & 0x4ed1) & (~0x1112 & 0x1dfb2);
		constants[1] = (0x33 ^ 0x3b) & ~(0xb2 ^ 0xba);
		// Slots 2, 5 and 7 are the string lengths 1, 2 and 3.
		constants[2] = " ".length();
		constants[3] = ~0x216a & 0x98b7ea;
		constants[4] = -(~0xc40 & 0x7c57) & (~0x801 & 0x7bff);
		constants[5] = "  ".length();
		constants[6] = ~0x2494 & 0xf66d4;
		constants[7] = "   ".length();
		constants[8] = 0x79 ^ 0x71;
	}

	// DES decryption of a Base64 string, keyed by the first 8 bytes of the key's MD5
	private static String decryptDes(String encryptedBase64, String key) {
		try {
			final MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
			// Arrays.copyOf truncates the 16-byte MD5 digest to the DES key length.
			byte[] keyBytes = Arrays.copyOf(digestOfPassword, constants[8]);
			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			final byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8)));
			return new String(plainTextBytes, StandardCharsets.UTF_8);
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
		return null;
	}

	// Blowfish decryption of a Base64 string, keyed by the key's MD5
	private static String decryptBlowfish(String encryptedBase64, String key) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKey = new SecretKeySpec(digestOfPassword, "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8)));
			return new String(plainTextBytes, StandardCharsets.UTF_8);
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
		return null;
	}

	/**
	 * Formats given double
	 *
	 * @param value to format
	 * @return formatted value
	 */
	public static String formatDouble(double value) {
		// The cast truncates toward zero. NaN becomes 0 and values beyond the int range saturate
		// at its bounds.
		return formatInt((int) value);
	}

	/**
	 * Formats given integer: small values as they are, larger ones
	 * scaled down by a thousand or a million.
	 *
	 * @param value to format
	 * @return formatted value
	 */
	public static String formatInt(int value) {
		// Branches are tried in order, so the second only sees values not below constants[0].
		if (isLessThan(value, constants[0])) {
			return String.format(strings[constants[1]], value);
		} else if (isLessThan(value, constants[3])) {
			// Integer division truncates, so the scaled value drops its remainder.
			return String.format(strings[constants[2]], value / constants[4]);
		} else {
			return String.format(strings[constants[5]], value / constants[6]);
		}
	}

	// Format patterns used by formatInt
	private static void initStrings() {
		// Three slots, filled at indices constants[1], constants[2] and constants[5].
		strings = new String[constants[7]];
		strings[constants[1]] = decryptDes("BaHa0QQ2mDA=", "CYahH");
		strings[constants[2]] = decryptBlowfish("1Nq3Jx96hrI=", "Izcfi");
		strings[constants[5]] = decryptBlowfish("KV6NGkxT8IU=", "XkNVZ");
	}

	private static boolean isLessThan(int a, int b) {
		return a < b;
	}

}

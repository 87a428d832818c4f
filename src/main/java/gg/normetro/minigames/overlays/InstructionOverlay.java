/*
 * Shows a small panel with the name of the current strategy and of the current task, read from
 * injected furnace state on every frame, with fallback text when either is null. All label,
 * fallback and menu texts come from a static string table that the static initializer fills once
 * per class load. That initializer must build the int table first, since the string table's size,
 * its indices and the decrypt mode all come from it. The string helpers Base64-decode their input
 * and then either XOR it with a repeating key or run it through a cipher whose key comes from a
 * message digest.
 */
package gg.normetro.minigames.overlays;

import app.bank.selector.BlastFurnaceState;
import app.bank.selector.BaseTask;
import app.bank.selector.Services;
import app.bank.selector.ItemInfo;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.MenuAction;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayMenuEntry;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

@Singleton
public class InstructionOverlay extends OverlayPanel {

    /**
     * Set in the static block from ints[8] = 190 for each channel, giving grey (190, 190, 190).
     */
    private final static Color valueColor;
    /**
     * Assigned from strings[7] once the string table exists.
     */
    public static final String title;

    @Inject
    private Services services;

    @Inject
    private SquireBlastFurnaceConfig config;

    @Inject
    private BlastFurnaceState dataSource;

    private final SquireBlastFurnace plugin;

    @Inject
    InstructionOverlay(SquireBlastFurnace plugin) {
        super(plugin);
        this.plugin = plugin;
        // Option and target texts come from strings[0] to strings[3]; the static block has already
        // filled them, because a class is initialized before its first instance is built.
        getMenuEntries().add(new OverlayMenuEntry(MenuAction.RUNELITE_OVERLAY, strings[ints[0]], strings[ints[1]]));
        getMenuEntries().add(new OverlayMenuEntry(MenuAction.RUNELITE_OVERLAY_CONFIG, strings[ints[2]], strings[ints[3]]));

    }
    private static boolean isNotNull(Object obj) {
        return obj != null;
    }
    @Override
    public Dimension render(Graphics2D graphics) {
        // Both values are read fresh on each render, and either may be null.
        ItemInfo strategy = dataSource.getStrategy();
        BaseTask task = dataSource.getCachedResult();
        String strategyString;
        if (isNotNull(strategy)) {
            strategyString = strategy.getName();
        } else {
            // strings[4] is the fallback text when no strategy is set.
            strategyString = strings[ints[4]];
        }
        String taskString;
        if (isNotNull(task)) {
            taskString = task.getName();
        } else {
            // strings[5] is the fallback text when no task is cached.
            taskString = strings[ints[5]];
        }


        panelComponent.getChildren().add(TitleComponent.builder()
                .text(strings[ints[6]])
                .build());

        // Strategy line uses the progress-complete color, while the task line below uses the grey
        // value color.
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strategyString)
                .leftColor(ColorScheme.PROGRESS_COMPLETE_COLOR)
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(taskString)
                .leftColor(valueColor)
                .build());
        // The parent class lays out and draws the children added above.
        return super.render(graphics);
    }

    private static String[] strings;

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String string, String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] strchs = string.toCharArray();
        char[] keychs = key.toCharArray();
        // keyIndex wraps by key length, so a 3-char key applies its chars 0, 1, 2, 0, 1 to input
        // chars 0 to 4.
        for (int i = 0, keyIndex = 0, n = strchs.length; i < n; i++, keyIndex++) {
            output.append((char) (strchs[i] ^ keychs[keyIndex % keychs.length]));
        }
        return String.valueOf(output);
    }

    // DES-decrypts the Base64 input with a key taken from the first 8 bytes of the key's digest
    private static String decryptDes(String encoded, String key) {
        try {
            // ints[9] = 8 cuts the digest to 8 bytes, the DES key length, and ints[2] = 2 is
            // Cipher.DECRYPT_MODE.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On any failure the stack trace is printed and null is returned, so that table slot
            // stays null.
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts the Base64 input with a key taken from the full digest of the key
    private static String decryptWithKey(String encoded, String key) {
        try {
            // Here the whole digest becomes the key, with the same decrypt mode 2.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int x, int y) {
        return x < y;
    }

    private static void initStringTable() {
        // Size ints[9] = 8 matches slots 0 to 7 filled below.
        strings = new String[ints[9]];
        strings[ints[0]] = decryptWithKey("", "");
        strings[ints[1]] = decryptWithKey("", "");
        strings[ints[2]] = decryptWithKey("", "");
        strings[ints[3]] = decodeXor("", "");
        strings[ints[4]] = decryptWithKey("", "");
        strings[ints[5]] = decodeXor("", "");
        strings[ints[6]] = decryptDes("", "");
        strings[ints[7]] = decodeXor("", "");
    }

    private static int[] ints;
    private static void initIntTable() {
        // ints[i] = i for 0 to 7, so table lookups index directly; ints[8] is the color channel
        // and ints[9] serves as size and key length.
        ints = new int[10];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 2;
        ints[3] = 3;
        ints[4] = 4;
        ints[5] = 5;
        ints[6] = 6;
        ints[7] = 7;
        ints[8] = 190;
        ints[9] = 8;
    }
    static {
        // Ints first, then strings, then the title and color that depend on both.
        initIntTable();
        initStringTable();
        title = strings[ints[7]];
        valueColor = new Color(ints[8], ints[8], ints[8]);
    }
}

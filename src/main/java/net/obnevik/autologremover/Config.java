/*
 * Reads the mod's settings from a properties file in the game directory's config folder into one
 * shared static table, and writes a file of defaults when none exists. The typed getters read that
 * table and fall back to the caller's default for any key it lacks. loadConfig has to run before
 * the getters for file values to count; until then every lookup returns its default.
 */
package net.obnevik.autologremover;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

public class Config {

    private static Properties properties = new Properties();

    public static void loadConfig() {
        // Relative path, so it lands in the game directory's config folder, as logs does in LogDeleter.
        File configFile = new File("config", AutoLogRemover.MOD_ID + ".properties");
        // A fresh table on each call, so keys from an earlier load do not carry over.
        properties = new Properties();

        try {
            if (configFile.exists()) {
                try (Reader reader = new FileReader(configFile)) {
                    properties.load(reader);
                }
                // A file that exists is used as it is; keys it lacks fall back to the getters'
                // defaults and the file is not rewritten.
                return;
            }

            // Written with the defaults so a player has a file to edit; this run goes on with them.
            properties.setProperty("enabled", "true");
            properties.setProperty("deletion-mode", "days");
            properties.setProperty("max-log-days", "14");
            properties.setProperty("max-log-limit", "10");
            configFile.getParentFile().mkdirs();
            try (Writer writer = new FileWriter(configFile)) {
                properties.store(writer, "Auto Log Remover settings");
            }
        } catch (IOException e) {
            // Nothing is rethrown, so the run goes on and the getters return defaults for any key
            // that was not loaded.
            System.out.println("[AutoLogRemover] Could not load config: " + e.getMessage());
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // Only "true", in any letter case, gives true; a value such as "yes" reads as false.
        return Boolean.parseBoolean(getString(key, String.valueOf(defaultValue)));
    }

    public static String getString(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        // A value that is not a whole number, such as "ten", makes parseInt throw
        // NumberFormatException, which is not caught here.
        return Integer.parseInt(getString(key, String.valueOf(defaultValue)));
    }
}

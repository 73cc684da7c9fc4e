/*
 * Treats the working directory as the game directory. Before each test it empties the logs and
 * config folders. Each test then creates files with backdated modification times, writes a
 * settings file if it needs one, and runs the mod's main entrypoint. It finishes by checking which
 * files are still there.
 */
package net.obnevik.autologremover.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AutoLogRemoverFabricTest {

    private final File logs = new File("logs");
    /**
     * This must be the same path that Config builds from the mod id, or the tests would read and
     * write a different file.
     */
    private final File config = new File("config/auto_log_remover.properties");

    @BeforeEach
    void emptyGameDirectory() {
        for (File dir : new File[] {logs, config.getParentFile()}) {
            // mkdirs comes first so that listFiles does not return null on a first run.
            dir.mkdirs();
            for (File file : dir.listFiles()) {
                file.delete();
            }
        }
    }

    private File log(String name, int daysOld) throws IOException {
        File file = new File(logs, name);
        file.createNewFile();
        // The 24L keeps the product in long arithmetic. In int, 30 days comes to 2,592,000,000 ms,
        // which overflows past 2,147,483,647.
        file.setLastModified(System.currentTimeMillis() - daysOld * 24L * 60 * 60 * 1000);
        return file;
    }

    private void configure(String settings) throws IOException {
        Files.writeString(config.toPath(), settings);
    }

    @Test
    void firstStartWritesDefaultsAndDeletesLogsOlderThanMaxDays() throws IOException {
        File old = log("2026-11-01-1.log.gz", 30);
        File recent = log("latest.log", 1);
        // This file is as old as the stale log but has no log name, so keeping it shows that only
        // log files are deleted.
        File other = log("notes.txt", 30);

        new AutoLogRemoverFabric().onInitialize();

        Properties written = new Properties();
        try (Reader reader = new FileReader(config)) {
            written.load(reader);
        }
        // Properties is a Map, so the file must hold exactly these four entries and no others.
        assertEquals(Map.of("enabled", "true", "deletion-mode", "days",
                "max-log-days", "14", "max-log-limit", "10"), written);
        assertFalse(old.exists());
        assertTrue(recent.exists());
        assertTrue(other.exists());
    }

    @Test
    void limitModeKeepsOnlyTheNewestLogs() throws IOException {
        // The mode is written in upper case and the file has no enabled key, so this also checks
        // that mode matching ignores case and that enabled defaults to true.
        configure("deletion-mode=LIMIT\nmax-log-limit=2\n");
        File[] byAge = {log("a.log", 1), log("b.log.gz", 2), log("c.log.gz", 3), log("d.log", 4)};

        new AutoLogRemoverFabric().onInitialize();

        assertTrue(byAge[0].exists());
        assertTrue(byAge[1].exists());
        // With a limit of 2, only the two newest files stay: a at 1 day and b at 2 days.
        assertFalse(byAge[2].exists());
        assertFalse(byAge[3].exists());
    }

    @Test
    void disabledOrUnknownModeDeletesNothing() throws IOException {
        File old = log("old.log", 30);
        // At 30 days, old.log would be deleted under the default 14-day mode, so its survival
        // shows that each setting stops deletion.
        for (String settings : new String[] {"enabled=false\n", "deletion-mode=weeks\n"}) {
            configure(settings);
            new AutoLogRemoverFabric().onInitialize();
            assertTrue(old.exists(), settings);
        }
    }
}

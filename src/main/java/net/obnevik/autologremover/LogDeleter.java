/*
 * Deletes .log and .log.gz files from the "logs" directory, resolved against the working
 * directory, by one of two config-chosen modes: by age ("days") or by count ("limit"). cleanLogs
 * checks the enabled flag, the directory and the file list, then hands the files to one mode. Each
 * mode prints progress to standard output and counts only deletions that succeed.
 */
package net.obnevik.autologremover;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

public class LogDeleter {

    /**
     * Returns early and deletes nothing when disabled, when "logs" is missing or not a directory,
     * or when no file matches.
     */
    public static void cleanLogs() {
        if (!Config.getBoolean("enabled", true)) {
            System.out.println("[AutoLogRemover] Disabled");
            return;
        }

        File logsDir = new File("logs");
        if (!logsDir.exists() || !logsDir.isDirectory()) {
            System.out.println("[AutoLogRemover] No logs directory found");
            return;
        }

        // Get all log files
        File[] logFiles = logsDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // A plain, case-sensitive suffix match, so both plain and gzipped logs pass.
                return name.endsWith(".log") || name.endsWith(".log.gz");
            }
        });

        // listFiles returns null on an I/O error, which is handled the same as an empty directory.
        if (logFiles == null || logFiles.length == 0) {
            System.out.println("[AutoLogRemover] No log files found");
            return;
        }

        // Get deletion mode from config
        String mode = Config.getString("deletion-mode", "days");

        // The mode is compared ignoring case, so "Days" also works; any other value deletes
        // nothing.
        if ("days".equalsIgnoreCase(mode)) {
            deleteByDays(logFiles);
        } else if ("limit".equalsIgnoreCase(mode)) {
            deleteByLimit(logFiles);
        } else {
            System.out.println("[AutoLogRemover] Invalid mode: " + mode + ". Use 'days' or 'limit'");
        }
    }

    private static void deleteByDays(File[] logFiles) {
        int maxDays = Config.getInt("max-log-days", 14);
        // The cast to long before multiplying avoids int overflow: 14 days gives 14 * 86,400,000 =
        // 1,209,600,000 ms back from now.
        long cutoffTime = System.currentTimeMillis() - (long) maxDays * 24 * 60 * 60 * 1000;

        int deleted = 0;
        System.out.println("[AutoLogRemover] Deleting logs older than " + maxDays + " days...");

        for (File logFile : logFiles) {
            // A file modified exactly at the cutoff is kept; a failed delete is skipped and not
            // counted.
            if (logFile.lastModified() < cutoffTime) {
                if (logFile.delete()) {
                    deleted++;
                    System.out.println("[AutoLogRemover] Deleted: " + logFile.getName());
                }
            }
        }

        System.out.println("[AutoLogRemover] Deleted " + deleted + " old log files");
    }

    private static void deleteByLimit(File[] logFiles) {
        int maxLimit = Config.getInt("max-log-limit", 10);

        // If we have no more logs than the limit, delete nothing
        if (logFiles.length <= maxLimit) {
            System.out.println("[AutoLogRemover] Only " + logFiles.length + " logs (under limit of " + maxLimit + ")");
            return;
        }

        // Sort files by last modified time (oldest first)
        Arrays.sort(logFiles, Comparator.comparingLong(File::lastModified));

        // Delete the oldest files to keep only 'maxLimit' number of logs
        int toDelete = logFiles.length - maxLimit;
        int deleted = 0;

        System.out.println("[AutoLogRemover] Found " + logFiles.length + " logs, keeping " + maxLimit + ", deleting " + toDelete);

        // The array is sorted oldest first, so indexes 0 to toDelete-1 are the oldest files: with
        // 13 files and a limit of 10, toDelete is 3. A failed delete still uses up a slot, so more
        // than maxLimit files can remain.
        for (int i = 0; i < toDelete; i++) {
            if (logFiles[i].delete()) {
                deleted++;
                System.out.println("[AutoLogRemover] Deleted: " + logFiles[i].getName());
            }
        }

        System.out.println("[AutoLogRemover] Deleted " + deleted + " old log files");
    }
}

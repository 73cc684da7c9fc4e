/*
 * Runs Config.loadConfig before LogDeleter.cleanLogs, so the cleanup's config lookups happen after
 * that load.
 */
package net.obnevik.autologremover;

public final class AutoLogRemover {

    public static final String MOD_ID = "auto_log_remover";

    public static void init() {
        Config.loadConfig();
        LogDeleter.cleanLogs();
    }
}

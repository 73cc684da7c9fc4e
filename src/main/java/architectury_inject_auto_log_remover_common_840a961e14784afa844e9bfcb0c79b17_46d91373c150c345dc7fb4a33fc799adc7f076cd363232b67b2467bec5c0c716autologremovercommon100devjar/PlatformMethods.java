/*
 * Always reports "fabric" as the current target; it has no checks and no state.
 */
package architectury_inject_auto_log_remover_common_840a961e14784afa844e9bfcb0c79b17_46d91373c150c345dc7fb4a33fc799adc7f076cd363232b67b2467bec5c0c716autologremovercommon100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}

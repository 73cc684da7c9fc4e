/*
 * Fabric calls onInitialize when the mod loads, and it hands off to the shared
 * AutoLogRemover.init.
 */
package net.obnevik.autologremover.fabric;

import net.fabricmc.api.ModInitializer;
import net.obnevik.autologremover.AutoLogRemover;

public final class AutoLogRemoverFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        AutoLogRemover.init();
    }
}

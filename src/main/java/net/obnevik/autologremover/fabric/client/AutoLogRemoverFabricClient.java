/*
 * A client initializer with an empty body, so client startup runs no extra work.
 */
package net.obnevik.autologremover.fabric.client;

import net.fabricmc.api.ClientModInitializer;

public final class AutoLogRemoverFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}

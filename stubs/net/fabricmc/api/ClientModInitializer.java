// Stand-in for Fabric Loader's client entrypoint type; in the game the loader supplies the real one.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}

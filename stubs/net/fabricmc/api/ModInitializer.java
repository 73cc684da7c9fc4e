// Stand-in for Fabric Loader's main entrypoint type; in the game the loader supplies the real one.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}

// Stand-in for the game client with Fabric Loader, which is not rebuilt here. Run from a game
// directory, it does the loader's part at game start: it reads the entrypoints of the
// fabric.mod.json on its classpath and calls the main ones, then the client ones.
package net.fabricmc.loader;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class GameLauncher {

    public static void main(String[] args) throws Exception {
        String json;
        try (InputStream in = GameLauncher.class.getResourceAsStream("/fabric.mod.json")) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String side : new String[] {"main", "client"}) {
            Matcher list = Pattern.compile("\"" + side + "\"\\s*:\\s*\\[([^\\]]*)]").matcher(json);
            // Each quoted string is instantiated; Fabric Loader also accepts entrypoint objects
            // naming an adapter.
            Matcher name = Pattern.compile("\"([^\"]+)\"").matcher(list.find() ? list.group(1) : "");
            while (name.find()) {
                Object entrypoint = Class.forName(name.group(1)).getDeclaredConstructor().newInstance();
                if (side.equals("main")) {
                    ((ModInitializer) entrypoint).onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }
}

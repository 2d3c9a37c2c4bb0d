// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/** Hands each call to the running stand-in Server. */
public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size);
    }

    public static Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(server.players.values());
    }

    /** An online player by name, ignoring case, else null. */
    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase());
    }

    public static int broadcastMessage(String message) {
        server.console.sendMessage(message);
        getOnlinePlayers().forEach(player -> player.sendMessage(message));
        return server.players.size();
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatch(sender, commandLine);
    }
}

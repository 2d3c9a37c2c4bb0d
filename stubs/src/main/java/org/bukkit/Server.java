// Stand-in for a Minecraft server, which no registry here serves: it starts the plug-in from its
// plugin.yml as a server does, and plays players from console lines read on standard input.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface that the server software implements; here it is a class that
 * also reads console lines and plays them.
 */
public class Server {
    /** Online players by lower-case name. */
    public final Map<String, Player> players = new LinkedHashMap<>();
    /** Every line printed, colour codes stripped. */
    public final List<String> log = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World("world");
    private final JavaPlugin plugin;
    final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print("[console] " + message);
        }

        public boolean hasPermission(String node) {
            return true;
        }

        public String getName() {
            return "CONSOLE";
        }
    };

    public Server() throws ReflectiveOperationException {
        // A second Server here replaces the static one, whereas Bukkit.setServer throws once a
        // server is set.
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        // Only the names under commands are registered, so plugin.yml aliases resolve to nothing
        // here, unlike on a Bukkit server.
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
        }
        plugin.onEnable();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                if (!server.line(in.nextLine())) {
                    return;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.line("stop");
    }

    public static void print(String line) {
        line = line.replaceAll("\u00a7.", "");
        Bukkit.server.log.add(line);
        System.out.println(line);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        try {
            return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    /** Plays one console line; false once it is "stop", after the plug-in is disabled. */
    public boolean line(String line) {
        String[] words = line.trim().split(" +", 3);
        String rest = words.length > 2 ? words[2] : "";
        if (words[0].equals("stop")) {
            // Stop calls onDisable directly; a Bukkit server disables plug-ins through its plugin
            // manager, which also unregisters their listeners.
            plugin.onDisable();
            return false;
        }
        if (words[0].startsWith("/")) {
            dispatch(console, line.trim().substring(1));
        } else if (words.length < 2) {
            print("Unknown line: " + line);
        } else if (words[0].equals("join")) {
            players.put(words[1].toLowerCase(), new Player(words[1], new Location(world, players.size() * 100 + 0.5, 64, 50 - players.size() * 20)));
        } else {
            boolean named = words[0].equals("op") || words[0].equals("look");
            Player player = Bukkit.getPlayer(named ? words[1] : words[0]);
            if (player == null) {
                print("No player online by that name");
            } else if (words[0].equals("op")) {
                player.setOp(true);
            } else if (words[0].equals("look")) {
                print(player.look());
            } else if (words[1].startsWith("/")) {
                player.performCommand(words[1].substring(1) + " " + rest);
            } else if (words[1].equals("click")) {
                Inventory open = player.getOpenInventory();
                pluginManager.callEvent(new InventoryClickEvent(player, open != null ? open : player.getInventory(), Integer.parseInt(rest)));
            } else if (words[1].equals("chat")) {
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest);
                // The chat event runs on the calling thread here, while a Bukkit server usually
                // fires AsyncPlayerChatEvent off the main thread.
                pluginManager.callEvent(chat);
                if (!chat.isCancelled()) {
                    Bukkit.getOnlinePlayers().forEach(other -> other.sendMessage("<" + player.getName() + "> " + rest));
                }
            } else if (words[1].equals("use")) {
                use(player, rest.split(" "));
            } else {
                print("Unknown line: " + line);
            }
        }
        return true;
    }

    /** A right-click with the item in a hotbar slot, on a player when one is named; fired for each hand. */
    private void use(Player player, String[] slotAndTarget) {
        player.getInventory().setHeldItemSlot(Integer.parseInt(slotAndTarget[0]));
        Player target = slotAndTarget.length > 1 ? Bukkit.getPlayer(slotAndTarget[1]) : null;
        if (slotAndTarget.length > 1 && target == null) {
            print("No player online by that name");
            return;
        }
        for (EquipmentSlot hand : EquipmentSlot.values()) {
            pluginManager.callEvent(target == null ? new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, hand)
                    : new PlayerInteractEntityEvent(player, target, hand));
        }
    }
}

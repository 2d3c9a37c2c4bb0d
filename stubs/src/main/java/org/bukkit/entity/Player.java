// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** A player played from the stand-in server's console; an operator holds every node, others none. */
public class Player implements Entity, CommandSender {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final Set<Player> hidden = new HashSet<>();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean op, invulnerable, allowFlight;
    private Inventory openInventory;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Always the plain name, as this stub has no setDisplayName.
     */
    public String getDisplayName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public void sendMessage(String message) {
        Server.print("[" + name + "] " + message);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public void sendMessage(ChatMessageType type, BaseComponent component) {
            Server.print("[" + name + " action bar] " + component.toLegacyText());
        }
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean hasPermission(String node) {
        // Gives the op flag for any node, unlike Bukkit, which resolves the node against the
        // player's permissions.
        return op;
    }

    public boolean performCommand(String command) {
        return Bukkit.dispatchCommand(this, command);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public void hidePlayer(Plugin plugin, Player player) {
        hidden.add(player);
    }

    public void showPlayer(Plugin plugin, Player player) {
        hidden.remove(player);
    }

    @Override
    public Location getLocation() {
        return location;
    }

    public boolean teleport(Entity destination) {
        // Moves the player at once and fires no teleport event.
        location = destination.getLocation();
        return true;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public void kickPlayer(String message) {
        Server.print("[" + name + " kicked] " + message);
        // Drops the player straight from the server's map, with no kick or quit event, unlike
        // Bukkit.
        Bukkit.getServer().players.remove(name.toLowerCase());
    }

    /** What the console line "look NAME" prints. */
    public String look() {
        List<String> hiddenFrom = Bukkit.getOnlinePlayers().stream().filter(other -> other.hidden.contains(this)).map(Player::getName).toList();
        StringBuilder text = new StringBuilder(name + " in " + location.getWorld().getName() + " at " + location.getBlockX() + " "
                + location.getBlockY() + " " + location.getBlockZ() + ", " + gameMode + ", invulnerable " + invulnerable
                + ", flight " + allowFlight + ", effects " + effects.keySet() + ", hidden from " + hiddenFrom);
        for (int slot = 0; slot < 36; slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                text.append("\n  slot ").append(slot).append(": ").append(item);
            }
        }
        return text.append("\n  armour: ").append(Arrays.toString(inventory.getArmorContents())).toString();
    }
}

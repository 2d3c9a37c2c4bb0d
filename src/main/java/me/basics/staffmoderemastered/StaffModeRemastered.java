/*
 * Wires the plug-in up when the server enables it, and ends the two item-swapping modes when the
 * server disables it. onEnable binds each command declared in plugin.yml to its executor and
 * registers three listeners. The Staff and Builder executors are kept in fields because onDisable
 * calls their mode methods again. The names passed to getCommand must match plugin.yml, since
 * getCommand returns null for an undeclared command and onEnable would then fail with a
 * NullPointerException.
 */
package me.basics.staffmoderemastered;

import java.util.ArrayList;

import me.basics.staffmoderemastered.GUI.MuteChatGUI;
import me.basics.staffmoderemastered.commands.Builder;
import me.basics.staffmoderemastered.commands.ChatConfigGUI;
import me.basics.staffmoderemastered.commands.ClearChat;
import me.basics.staffmoderemastered.commands.CommandManager;
import me.basics.staffmoderemastered.commands.Find;
import me.basics.staffmoderemastered.commands.Freeze;
import me.basics.staffmoderemastered.commands.God;
import me.basics.staffmoderemastered.commands.Help;
import me.basics.staffmoderemastered.commands.Kick;
import me.basics.staffmoderemastered.commands.MuteChat;
import me.basics.staffmoderemastered.commands.Staff;
import me.basics.staffmoderemastered.commands.Vanish;
import me.basics.staffmoderemastered.listeners.StaffTools;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class the server starts: gives each command of plugin.yml its executor and registers the
 * listeners.
 */
public final class StaffModeRemastered extends JavaPlugin {

    /**
     * Kept for onDisable, since the items saved on entering each mode live in these executors.
     */
    private Staff staff;
    private Builder builder;

    @Override
    public void onEnable() {
        staff = new Staff(this);
        builder = new Builder(this);
        // Built once here because the same object is both the /MuteChat executor and one of the
        // listeners registered below.
        MuteChat muteChat = new MuteChat(this);
        getCommand("Staff").setExecutor(staff);
        getCommand("Builder").setExecutor(builder);
        getCommand("Find").setExecutor(new Find(this));
        getCommand("Vanish").setExecutor(new Vanish(this));
        getCommand("Kick").setExecutor(new Kick(this));
        getCommand("Freeze").setExecutor(new Freeze(this));
        getCommand("God").setExecutor(new God(this));
        getCommand("MuteChat").setExecutor(muteChat);
        getCommand("ClearChat").setExecutor(new ClearChat(this));
        getCommand("ChatConfig").setExecutor(new ChatConfigGUI(this));
        getCommand("StaffHelp").setExecutor(new Help(this));
        getServer().getPluginManager().registerEvents(new MuteChatGUI(), this);
        getServer().getPluginManager().registerEvents(muteChat, this);
        getServer().getPluginManager().registerEvents(new StaffTools(this), this);
    }

    /**
     * Gives everyone still in staff or builder mode their own items back, through the silent
     * forced exit.
     */
    @Override
    public void onDisable() {
        // Iterates over copies, so the loops are not disturbed if the exit call changes
        // CommandManager's lists; 1 selects that exit, where /Staff itself passes 0.
        for (Player player : new ArrayList<>(CommandManager.StaffMode)) {
            staff.StaffMode(player, 1);
        }
        for (Player player : new ArrayList<>(CommandManager.BuilderMode)) {
            builder.BuilderMode(player, 1);
        }
    }
}

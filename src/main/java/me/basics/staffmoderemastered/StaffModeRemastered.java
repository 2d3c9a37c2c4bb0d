package me.basics.staffmoderemastered;

import me.basics.staffmoderemastered.GUI.MuteChatGUI;
import me.basics.staffmoderemastered.commands.Builder;
import me.basics.staffmoderemastered.commands.ChatConfigGUI;
import me.basics.staffmoderemastered.commands.ClearChat;
import me.basics.staffmoderemastered.commands.Freeze;
import me.basics.staffmoderemastered.commands.God;
import me.basics.staffmoderemastered.commands.Help;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class the server starts: gives each command of plugin.yml its executor and registers the
 * listeners.
 */
public final class StaffModeRemastered extends JavaPlugin {

    @Override
    public void onEnable() {
        getCommand("Builder").setExecutor(new Builder(this));
        getCommand("Freeze").setExecutor(new Freeze(this));
        getCommand("God").setExecutor(new God(this));
        getCommand("ClearChat").setExecutor(new ClearChat(this));
        getCommand("ChatConfig").setExecutor(new ChatConfigGUI(this));
        getCommand("StaffHelp").setExecutor(new Help(this));
        getServer().getPluginManager().registerEvents(new MuteChatGUI(), this);
    }
}

/*
 * Runs the plug-in end to end: before each test a new Server loads it from plugin.yml, and each
 * test feeds console lines and checks the logged lines and the players' state. Alice is an
 * operator carrying her own items, a plain blaze rod in slot 5 and paper as her first armor piece,
 * so tests can check that those come back after a mode ends. Bob has no operator status and is the
 * player the permission checks refuse. type returns only what one line printed, and look reads the
 * first line of a player's summary.
 */
package me.basics.staffmoderemastered;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import me.basics.staffmoderemastered.GUI.MuteChatGUI;
import me.basics.staffmoderemastered.ItemManger.Items;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job typed into the stand-in server, which starts the plug-in from its plugin.yml. */
class StaffModeRemasteredTest {
    /**
     * Colour codes are stripped from the log, so the refusal is matched as plain text.
     */
    private static final String NO_PERMISSION = ">> You don't have permission to perform this command!";
    /**
     * These use the same materials as BuilderWand and Muted but have no display names, so equals
     * still tells them apart from the tools.
     */
    private final ItemStack ownItem = new ItemStack(Material.BLAZE_ROD);
    private final ItemStack ownArmor = new ItemStack(Material.PAPER);
    private Server server;
    private Player alice;
    private Player bob;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        // A new Server for each test points Bukkit at it and enables the plug-in again.
        server = new Server();
        alice = join("Alice", true);
        bob = join("Bob", false);
        alice.getInventory().setItem(5, ownItem);
        alice.getInventory().setArmorContents(new ItemStack[] {ownArmor, null, null, null});
    }

    private Player join(String name, boolean op) {
        server.line("join " + name);
        if (op) {
            server.line("op " + name);
        }
        return Bukkit.getPlayer(name);
    }

    /** Plays a console line and gives what it printed. */
    private List<String> type(String line) {
        // The log only grows, so its size before the line marks where this line's output starts;
        // the copy keeps later prints out of the result.
        int from = server.log.size();
        server.line(line);
        return List.copyOf(server.log.subList(from, server.log.size()));
    }

    private String look(String name) {
        return type("look " + name).get(0);
    }

    private void assertOwnItemsBack(Player player) {
        assertEquals(ownItem, player.getInventory().getItem(5));
        assertEquals(ownArmor, player.getInventory().getArmorContents()[0]);
    }

    @Test
    void builderSwapsToCreativeWithTheWandAndBack() {
        // Lower-case /builder here and /Builder next check that labels are matched ignoring case.
        type("Alice /builder");
        assertEquals(GameMode.CREATIVE, alice.getGameMode());
        assertEquals(Items.BuilderWand, alice.getInventory().getItem(0));
        assertNull(alice.getInventory().getItem(5));
        type("Alice /Builder");
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        assertNull(alice.getInventory().getItem(0));
        assertOwnItemsBack(alice);
    }

    @Test
    void freezeBlindsAndSlowsThenUnfreezes() {
        type("Alice /freeze bob");
        // The name bob is lower case, and the player lookup ignores case.
        assertTrue(look("Bob").contains("effects [BLINDNESS, SLOW]"));
        assertTrue(type("Alice /freeze Bob").contains("[Bob] >> You've been unfrozen!"));
        assertTrue(look("Bob").contains("effects []"));
    }

    @Test
    void godTogglesInvulnerability() {
        type("Alice /god");
        assertTrue(alice.isInvulnerable());
        type("Alice /god");
        assertFalse(alice.isInvulnerable());
    }

    @Test
    void clearChatBlanksEveryPlayersChat() {
        List<String> printed = type("Alice /clearchat");
        // 1000 lines of blank text reach Bob, and the notice is the last line printed.
        assertEquals(1000, printed.stream().filter("[Bob]  "::equals).count());
        assertEquals("[Bob] >> Chat Cleared!", printed.get(printed.size() - 1));
    }

    @Test
    void chatConfigMenuOpensCancelsClicksAndClearsChat() {
        type("Alice /chatconfig");
        assertSame(MuteChatGUI.gui, alice.getOpenInventory());
        // 27 slots make three rows of nine.
        assertEquals(27, MuteChatGUI.gui.getContents().length);
        // Slot 3 is a click the menu must cancel; slot 14, clicked through a console line, clears
        // chat and closes the menu.
        InventoryClickEvent pane = new InventoryClickEvent(alice, MuteChatGUI.gui, 3);
        server.getPluginManager().callEvent(pane);
        assertTrue(pane.isCancelled());
        assertTrue(type("Alice click 14").contains("[Bob] >> Chat Cleared!"));
        assertNull(alice.getOpenInventory());
    }

    @Test
    void staffHelpListsTheCommands() {
        List<String> printed = type("Alice /staffhelp");
        assertEquals(12, printed.size());
        assertEquals("[Alice] /ChatConfig -  Opens a GUI for chat", printed.get(10));
    }

    @Test
    void commandsRefuseWithoutPermissionOrFromConsole() {
        // Each of the 11 commands, with or without arguments, must give Bob exactly the refusal
        // line, so the permission check has to come before any argument handling.
        for (String command : List.of("staff", "builder", "find Alice", "vanish", "kick Alice", "freeze Alice", "god", "mutechat",
                "clearchat", "chatconfig", "staffhelp")) {
            assertEquals(List.of("[Bob] " + NO_PERMISSION), type("Bob /" + command), command);
        }
        // The console holds every permission, so these commands reach the check that wants a
        // player; freeze Bob shows that a valid target does not help.
        for (String command : List.of("staff", "builder", "vanish", "freeze Bob", "god", "staffhelp")) {
            assertTrue(type("/" + command).get(0).startsWith("[console] >> Console can't perform this command"), command);
        }
        assertEquals(List.of("[Alice] >> /freeze <player>"), type("Alice /freeze"));
        assertEquals(List.of("[Alice] >> Player not found!"), type("Alice /freeze Carol"));
        assertEquals(List.of("[Alice] >> Can't freeze yourself!"), type("Alice /freeze alice"));
        assertEquals(List.of("[Alice] >> /find <player>"), type("Alice /find"));
        assertEquals(List.of("[Alice] >> Player not found!"), type("Alice /find Carol"));
        assertEquals(List.of("[Alice] >> /kick <player> [reason]"), type("Alice /kick"));
        assertEquals(List.of("[Alice] >> Player not found!"), type("Alice /kick Carol"));
    }

    @Test
    void staffGivesTheToolsThenOwnItemsBackAndIsRefusedInBuilderMode() {
        type("Alice /staff");
        // These are the expected hotbar slots 0 to 8, with 2 and 6 empty. The use lines in later
        // tests pick tools by these slots, such as 0 for Vanish and 8 for Random Teleport.
        ItemStack[] hotbar = {Items.Vanish, Items.FlyStick, null, Items.FreezeStick, Items.StaffList, Items.God, null, Items.Muted, Items.RTP};
        assertArrayEquals(hotbar, Arrays.copyOf(alice.getInventory().getContents(), 9));
        assertNull(alice.getInventory().getArmorContents()[0]);
        type("Alice /staff");
        assertNull(alice.getInventory().getItem(0));
        assertOwnItemsBack(alice);
        type("Alice /builder");
        // Builder mode is entered last, so this /staff must be refused with an action-bar message.
        assertEquals(List.of("[Alice action bar] >> Already in Builder Mode!"), type("Alice /staff"));
    }

    @Test
    void vanishHidesFromThoseWithoutTheSeeNodeAndNotifiesEachStaffOnce() {
        // Carol, a second operator, checks that each staff member is notified exactly once and
        // that Alice is not hidden from her.
        join("Carol", true);
        List<String> printed = type("Alice /vanish");
        assertTrue(look("Alice").contains("hidden from [Bob]"));
        for (String staff : List.of("Alice", "Carol")) {
            assertEquals(1, printed.stream().filter(("[" + staff + "] [Staff Notify] Alice has entered vanish mode")::equals).count());
        }
        type("Alice /vanish");
        assertTrue(look("Alice").contains("hidden from []"));
    }

    @Test
    void muteChatHoldsBackChatWithoutTheNodeUntilUnmuted() {
        type("Alice /chatconfig");
        // Slot 12 of the chat menu mutes chat; this is a different slot from the clear at 14.
        type("Alice click 12");
        assertEquals(List.of("[Bob] >> Chat is muted!"), type("Bob chat hi"));
        // Alice, an operator, may still talk while chat is muted, and Bob receives her line.
        assertTrue(type("Alice chat hello").contains("[Bob] <Alice> hello"));
        // The console unmutes here, showing that the mute set from the menu and the /mutechat
        // toggle share one state.
        type("/mutechat");
        assertTrue(type("Bob chat hi").contains("[Alice] <Bob> hi"));
    }

    @Test
    void findTellsWorldAndBlockCoordinates() {
        // Join order fixes positions: Bob joined second, so x is 1 * 100 + 0.5 and z is 50 - 1 *
        // 20, and flooring gives 100, 64, 30.
        assertEquals(List.of("[Alice] >> Bob is in world at 100, 64, 30"), type("Alice /find bob"));
    }

    @Test
    void kickTakesThePlayerOfflineWithTheReason() {
        assertTrue(type("Alice /kick Bob spamming chat").contains("[Bob kicked] spamming chat"));
        assertNull(Bukkit.getPlayer("Bob"));
    }

    @Test
    void stoppingTheServerGivesStaffModeItemsBack() {
        type("Alice /staff");
        // stop runs onDisable, which must hand Alice's items back.
        type("stop");
        assertOwnItemsBack(alice);
    }

    @Test
    void vanishToolHidesAndShows() {
        type("Alice /staff");
        type("Alice use 0");
        assertTrue(look("Alice").contains("hidden from [Bob]"));
        type("Alice use 0");
        assertTrue(look("Alice").contains("hidden from []"));
    }

    @Test
    void staffListToolListsOnlineStaffAndLeavesTheUserVanished() {
        join("Carol", true);
        type("Alice /staff");
        type("Alice use 0");
        // Alice, vanished by the tool in slot 0, is still listed, and using the list leaves her
        // hidden.
        assertEquals(List.of("[Alice] >> Online Staff: ", "[Alice] >> Alice", "[Alice] >> Carol"), type("Alice use 4"));
        assertTrue(look("Alice").contains("hidden from [Bob]"));
    }

    @Test
    void randomTeleportToolMovesToAnOnlinePlayerWhenTwoAreOnline() {
        type("Alice /staff");
        // The chosen name is read back from the action-bar text.
        String target = type("Alice use 8").get(0).replace("[Alice action bar] >> Teleported to ", "");
        assertSame(Bukkit.getPlayer(target).getLocation(), alice.getLocation());
        // Kicking Bob leaves Alice alone online, which RandomTP refuses.
        type("Alice /kick Bob");
        assertEquals(List.of("[Alice] >> Not enough players online"), type("Alice use 8"));
    }

    @Test
    void freezeStickFreezesAndUnfreezesTheClickedPlayer() {
        type("Alice /staff");
        type("Alice use 3 Bob");
        assertTrue(look("Bob").contains("effects [BLINDNESS, SLOW]"));
        type("Alice use 3 Bob");
        assertTrue(look("Bob").contains("effects []"));
    }

    @Test
    void flyStickTogglesFlight() {
        type("Alice /staff");
        type("Alice use 1");
        assertTrue(alice.getAllowFlight());
        type("Alice use 1");
        assertFalse(alice.getAllowFlight());
    }

    @Test
    void godAndMuteToolsGoThroughTheirCommands() {
        type("Alice /staff");
        type("Alice use 5");
        assertTrue(alice.isInvulnerable());
        type("Alice use 7");
        assertEquals(List.of("[Bob] >> Chat is muted!"), type("Bob chat hi"));
    }
}

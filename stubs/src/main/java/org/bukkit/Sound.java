// Stand-in for the Bukkit API.
package org.bukkit;

/** Playing a sound does nothing here. */
public enum Sound { BLOCK_NOTE_BLOCK_HARP, BLOCK_NOTE_BLOCK_PLING, BLOCK_NOTE_BLOCK_GUITAR, UI_BUTTON_CLICK }

// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    ENDER_PEARL, ENDER_EYE, BLACK_STAINED_GLASS_PANE, BOOK, GRAY_DYE, COMPASS, PACKED_ICE, GOLDEN_APPLE, FEATHER, PAPER, BLAZE_ROD
}

// Stand-in for the Paper server API (not the real Paper): legacy colour codes.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), DARK_GRAY('8'), GREEN('a'),
    AQUA('b'), RED('c'), YELLOW('e'), BOLD('l');

    public static final char COLOR_CHAR = '\u00A7';

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // The code letter keeps its case and x is not translated here; Bukkit lowercases the
        // letter and also accepts x.
        return textToTranslate.replaceAll("(?i)" + java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", COLOR_CHAR + "$1");
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)" + COLOR_CHAR + "[0-9a-fk-orx]", "");
    }

    @Override
    public String toString() {
        return String.valueOf(COLOR_CHAR) + code;
    }
}

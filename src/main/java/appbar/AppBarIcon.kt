/*
 * Each constant's value equals its name, so value and name give the same string.
 */
package appbar

/** Action buttons of CustomAppBarHelp, by the name a screen passes to showActionButton. */
enum class AppBarIcon(val value: String) {
    CLOSE("CLOSE"),
    DOTS("DOTS"),
    HELP("HELP"),
    INBOX("INBOX"),
    SCAN("SCAN"),
    SEARCH("SEARCH"),
    SHARE("SHARE"),
}

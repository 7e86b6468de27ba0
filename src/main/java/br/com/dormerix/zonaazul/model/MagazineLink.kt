/*
 * Declares only the set of link kinds, as an enum nested in an otherwise empty class, with each
 * constant carrying its own name as its value.
 */
package br.com.dormerix.zonaazul.model

/**
 * A link of a magazine article. Its type, sent as "type|target" in the link's url, tells how the app
 * opens the target: an outside page, another article, or the search results of a category or tag.
 */
class MagazineLink {
    enum class Type(val value: String) {
        EXTERNAL("EXTERNAL"),
        ARTICLE("ARTICLE"),
        CATEGORY("CATEGORY"),
        TAG("TAG")
    }
}

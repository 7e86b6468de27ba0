/*
 * Holds the display data for one submenu entry, and gives its numeric id, as a String, as the
 * identifier for Comparable.
 */
package br.com.dormerix.zonaazul.model

data class SubMenu(val id: Int = 0, val icon: Int? = null, val title: Int? = null, val type: String? = null, val titleString: String? = null, val subtitle: Int? = null, val subtitleString: String? = null, val enabled: Boolean? = null, val badge: Int? = 0, val titleImage: String? = null) : Comparable {
    override val identifier get() = id.toString()
}

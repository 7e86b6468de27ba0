/*
 * Value type for a menu entry: id, Int icon and title, optional text title and badge.
 */
package app.compose.ui

data class MenuItemDrawer(val id: String,
                          val icon: Int,
                          val title: Int,
                          val titleString: String? = null,
                          val badge: Int? = null)

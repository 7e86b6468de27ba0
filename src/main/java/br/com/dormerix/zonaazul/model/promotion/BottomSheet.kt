/*
 * Carries a promotion bottom sheet's image map, aspect ratio, link and texts; only image and
 * aspectRatio have no default, though both may be null.
 */
package br.com.dormerix.zonaazul.model.promotion

import br.com.dormerix.zonaazul.model.Link

data class BottomSheet(
    val image: Map<String, String>?,
    val aspectRatio: Float?,
    val link: Link? = null,
    val description: String? = null,
    val note: String? = null,
    val buttonTitle: String? = null,
    val dismissTitle: String? = null,
)

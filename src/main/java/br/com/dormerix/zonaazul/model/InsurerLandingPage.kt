/*
 * Pairs an optional drawable, which can be replaced later, with fixed optional text.
 */
package br.com.dormerix.zonaazul.model

import android.graphics.drawable.Drawable

class InsurerLandingPage(
    var image: Drawable? = null,
    val text: String? = null,
)

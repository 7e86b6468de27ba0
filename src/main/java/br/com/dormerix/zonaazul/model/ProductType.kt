package br.com.dormerix.zonaazul.model

/**
 * A product type the server offers when a product list needs one chosen first (ProductListActivity
 * reads them from the error body): its type value, sent back as the filter, and the title shown.
 */
data class ProductType(
    val productType: String? = null,
    val title: String? = null,
)

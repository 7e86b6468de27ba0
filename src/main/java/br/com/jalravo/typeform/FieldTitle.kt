package br.com.jalravo.typeform

/** The field's title without the markdown marks (bold, italics) the form editor adds. */
fun Field.getPlainTitle(): String? = title?.replace("*", "")?.replace("_", "")

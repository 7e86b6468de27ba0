package br.com.jalravo.typeform

class TextAnswer(val text: String) : Answer() {
    /**
     * Returns the stored string unchanged.
     */
    override fun getRaw(): Any {
        return text
    }
}

package br.com.jalravo.typeform

class YesNoAnswer(val value: Boolean) : Answer() {
    /**
     * Returns the boolean itself.
     */
    override fun getRaw(): Any {
        return value
    }
}

/*
 * Answer holding the chosen options, which raw returns as the same list.
 */
package br.com.jalravo.typeform

class ChoiceAnswer(val choices: List<ChoiceAnswerOption>) : Answer() {
    /**
     * asList wraps the array rather than copying it, so later writes to the array show through.
     */
    constructor(choiceArray: Array<ChoiceAnswerOption>) : this(choiceArray.asList())
    override val raw: Any?
        get() = choices
}

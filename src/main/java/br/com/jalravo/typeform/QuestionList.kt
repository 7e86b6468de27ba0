package br.com.jalravo.typeform

/**
 * Help class to specify the questions of a form.
 *
 * @param formId the id of the typeform
 * @param questions a list of the questions of the typeform
 */
data class QuestionList(val formId: String, val questions: List<String>)

/*
 * Drives one form session from load to submission. initialize fetches the form and hands it to
 * start, which resets the history and the static Storage maps, runs the hidden-field logic and
 * picks the first field through moveTo. Each answerCurrentField or skip pushes the field onto
 * history, runs that field's calculations and asks jumpAfter for the next step. When moveTo leaves
 * no current field, submit sends the answers of the path kept in history. back rebuilds the
 * variables by replaying the logic of the fields still in history, and every request goes through
 * send, which renews the token once.
 */
@file:Suppress("UNCHECKED_CAST")

package br.com.jalravo.typeform

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import typeform.internal.AuthHeadersLambda
import typeform.internal.HeadersLambda
import typeform.internal.SelectorLambda

/**
 * Client of the forms server at [baseUrl]: loads a form, walks its fields along the form's logic,
 * keeps the answers in [Storage] and submits them when the form ends.
 *
 * Server paths: `forms/{id}` (the [Form]), `forms/{id}/responses` (POST [Submit], answers [FormResponse]) and
 * `forms/{id}/uploads` (POST [PresignedUrlRequestBody]). A 498 or 511 renews the token at [Auth.url] once.
 */
class Typeform(
    private val baseUrl: String,
    internal var _auth: Auth?,
    val appInfo: AppInfo,
) {
    /**
     * Set only by start. Every lookup below reads its fields and logic, and most steps do nothing
     * while it is null.
     */
    var form: Form? = null
        private set

    /** The field being answered; null before [initialize] and once the form has ended. */
    var currentField: Field? = null
        private set

    /** The thank-you screen the form ended on; null while fields remain. */
    var thankyouScreen: Screen? = null
        private set

    /** The answer the server gave to the submission, once the form has ended. */
    var formResponse: FormResponse? = null
        private set

    /** Fields answered or skipped on the way to [currentField], oldest first. */
    private val history = ArrayDeque<Field>()

    private val client = HttpClient(Platform.defaultPlatformEngine) {
        // With expectSuccess off, non-2xx replies come back as ordinary responses instead of
        // throwing, so the callers can test for 404, 498 or 511 themselves.
        expectSuccess = false
        install(ContentNegotiation, SelectorLambda.DISMISS_A as ContentNegotiationConfig.() -> Unit)
    }

    /**
     * Position of the current field in the form's field list, matched by ref; takeIf turns a miss
     * (-1) into null.
     */
    val currentFieldIndex: Int?
        get() = form?.fields?.indexOfFirst { it.ref == currentField?.ref }?.takeIf { it >= 0 }

    val numberOfQuestions: Int?
        get() = form?.fields?.size

    val canGoBack: Boolean
        get() = history.isNotEmpty()

    private val formId: String
        get() = form?.id ?: ""

    /**
     * Loads form [formId] with [hiddenFields] and moves to its first field, after the hidden-field logic.
     * A form with no field that names a redirect URL gives REDIRECT with that URL.
     */
    suspend fun initialize(formId: String, hiddenFields: Map<String, String>): InitializationResult {
        // Any failure of the request itself becomes UNKNOWN_ERROR.
        val response = try {
            send<Unit>(HttpMethod.Get, "forms/$formId")
        } catch (e: Exception) {
            return InitializationResult(InitializationResultStatus.UNKNOWN_ERROR, null)
        }
        // A 404 is reported on its own; every other non-2xx status falls through to UNKNOWN_ERROR
        // below.
        if (response.status == HttpStatusCode.NotFound) {
            return InitializationResult(InitializationResultStatus.NOT_FOUND, null)
        }
        // A body that fails to parse as a Form is treated like a failed status.
        val loaded = try {
            if (response.status.isSuccess()) response.body<Form>() else null
        } catch (e: Exception) {
            null
        } ?: return InitializationResult(InitializationResultStatus.UNKNOWN_ERROR, null)
        // State is set up before the redirect check, so even a REDIRECT result leaves the form
        // loaded, with no current field.
        start(loaded, hiddenFields)
        val redirect = loaded.settings?.redirectAfterSubmitURL
        // Example: no fields and a redirect URL set gives REDIRECT; no fields and no URL gives
        // SUCCESS with no current field.
        if (loaded.fields.isNullOrEmpty() && redirect != null) {
            return InitializationResult(InitializationResultStatus.REDIRECT, redirect)
        }
        return InitializationResult(InitializationResultStatus.SUCCESS, null)
    }

    /** Sets up the answer state of [loaded] and moves to its first field. */
    internal fun start(loaded: Form, hiddenFields: Map<String, String>) {
        // Assigned first because resetVariables and the calculations read formId, which comes from
        // form.
        form = loaded
        // Clearing history, screen and response lets the same instance start over with another
        // form.
        history.clear()
        thankyouScreen = null
        formResponse = null
        // Hidden values are replaced, not merged, so values from an earlier form never reach this
        // submission.
        Storage.hidden.clear()
        Storage.hidden.putAll(hiddenFields)
        // A fresh answer map drops any answers kept from an earlier run of the same form.
        Storage.answers[loaded.id] = mutableMapOf()
        // The initial variables are kept apart so that resetVariables, here and in back, can
        // restore them.
        Storage.originalVariables[loaded.id] = loaded.variables.orEmpty().toMutableMap()
        resetVariables()
        // Hidden logic runs once at the start: all of its calculations first, then the first jump
        // whose condition holds, else the first field.
        val startLogic = loaded.logic.orEmpty().filter { it.type == LogicType.HIDDEN }
        startLogic.forEach { applyCalculations(it) }
        val jump = startLogic.firstNotNullOfOrNull { jumpOf(it) }
            ?: loaded.fields?.firstOrNull()?.let { FieldJump(it.ref) }
        // With no fields and no jump, moveTo leaves no current field and picks the first thank-you
        // screen.
        moveTo(jump)
    }

    /** Stores [answer] for the current field and moves on; returns the next field, or null when the form ended. */
    suspend fun answerCurrentField(answer: Answer): Field? {
        // Before initialize or after the end there is no current field, and the answer is dropped.
        val field = currentField ?: return null
        // A new answer replaces one stored earlier, as after back.
        Storage.answers.getOrPut(formId) { mutableMapOf() }[field.ref] = answer
        return advance(field)
    }

    /** Moves on from the current field without an answer; returns the next field, or null when the form ended. */
    suspend fun skip(): Field? {
        val field = currentField ?: return null
        // Removing an earlier answer keeps the skipped field out of the submission, which sends
        // only stored answers.
        Storage.answers[formId]?.remove(field.ref)
        return advance(field)
    }

    private suspend fun advance(field: Field): Field? {
        // Pushed before moving, so back can return to this field and submit counts it as part of
        // the path.
        history.addLast(field)
        // Calculations run before jumpAfter, so the jump is chosen after this field's variable
        // changes.
        form?.logic.orEmpty().filter { it.type == LogicType.FIELD && it.ref == field.ref }.forEach { applyCalculations(it) }
        moveTo(jumpAfter(field))
        // No current field means a thank-you jump, the end of the field list, or a jump to a ref
        // no field has; all three submit.
        if (currentField == null) {
            submit()
        }
        return currentField
    }

    /** Goes back to the previous field, undoing the variable changes made since. */
    fun back(): Field? {
        // With an empty history nothing changes and the current field is returned.
        val previous = history.removeLastOrNull() ?: return currentField
        thankyouScreen = null
        // previous is the copy advance pushed, so its title keeps the tokens replaced when it was
        // first shown.
        currentField = previous
        Storage.lastFieldRefs[formId] = previous.ref
        // Variables are rebuilt from scratch: initial values, then hidden logic, then each field
        // still in history, oldest first. Example: with history [a, b] and current c, back pops b
        // and replays the hidden logic and a's logic, giving the variables as they stood when b
        // was shown.
        resetVariables()
        form?.logic.orEmpty().filter { it.type == LogicType.HIDDEN }.forEach { applyCalculations(it) }
        history.forEach { visited ->
            form?.logic.orEmpty().filter { it.type == LogicType.FIELD && it.ref == visited.ref }.forEach { applyCalculations(it) }
        }
        // Answers of later fields stay stored, but submit sends only fields in history.
        return previous
    }

    /** Whether answering the current field with [answer] (or as it stands, when null) ends the form. */
    fun isCurrentFieldLastField(answer: Answer?): Boolean {
        // With no current field the form has already ended, which counts as last.
        val field = currentField ?: return true
        val answers = Storage.answers.getOrPut(formId) { mutableMapOf() }
        val stored = answers[field.ref]
        // The trial answer is written in place so that jumpAfter judges with it.
        if (answer != null) answers[field.ref] = answer
        try {
            // A thank-you jump and the end of the field list both count as last; only a field jump
            // does not.
            return jumpAfter(field) !is FieldJump
        } finally {
            // finally restores the earlier answer, or removes the trial one, even if evaluation
            // throws, so stored answers end as they were.
            if (stored != null) answers[field.ref] = stored else answers.remove(field.ref)
        }
    }

    /**
     * Where the form goes after [field]: the first jump of the field's logic whose condition holds, else the
     * next field in order, else null (the end).
     */
    internal fun jumpAfter(field: Field): Jump? {
        val logic = form?.logic.orEmpty().filter { it.type == LogicType.FIELD && it.ref == field.ref }
        logic.firstNotNullOfOrNull { jumpOf(it) }?.let { return it }
        val fields = form?.fields ?: return null
        // Example: for fields [a, b, c], after b with no jump taken, index 1 gives
        // FieldJump(c.ref); after c, index 3 is out of range, giving null.
        val index = fields.indexOfFirst { it.ref == field.ref }
        return fields.getOrNull(index + 1)?.let { FieldJump(it.ref) }
    }

    private fun jumpOf(logic: Logic): Jump? {
        // Only the first JUMP action whose condition is true counts; a null condition never does,
        // since null == true is false.
        val action = logic.actions?.firstOrNull {
            it.action == LogicActionType.JUMP && it.condition?.evaluatesTrue(formId) == true
        } ?: return null
        // If that action has no target, the logic gives no jump, even when a later action would.
        val to = action.details?.to ?: return null
        // The target must be a JSON primitive; its content is read as text, so a number 5 becomes
        // "5".
        val ref = (to.value as? JsonPrimitive)?.content ?: return null
        // Any target type other than THANKYOU is taken as a field ref.
        return if (to.type == LogicDetailsToType.THANKYOU) ThankyouScreenJump(ref) else FieldJump(ref)
    }

    private fun moveTo(jump: Jump?) {
        // Without a form, the current state is left as it was.
        val form = form ?: return
        // Titles recall earlier answers through {{field:ref}}-style tokens.
        currentField = (jump as? FieldJump)?.let { j -> form.fields?.firstOrNull { it.ref == j.ref } }
            ?.let { it.copy(title = it.title?.let { title -> Tokenizer.replaceTokens(title, form) }) }
        // A screen is chosen only when no field matched: the one the jump names, else the first
        // screen, so running past the last field shows the first screen.
        thankyouScreen = if (currentField != null) null else form.thankyouScreens?.let { screens ->
            screens.firstOrNull { it.ref == (jump as? ThankyouScreenJump)?.ref } ?: screens.firstOrNull()
        }?.let { it.copy(title = it.title?.let { title -> Tokenizer.replaceTokens(title, form) }) }
        // Updated only when a field is shown, so after the end it keeps the last field shown.
        currentField?.let { Storage.lastFieldRefs[form.id] = it.ref }
    }

    private fun resetVariables() {
        // Clears every variable, not only this form's, then copies in this form's initial values.
        Storage.variables.clear()
        Storage.variables.putAll(Storage.originalVariables[formId].orEmpty())
    }

    /** Runs the set/add/subtract/multiply/divide actions of [logic] whose condition holds. */
    private fun applyCalculations(logic: Logic) {
        // Actions run in order, each seeing the variables left by the ones before.
        logic.actions.orEmpty().forEach { action ->
            val type = action.action ?: return@forEach
            // A missing condition skips the action, as in jumpOf.
            if (type == LogicActionType.JUMP || action.condition?.evaluatesTrue(formId) != true) return@forEach
            val name = (action.details?.target?.value as? JsonPrimitive)?.content ?: return@forEach
            val value = action.details?.value?.value as? JsonPrimitive ?: return@forEach
            // A missing or non-numeric current value counts as 0.0, so ADD 3 on an unset variable
            // gives 3.
            val current = (Storage.variables[name] as? JsonPrimitive)?.doubleOrNull ?: 0.0
            val operand = value.doubleOrNull
            // SET stores the value as given, text included; the arithmetic kinds need a numeric
            // operand and skip the action without one. Example: current 10, SUBTRACT "2.5" gives
            // 7.5; then MULTIPLY 2 gives 15.0, stored as 15.
            Storage.variables[name] = when (type) {
                LogicActionType.SET -> value
                LogicActionType.ADD -> number(current + (operand ?: return@forEach))
                LogicActionType.SUBTRACT -> number(current - (operand ?: return@forEach))
                LogicActionType.MULTIPLY -> number(current * (operand ?: return@forEach))
                // Division by zero is skipped, leaving the variable unchanged.
                LogicActionType.DIVIDE -> number(current / (operand?.takeIf { it != 0.0 } ?: return@forEach))
                // Present so the when covers every kind.
                LogicActionType.JUMP -> return@forEach
            }
        }
    }

    /**
     * Whole results are stored as Long, so 15.0 goes out as 15 while 2.5 stays 2.5; NaN and
     * infinities give NaN for % 1.0 and stay doubles.
     */
    private fun number(value: Double): JsonPrimitive =
        if (value % 1.0 == 0.0) JsonPrimitive(value.toLong()) else JsonPrimitive(value)

    /** Sends the answers of the fields on the way taken; the server's answer is kept in [formResponse]. */
    suspend fun submit(): FormResponse? {
        // Without a form nothing is sent and formResponse keeps its value.
        val form = form ?: return null
        val answers = Storage.answers[form.id].orEmpty()
        // Answers follow history's order and cover only visited fields with a stored answer; the
        // type falls back to the enum name in lower case, and required falls back to the
        // validations' flag.
        val body = Submit(
            form = SubmitForm(form.id, form.title),
            hidden = Storage.hidden.toMap(),
            variables = Storage.variables.toMap(),
            answers = history.mapNotNull { field ->
                answers[field.ref]?.let { answer ->
                    SubmitAnswer(
                        field.id, form.id, field.title, field.ref,
                        field.fieldType ?: field.type?.name?.lowercase(),
                        field.required ?: field.validations?.required, toJson(answer.raw),
                    )
                }
            },
            libVersion = Versions.project,
        )
        // A failure or non-2xx status sets formResponse to null, replacing any earlier response.
        formResponse = try {
            val response = send(HttpMethod.Post, "forms/${form.id}/responses", body)
            if (response.status.isSuccess()) response.body<FormResponse>() else null
        } catch (e: Exception) {
            null
        }
        return formResponse
    }

    /** Asks for an upload URL for a file of [contentType] named [filename]; null when the server refuses. */
    suspend fun generatePresignedUploadUrl(contentType: String?, filename: String?): PresignedUrlResponse? =
        try {
            // Uses the id of the loaded form, so it belongs after initialize.
            val response = send(HttpMethod.Post, "forms/$formId/uploads", PresignedUrlRequestBody(contentType, filename))
            if (response.status.isSuccess()) response.body<PresignedUrlResponse>() else null
        } catch (e: Exception) {
            null
        }

    /** Trades the refresh token for a new auth token (header X-Auth-Token); false when that fails. */
    suspend fun renewToken(): Boolean {
        // Without auth there is nothing to renew, and send returns the first response.
        val auth = _auth ?: return false
        // The refresh token goes out as a form-encoded POST; errors thrown here are not caught and
        // reach the caller of send.
        val response = client.submitForm(auth.url, parameters { append("refreshToken", auth.refreshToken) }) {
            AuthHeadersLambda(this@Typeform, auth, 1).invoke(this)
        }
        val token = response.headers["X-Auth-Token"]
        // Needs both a 2xx status and a non-empty header; otherwise the old token stays.
        if (!response.status.isSuccess() || token.isNullOrEmpty()) return false
        auth.authToken = token
        return true
    }

    /**
     * reified T lets setBody keep the body's type for serialization; a GET passes Unit with no
     * body.
     */
    private suspend inline fun <reified T> send(method: HttpMethod, path: String, body: T? = null): HttpResponse {
        // Kept in a value so the retry sends the same request; trailing slashes of baseUrl are
        // trimmed, so "base/" and "base" both give "base/forms/abc".
        val build: HttpRequestBuilder.() -> Unit = {
            this.method = method
            url(baseUrl.trimEnd('/') + "/" + path)
            if (body == null) {
                headers(HeadersLambda(this@Typeform, 0))
            } else {
                headers(HeadersLambda(this@Typeform, 2))
                setBody(body)
            }
        }
        val response = client.request(build)
        // Returns unless the status is 498 or 511 and renewal succeeds, so renewToken runs only on
        // those statuses, and a failed renewal returns the first response.
        if (response.status.value != 498 && response.status.value != 511 || !renewToken()) return response
        // Only one retry: its response is returned even if it is again 498 or 511.
        return client.request(build)
    }

    /**
     * Example: RatingAnswer(4) gives 4 and StatementAnswer gives JSON null. List items become
     * strings: a choice option gives its ref, else its string.
     */
    private fun toJson(raw: Any?): JsonElement = when (raw) {
        null -> JsonNull
        is Number -> JsonPrimitive(raw)
        is Boolean -> JsonPrimitive(raw)
        is List<*> -> JsonArray(raw.map { JsonPrimitive((it as? ChoiceAnswerOption)?.run { ref ?: string } ?: it?.toString()) })
        else -> JsonPrimitive(raw.toString())
    }

    internal companion object {
        /** Lenient and tolerant of unknown keys, as the server's payloads grow. */
        val json: Json = Json(builderAction = SelectorLambda.MARK_FLAGS as JsonBuilder.() -> Unit)
    }
}

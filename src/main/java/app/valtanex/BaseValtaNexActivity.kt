/*
 * Base activity for a multi-step form where each question is shown by its own screen and the
 * shared form lives in TypeformState. A subclass shows a field and passes the user's answer to
 * validateAnswer. That method checks the answer against the field's type and rules, saves it in a
 * coroutine and, once the save ends, calls navigateToNextField. navigateToNextField picks the
 * activity for TypeformState.currentField and slides the current layout out.
 * TypeformState.isCompleted tells the next screen's onStart which side to slide in from, and
 * onBackPressed steps the form back and slides the other way. The toolbar and button are Compose
 * content that reads TypeformState and FieldStates, so they redraw when those states change.
 */
package app.valtanex

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import app.cache.VehicleRepository
import app.compose.ui.FieldStates
import app.compose.ui.FormButton
import app.compose.ui.ProgressBar
import app.compose.ui.TransparentToolBar
import app.listeners2.BaseActivity
import app.util2.AppUtils
import app.util2.DeviceCapabilities
import app.util2.DelayedTasks
import app.util2.TypeformState
import app.util2.isDocument
import app.util2.isProtocol
import app.util2.isTime
import app.util2.isValidEmail
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexCompleteActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexDateActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexDropdownActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexInputActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexOpinionScaleActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexOptionsActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexRatingActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexStatementActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexUploadActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexVehicleOptionsActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexWelcomeActivity
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.view.LoadingView
import br.com.jalravo.ftz.R
import br.com.jalravo.typeform.Answer
import br.com.jalravo.typeform.ButtonVisibilityMode
import br.com.jalravo.typeform.ChoiceAnswer
import br.com.jalravo.typeform.DateAnswer
import br.com.jalravo.typeform.EmailAnswer
import br.com.jalravo.typeform.Field
import br.com.jalravo.typeform.FieldType
import br.com.jalravo.typeform.FileUploadAnswer
import br.com.jalravo.typeform.LegalAnswer
import br.com.jalravo.typeform.NumberAnswer
import br.com.jalravo.typeform.OpinionScaleAnswer
import br.com.jalravo.typeform.PhoneNumberAnswer
import br.com.jalravo.typeform.RatingAnswer
import br.com.jalravo.typeform.StatementAnswer
import br.com.jalravo.typeform.TextAnswer
import br.com.jalravo.typeform.YesNoAnswer
import br.com.jalravo.typeform.getPlainTitle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Subclasses provide setupForm and may assign the view fields below; each use of those fields is
 * null-safe, so a missing view only skips its part.
 */
abstract class BaseValtaNexActivity : BaseActivity() {

    var toolbarView: ComposeView? = null
    var contentView: ComposeView? = null
    var loadingView: LoadingView? = null

    /**
     * When null, forward and back navigation start or finish activities without the horizontal
     * slide.
     */
    var animatedLayout: RelativeLayout? = null
    /**
     * Copied from TypeformState.currentField in onCreate and onBackPressed; it drives the button
     * label and the analytics screen name.
     */
    var currentField: Field? = null
    /**
     * Read in the non-animated path of navigateToNextField to choose the slide-from-right
     * transition; the end of each navigateToNextField call sets it to true.
     */
    var thankYouShown: Boolean = false

    private var forceFirstName = false
    private var typeformId: String? = null
    /**
     * Stops onStart from tracking the same field's screen view again when the activity restarts.
     */
    private var lastFieldId: String? = null
    /**
     * String map read from the "data" extra, or built in onCreate from user data; onCreate always
     * writes isPro and forceFirstName into it.
     */
    private var formData: HashMap<String, String>? = null

    /**
     * Called by the form button and after each location refresh.
     */
    abstract fun setupForm()

    @Composable
    private fun RenderThemedContent() {
        MaterialTheme {
            RenderToolbarContent()
        }
    }

    @Composable
    private fun RenderToolbarContent() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Passes the form title, a back action that runs onBackPressed and a close action that
            // returns to the welcome screen.
            TransparentToolBar(
                TypeformState.typeform.value?.form?.title,
                { onBackPressed() },
                "CLOSE",
                { exitToWelcome() }
            )
            // Reading through the delegate subscribes this composable, so the progress bar redraws
            // when the form state changes; both values are null before a form is loaded.
            val typeform by TypeformState.typeform
            ProgressBar(
                typeform?.currentFieldIndex,
                typeform?.numberOfQuestions
            )
        }
    }

    @Composable
    private fun RenderAnimatedContent() {
        // The enter offset sets direction to 1 before using it, so the button slides in from one
        // full height below. The exit offset multiplies by the direction this composition
        // captured.
        var direction = remember { 0 }
        // Shown only while isLoading is true, which onCreate sets only for fields whose button
        // visibility mode is ALWAYS_VISIBLE.
        AnimatedVisibility(
            visible = TypeformState.isLoading.value,
            enter = slideIn(tween(300, easing = LinearOutSlowInEasing), {
                direction = 1
                IntOffset(0, it.height * direction)
            }),
            exit = slideOut(tween(300, easing = LinearOutSlowInEasing), { IntOffset(0, it.height * direction) })
        ) {
            RenderFormButton(this)
        }
    }

    @Composable
    private fun RenderFormButton(scope: AnimatedVisibilityScope) {
        // A null label leaves the text to FormButton; a tap rebuilds the form through setupForm.
        FormButton(
            label = null,
            colorRes = R.color.lightBlue,
            contentColor = Color.White,
            onClick = { setupForm() }
        )
    }

    /**
     * lifecycleScope runs on the main thread and is cancelled with the activity, so a refresh
     * after destruction does nothing.
     */
    override fun onLocationRefreshed(entryScreen: Boolean) {
        lifecycleScope.launch { setupForm() }
    }

    /**
     * Called by validateAnswer before the last answer is saved, so the content is visible when the
     * form finishes.
     */
    override fun onBeforeSocialConnect() {
        runOnUiThread {
            contentView?.isVisible = true
        }
    }

    /**
     * Returns true only when the answer is accepted; in that case it has already launched the save
     * and the navigation. On false nothing is saved and nothing changes. A null field or a field
     * with no type always fails.
     */
    fun validateAnswer(answer: Answer?, field: Field?): Boolean {
        if (field == null) return false
        var isValid = false
        val fieldType: FieldType = field.type ?: return false
        // A field is required if either the field itself or its validations mark it so.
        val validatedField = field.required == true || field.validations?.required == true
        // an optional field left blank is accepted as is
        if (!validatedField && (answer?.raw == null || answer.raw == "")) {
            isValid = true
        } else {
            when (fieldType) {
                FieldType.STATEMENT -> {
                    isValid = answer is StatementAnswer
                }

                // Only the first selected choice is matched against the field's options, by ref or
                // by label. With multiple selection and both limits set, the count must fall in
                // the inclusive range; for min 2 and max 3, four choices fail. Without multiple
                // selection, exactly one choice is accepted.
                FieldType.MULTIPLE_CHOICE, FieldType.SINGLE_CHOICE, FieldType.DROPDOWN -> {
                    isValid = false
                    if (answer is ChoiceAnswer && answer.choices.isNotEmpty()) {
                        val choices = field.properties?.choices
                        if (choices != null) {
                            val selectedChoice = answer.choices.first()
                            val option = choices.firstOrNull { it.ref == selectedChoice.ref || it.label == selectedChoice.string }

                            if (option != null) {
                                val allowMultipleSelection = field.properties?.allowMultipleSelection ?: false
                                isValid = if (allowMultipleSelection) {
                                    if (field.validations?.minSelection != null && field.validations?.maxSelection != null) {
                                        answer.choices.size in (field.validations?.minSelection
                                            ?: 1)..(field.validations?.maxSelection ?: 1)
                                    } else {
                                        answer.choices.isNotEmpty()
                                    }

                                } else {
                                    answer.choices.size == 1
                                }
                            }
                        }
                    }
                }

                // Only the upper bound is checked. With 5 steps a rating of 5 passes and 6 fails;
                // with no steps set the limit is 0.
                FieldType.RATING -> {
                    isValid = false
                    if (answer is RatingAnswer) {
                        val maxValue = field.properties?.steps ?: 0
                        if (answer.value <= maxValue) {
                            isValid = true
                        }
                    }
                }

                FieldType.YES_NO -> {
                    isValid = answer is YesNoAnswer
                }

                // An empty email passes only when the field is not required; any other value must
                // satisfy isValidEmail.
                FieldType.EMAIL -> {
                    isValid = false
                    if (answer is EmailAnswer) {
                        isValid = isValidEmail(answer.email) || (answer.email.length == 0 && !validatedField)
                    }
                }

                FieldType.SHORT_TEXT, FieldType.LONG_TEXT -> {
                    isValid = false
                    if (answer is TextAnswer) {
                        val maxLength = field.validations?.maxLength
                        isValid = when {
                            // When maxLength is set, a longer text fails. Otherwise the
                            // ref-based rules below still apply, and an empty text fails on a
                            // required field.
                            maxLength != null && answer.text.length > maxLength -> {
                                false
                            }

                            // The ref rules are tried in order and the first ref that contains the
                            // given word wins. So a ref containing both "time" and
                            // "vehicle_short_text" is judged by the time rule.
                            field.ref?.contains("currency") == true -> {
                                (answer.text.isEmpty() && !validatedField) || answer.text.isNotEmpty()
                            }

                            // Only the length is checked: exactly 9 characters, of any kind.
                            field.ref?.contains("zipcode") == true -> {
                                (answer.text.isEmpty() && !validatedField) || answer.text.length == 9
                            }

                            // Two accepted shapes: 14 characters passing isDocument, or 18
                            // characters passing isProtocol.
                            field.ref?.contains("document") == true -> {
                                (answer.text.length == 14 && answer.text.isDocument() || answer.text.length == 18 && answer.text.isProtocol() ||
                                        (answer.text.isEmpty() && !validatedField))
                            }

                            field.ref?.contains("time") == true -> {
                                (answer.text.isEmpty() && !validatedField) || answer.text.isTime()
                            }

                            // Non-empty text is accepted here only on a required field; a blank
                            // optional field has already passed at the top.
                            field.ref?.contains("vehicle_short_text") == true -> {
                                (validatedField) && answer.text.isNotEmpty()
                            }

                            else -> (validatedField && answer.text.isNotEmpty()) || !validatedField
                        }

                    }
                }

                FieldType.PHONE_NUMBER -> {
                    isValid = false
                    if (answer is PhoneNumberAnswer) {
                        // Non-digits are stripped before counting, so "(11) 9876-5432" leaves 10
                        // digits and passes. A null number counts as 0 digits and fails.
                        isValid = answer.phoneNumber?.replace("[^0-9]".toRegex(), "")?.length ?: 0 >= 10
                    }
                }

                FieldType.DATE -> {
                    isValid = false
                    if (answer is DateAnswer && answer.date.length == 10) {
                        // Needs year-month-day with four-digit years from 1900 to 2099, months 01
                        // to 12 and days 01 to 31; the day is not checked against the month.
                        isValid = answer.date.matches("(19|20)\\d\\d-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])".toRegex())
                    }
                }

                FieldType.NUMBER -> {
                    isValid = false
                    if (answer is NumberAnswer) {
                        // Both bounds are inclusive and checked only when set; with min 1 and max
                        // 10, 0 fails and 10 passes.
                        isValid = (if (field.validations?.minValue != null) answer.number >= field.validations?.minValue ?: 0 else true) &&
                                (if (field.validations?.maxValue != null) answer.number <= field.validations?.maxValue ?: 0 else true)
                    }
                }

                FieldType.LEGAL -> {
                    isValid = answer is LegalAnswer
                }

                FieldType.OPINION_SCALE -> {
                    isValid = answer is OpinionScaleAnswer
                }

                FieldType.FILE_UPLOAD -> {
                    // The upload counts only once it has a preview URL.
                    isValid = answer is FileUploadAnswer && answer.previewUrl.isNotEmpty()
                }
            }
        }

        if (isValid) {

            // Sent to saveAnswer as the skip flag; it is true only for a choice answer with no
            // choices selected.
            val skipped = answer != null && answer is ChoiceAnswer && answer.choices.isEmpty()
            // Passing a new SupervisorJob makes it the coroutine's parent in place of
            // lifecycleScope's job. A failed save then hides the loading view through the handler
            // instead of crashing.
            val context = Dispatchers.Main + CoroutineExceptionHandler { _, _ -> hideLoading() } + SupervisorJob()
            // Only the listed types and fields whose ref contains "vehicle" pass their answer to
            // the last-field check; all others pass null.
            val nextAnswer = if (fieldType == FieldType.MULTIPLE_CHOICE || fieldType == FieldType.DROPDOWN || fieldType == FieldType.RATING ||
                fieldType == FieldType.OPINION_SCALE || fieldType == FieldType.YES_NO || fieldType == FieldType.LEGAL
            ) answer
            else if (field.ref != null && field.ref?.contains("vehicle") == true) answer
            else null
            if (TypeformState.typeform.value?.isCurrentFieldLastField(nextAnswer) == true) {
                onBeforeSocialConnect()
            }
            lifecycleScope.launch(context) {
                TypeformState.saveAnswer(field, answer, skipped)
            }.invokeOnCompletion {
                navigateToNextField(true)
            }
            return true
        }
        return false
    }

    /**
     * CLEAR_TOP removes the screens stacked above an existing welcome activity, and this screen
     * finishes after its transition.
     */
    fun exitToWelcome() {
        val intent = Intent(this, ValtaNexWelcomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("autoClose", true)
        startActivity(intent)
        finishAfterTransition()
        animateSlideFromLeft()
        DelayedTasks.postDelayed(this, {
        }, 300L, false)
    }

    override fun hideLoading() {
        runOnUiThread {
            loadingView?.hide()
        }
    }

    open fun onSubmitResult(typeform: String) {
        
    }

    fun hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun shakeView(view: View) {
        // Offsets in pixels swing with shrinking amplitude and end at 0, so the view returns to
        // its place after 300 ms. The short vibration accompanies it.
        val shake = ObjectAnimator.ofFloat(view, "translationX", (-30).toFloat(), 80f, (-80).toFloat(), 80f, (-80).toFloat(), 30f,
            (-30).toFloat(), 10f, (-10f), 0f)
        shake.duration = 300
        shake.interpolator = BounceInterpolator()
        shake.start()
        DeviceCapabilities.vibrate(this, DeviceCapabilities.SHORT_VIBRATION_PATTERN)
    }

    fun slideView(view: View, back: Boolean) {
        // Going back slides the view from 0 out to the screen width; going forward slides it in
        // from the width to 0.
        val x = AppUtils.getScreenPoint(this).x.toFloat()
        val from = if (back) 0f else x
        val to = if (back) x else 0f

        // Button label order: the field's own button text, then the thank-you screen's, then
        // "send" when the current field is last, else "next".
        FieldStates.nextLabelState.value = currentField?.properties?.buttonText
            ?: TypeformState.typeform.value?.thankyouScreen?.properties?.buttonText
            ?: getString(
                if (TypeformState.typeform.value?.isCurrentFieldLastField(null) == true) R.string.global_send
                else R.string.global_next
            )

        val animation = ObjectAnimator.ofFloat(view, "translationX", from, to)
        animation.duration = 300
        animation.interpolator = DecelerateInterpolator()
        animation.start()
    }

    /**
     * allowReturnTransitionOverlap is set before super.onCreate, so it is in place before the base
     * class builds the window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.allowReturnTransitionOverlap = true
        super.onCreate(savedInstanceState)
        this.forceFirstName = intent.getBooleanExtra("forceFirstName", false)
        // Unchecked cast. When the "data" extra is absent, a new map is filled with the current
        // user's data and the forceFirstName flag.
        formData = intent.getSerializableExtra("data") as HashMap<String, String>?
        if (formData == null) {
            formData = HashMap()
            formData!!["forceFirstName"] = forceFirstName.toString()
            AppUtils.fillUserData(this, formData as HashMap<String, String?>)
        }
        val uiPrefs = AppUtils.getPrefs(this, "PREFS_UTILS")
        // The beta flag from the PREFS_UTILS preferences is sent on as the string "isPro".
        val beta = uiPrefs.getBoolean("ROLE_BETA_PRO", false)
        formData?.put("isPro", beta.toString())
        formData?.put("forceFirstName", forceFirstName.toString())
        intent.getBooleanExtra("enter", false)
        this.typeformId = intent.getStringExtra("typeformId")
        intent.getStringExtra("submitUrl")
        currentField = TypeformState.currentField
        // This flag is what makes RenderAnimatedContent show the form button.
        TypeformState.isLoading.value = currentField?.properties?.buttonVisibilityMode == ButtonVisibilityMode.ALWAYS_VISIBLE
        // setContent is skipped when the view is still null at this point.
        toolbarView?.setContent {
            RenderThemedContent()
        }
        contentView?.setContent {
            RenderAnimatedContent()
        }
    }

    /**
     * The next field starts disabled on each start, and the layout slides in. After a forward move
     * (isCompleted true) it enters from the right; after a back move it enters from the left, from
     * minus the screen width to 0.
     */
    override fun onStart() {
        super.onStart()
        FieldStates.enabledState.value = false

        animatedLayout?.run {
            if (TypeformState.isCompleted.value) {
                slideView(this, false)
            } else {
                ObjectAnimator.ofFloat(this, "translationX", (-AppUtils.getScreenPoint(this@BaseValtaNexActivity).x).toFloat(), 0f).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    start()
                }
            }
        }
        // Tracks a screen view once per field id, named form name plus the field title with
        // newlines removed.
        if (currentField != null) {
            if (currentField!!.id != lastFieldId) {
                val sanitizedTitle = currentField!!.getPlainTitle()?.replace("\n", "")
                val screenName = "${TypeformState.formName}/${sanitizedTitle}"
                val screenView = AnalyticsTracker.getScreenName(screenName, R.string.screen_view_zul_form, this)
                val tracker = AnalyticsTracker.getInstance(this)
                tracker.trackScreen(this, screenView)
                lastFieldId = currentField!!.id
            }
        }
    }

    /**
     * Opens the screen for whatever TypeformState.currentField holds when it is called. true
     * animates the current layout out first; false starts the next activity right away.
     */
    fun navigateToNextField(abort: Boolean) {
        // the completion screen opens without the slide-out animation
        var animate = abort
        val fieldType = TypeformState.currentField?.type
        val field = TypeformState.currentField?.ref
        val intent: Intent = when (fieldType) {
            FieldType.STATEMENT -> {
                Intent(this, ValtaNexStatementActivity::class.java)
            }
            FieldType.MULTIPLE_CHOICE, FieldType.SINGLE_CHOICE, FieldType.YES_NO, FieldType.LEGAL -> {
                Intent(this, ValtaNexOptionsActivity::class.java)
            }
            FieldType.DROPDOWN -> {
                Intent(this, ValtaNexDropdownActivity::class.java)
            }
            FieldType.RATING -> {
                Intent(this, ValtaNexRatingActivity::class.java)
            }
            FieldType.DATE -> {
                Intent(this, ValtaNexDateActivity::class.java)
            }
            FieldType.OPINION_SCALE -> {
                Intent(this, ValtaNexOpinionScaleActivity::class.java)
            }
            FieldType.FILE_UPLOAD -> {
                Intent(this, ValtaNexUploadActivity::class.java)
            }
            else -> {
                val user : User? = VehicleRepository.getUser()
                if (field != null && field.contains("vehicle") && user != null) {
                    Intent(this, ValtaNexVehicleOptionsActivity::class.java)
                } else if (TypeformState.typeform.value?.thankyouScreen != null) {
                    thankYouShown = true
                    animate = false
                    Intent(this, ValtaNexCompleteActivity::class.java)
                } else {
                    Intent(this, ValtaNexInputActivity::class.java)
                }
            }
        }
        // The next activity's onStart reads this flag to slide in from the right.
        TypeformState.isCompleted.value = true
        if (animate && animatedLayout != null) {
            val x = AppUtils.getScreenPoint(this).x
            val from = 0f
            val to = -x.toFloat()
            FieldStates.nextLabelState.value = currentField?.properties?.buttonText
                ?: TypeformState.typeform.value?.thankyouScreen?.properties?.buttonText
                ?: getString(
                    if (TypeformState.typeform.value?.isCurrentFieldLastField(null) == true) R.string.global_send
                    else R.string.global_next
                )

            ObjectAnimator.ofFloat(animatedLayout, "translationX", from, to).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
                start()
            }
            // The start is delayed 230 ms, a little shorter than the 300 ms slide, so the next
            // screen opens as the slide ends. overridePendingTransition(0, 0) turns off the system
            // animation.
            DelayedTasks.postDelayed(this, {
                startActivity(intent)
                overridePendingTransition(0, 0)
            }, 230L, false)
        } else {
            startActivity(intent)
            // Without the slide, the completion screen or a screen opened after it slides in from
            // the right; other screens open with no transition.
            if (thankYouShown) {
                animateSlideFromRight()
            } else {
                overridePendingTransition(0, 0)
            }
        }
        thankYouShown = true
    }

    open fun onNavigationStarted() {
        
    }

    /**
     * Only an explicit false from canGoBack exits to the welcome screen; a null form takes the
     * back path.
     */
    override fun onBackPressed() {
        if (TypeformState.typeform.value?.canGoBack == false) {
            exitToWelcome()
        } else {
            // Steps the form back and clears isCompleted, so the previous screen's onStart slides
            // in from the left.
            TypeformState.currentField = TypeformState.typeform.value?.back()
            TypeformState.isCompleted.value = false
            currentField = TypeformState.currentField
            if (animatedLayout != null) {
                // Slides out to the right, then finishes after 200 ms so the slide is mostly shown
                // before the activity closes.
                slideView(animatedLayout!!, true)
                DelayedTasks.postDelayed(this, {
                    finish()
                    animateSlideFromLeft()
                }, 200L, false)
            } else {
                super.onBackPressed()
                animateSlideFromLeft()
            }
        }
    }
}

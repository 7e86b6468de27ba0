/*
 * Declares four default status string resources in a fixed order, plus a transition delay constant
 * of 7000; nothing in this file reads either one.
 */
package io.intercom.android.sdk.m5.conversation.usecase

import io.intercom.android.sdk.R
import io.intercom.android.sdk.ui.common.StringProvider

val defaultStatusStrings: List<StringProvider> = listOf(
    StringProvider.StringRes(R.string.intercom_thinking),
    StringProvider.StringRes(R.string.intercom_still_thinking),
    StringProvider.StringRes(R.string.intercom_working_on_it),
    StringProvider.StringRes(R.string.intercom_still_working_on_it),
)

const val DEFAULT_STATUS_TRANSITION_DELAY = 7000

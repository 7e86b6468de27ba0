package app.events;

/**
 * Posted (sticky) by ApiInterceptor when the server answers that the user must accept the terms
 * again; BaseActivity opens the terms review.
 */
public final class ForceTermsReviewEvent {
}

/*
 * Decides on each click between opening a link and reporting a problem, using only the three
 * values fixed at construction.
 */
package parking.monthly.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.listeners.ActionClickListener;

import errors.ApiError;

/**
 * The button of a server error alert: for a reportable error (or one without a link) it reports the problem with the
 * failed request's URL and the message shown; otherwise it opens the error's "learn more" link.
 */
public final class ErrorLinkClickListener implements View.OnClickListener {
    public final ApiError error;
    public final String message;
    public final String link;

    public ErrorLinkClickListener(ApiError error, String message, String link) {
        this.error = error;
        this.message = message;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // For example, a link with a null error opens the link, while the same link with a
        // reportable error reports instead.
        boolean report = link == null || (error != null && error.reportable);
        if (!report) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            return;
        }
        // The endpoint is null when there is no error or no response; otherwise it is the URL of
        // the request behind the raw response.
        String endpoint = error != null && error.response != null ? error.response.raw().request().url().toString() : null;
        new ActionClickListener(3, endpoint, message).onClick(view);
    }
}

package app.sheet;

/**
 * Told by the tag-canceled sheet when the user goes on after the cancellation (TagDashboardActivity
 * then opens the vehicle picker).
 */
public interface TagCanceledListener {
    void onTagCanceled();
}

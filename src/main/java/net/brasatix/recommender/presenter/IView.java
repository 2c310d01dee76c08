package net.brasatix.recommender.presenter;

/**
 * IView
 *
 * Common view interface for all views in this application
 *
 * A view is the user interface for a particular screen and is "dumb" in that
 * it contains no business logic but instead connects each input from the user
 * to a call to the presenter
 */
public interface IView
{
    /**
     * messageId is a string resource id, such as R.string.error_browse_url.
     */
    void showMessage(int messageId);
    void showError(Throwable error);
    /**
     * Asks the view to close its screen.
     */
    void end();
}

package net.brasatix.recommender.presenter;

/**
 * Presenter Base Class
 * This is a base for your Presenter class which are the "business logic" for your screen
 */
public interface IPresenter<V>
{
    /**
     * Lifecycle hooks a view drives; bindView must come before any call that uses the view.
     */
    void onCreate();
    void bindView(V view);
    void unbindView();

    void onDestroy();
}

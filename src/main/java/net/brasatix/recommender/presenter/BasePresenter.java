package net.brasatix.recommender.presenter;

/**
 * BasePresenter
 *
 * Holds the bound view for its subclasses. The view is null before bindView and after unbindView,
 * so a subclass must only touch it in between.
 */
public abstract class BasePresenter<V> implements IPresenter<V>
{
    protected V view;

    /**
     * The lifecycle hooks are empty so subclasses override only the ones they need.
     */
    @Override
    public void onCreate()
    {
    }

    @Override
    public void bindView(V view)
    {
        this.view = view;
    }

    @Override
    public void unbindView()
    {
        // Dropping the reference keeps the presenter from holding a view that has gone away.
        this.view = null;
    }

    @Override
    public void onDestroy()
    {
    }
}

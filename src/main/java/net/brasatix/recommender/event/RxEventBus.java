package net.brasatix.recommender.event;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus over an RxJava subject. Subscribers only see events sent after they subscribe, and
 * send may be called from any thread.
 */
public class RxEventBus implements IEventBus
{
    /**
     * SerializedSubject lets onNext be called from several threads at once without breaking the
     * subject's one-call-at-a-time rule.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    @Inject
    public RxEventBus()
    {
    }

    @Override
    public void send(Object object)
    {
        bus.onNext(object);
    }

    @Override
    public Observable<Object> toObservable()
    {
        return bus;
    }
}

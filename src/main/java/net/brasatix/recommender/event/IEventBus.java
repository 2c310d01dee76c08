/*
 * Declares sending any object and getting an RxJava Observable of objects.
 */
package net.brasatix.recommender.event;

import rx.Observable;

public interface IEventBus
{
    void send(Object object);
    Observable<Object> toObservable(); 
}

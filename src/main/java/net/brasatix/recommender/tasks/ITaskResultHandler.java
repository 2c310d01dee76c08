/*
 * Callback that receives either a task's typed result or its error.
 */
package net.brasatix.recommender.tasks;

public interface ITaskResultHandler<T> {
    void onSuccess(T result);
    void onError(ITaskErrorResult error);
}

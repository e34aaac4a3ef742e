package com.google.android.mygms.common.subject;

import android.view.View;

/**
 * Keeps a view in step with a Subject: the action runs with the current value at once and again
 * on every update.
 */
public class Binder {

    /**
     * The ? super bounds let one action written for a wider view or data type serve narrower ones.
     */
    public interface BindAction<V extends View, T> {
        void bind(V view, T data);
    }

    /**
     * Keep the returned Subscription for as long as the view should follow the subject.
     */
    public static <V extends View, T> Subject.Subscription bind(final V view, Subject<T> subject, final BindAction<? super V, ? super T> action) {
        return subject.subscribe(new Subject.Observer<T>() {
            @Override
            public void onChanged(T current) {
                action.bind(view, current);
            }
        });
    }
}

/*
 * Holds the latest value of type T and pushes each new non-null value to every subscribed
 * observer. subscribe replays the current value at once and returns a handle whose cancel removes
 * that observer.
 */
package com.google.android.mygms.common.subject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Subject<T> {

	/**
	 * This is a copy-on-write list, so update can iterate while an observer subscribes or cancels
	 * inside its own callback.
	 */
	final List<Observer<T>> mObservers;

	T mCurrent;

	public Subject() {
		super();
		mObservers = new CopyOnWriteArrayList<Observer<T>>();
	}

	public Subject(final T initial) {
		this();
		mCurrent = initial;
	}

	public Subscription subscribe(final Observer<T> observer) {
		// A null or already subscribed observer gets null back and is not notified.
		if (observer != null && !mObservers.contains(observer)) {
			mObservers.add(observer);
			if (mCurrent != null) {
				observer.onChanged(mCurrent);
			}
			return new Subscription() {
				@Override
				public void cancel() {
					if (mObservers.contains(observer)) {
						mObservers.remove(observer);
					}
				}
			};
		}
		return null;
	}

	public void update(final T current) {
		if (current == null) {
			return;
		}
		mCurrent = current;
		for (Observer<T> observer : mObservers) {
			observer.onChanged(current);
		}
	}

	public T current() {
		return mCurrent;
	}

	public interface Observer<T> {
		public void onChanged(T current);
	}

	public interface Subscription {
		public void cancel();
	}
}

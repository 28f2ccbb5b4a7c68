/*
 * Blocks waiting threads until set stores a value and wakes them all under one lock. The flag and
 * value stay until reset clears them, so waitOne returns at once while set.
 */
package io.cess.util.thread;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 事件锁
 *
 */
public class AutoResetEvent<T>  {
	private volatile ReentrantLock lock = new ReentrantLock();
	private volatile Condition condition = lock.newCondition();

	private volatile boolean isSet = false;
	private volatile T args = null;

	public AutoResetEvent() {
		isSet = false;
	}

	public AutoResetEvent(boolean isSet) {
		this.isSet = isSet;
	}

	public void set() {
		set(null);
	}
	public void set(T args) {
		lock.lock();
		this.args = args;
		isSet = true;
		condition.signalAll();
		lock.unlock();
	}

	public T waitOne() {
		return waitOne(0);
	}
	public T waitOne(long timeout) {
		lock.lock();
		// The timeout bounds each await only; the loop keeps waiting until set is seen, and an
		// interrupt exits early with its flag restored.
		while (!isSet) {
			try {
				condition.await(timeout, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
		}
		lock.unlock();
		return args;
	}

	public void reset() {
		lock.lock();
		args = null;
		isSet = false;
		condition.signalAll();
		lock.unlock();
	}
}

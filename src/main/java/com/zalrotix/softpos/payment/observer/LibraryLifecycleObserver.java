/*
 * Ties a SoftPosLibrary to an AndroidX lifecycle: once this observer is added to a lifecycle, the
 * annotated methods run on each lifecycle event. Only ON_PAUSE acts, calling pause() on the
 * library given to the constructor; the other five handlers are empty.
 */
package com.zalrotix.softpos.payment.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zalrotix.softpos.SoftPosLibrary;

public class LibraryLifecycleObserver implements LifecycleObserver {

    public static final String TAG = "LibraryLifecycleObserver";
    /**
     * Held for the observer's whole life and used on every pause event.
     */
    private final SoftPosLibrary softPos;

    public LibraryLifecycleObserver(SoftPosLibrary softPos) {
        this.softPos = softPos;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPauseEvent(){
        this.softPos.pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResumeEvent() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onStopEvent() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroyEvent() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onCreateEvent(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onStartEvent() {
    }
}

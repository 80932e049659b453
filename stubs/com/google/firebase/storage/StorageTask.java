// Stand-in for Firebase Storage's StorageTask (com.google.firebase:firebase-storage): a Task whose work is already done.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public abstract class StorageTask<R> extends Task<R> {
    private final Task<R> done;

    StorageTask(Task<R> done) {
        this.done = done;
    }

    @Override
    public StorageTask<R> addOnSuccessListener(OnSuccessListener<? super R> listener) {
        done.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public StorageTask<R> addOnFailureListener(OnFailureListener listener) {
        done.addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<R> addOnSuccessListener(Executor executor, OnSuccessListener<? super R> listener) {
        return done.addOnSuccessListener(executor, listener);
    }

    @Override
    public Task<R> addOnSuccessListener(Activity activity, OnSuccessListener<? super R> listener) {
        return done.addOnSuccessListener(activity, listener);
    }

    @Override
    public Task<R> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return done.addOnFailureListener(executor, listener);
    }

    @Override
    public Task<R> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return done.addOnFailureListener(activity, listener);
    }

    @Override
    public boolean isComplete() {
        return done.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return done.isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return done.isCanceled();
    }

    @Override
    public R getResult() {
        return done.getResult();
    }

    @Override
    public <X extends Throwable> R getResult(Class<X> type) throws X {
        return done.getResult(type);
    }

    @Override
    public Exception getException() {
        return done.getException();
    }
}

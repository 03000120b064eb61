package com.evvolin.aromame.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands every reply to onSuccess, whatever its code (the views check the code), and a transport
 * or parse error to onFailure.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);
}

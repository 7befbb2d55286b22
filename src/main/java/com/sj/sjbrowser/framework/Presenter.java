package com.sj.sjbrowser.framework;

/**
 * Receives the outcome of a model's request; code is the value the caller passed to the model.
 */
public interface Presenter {
    void onSuccess(int code, Object object);

    void onError(int code, Throwable throwable);
}

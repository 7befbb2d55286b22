package com.sj.sjbrowser.framework;

/**
 * Base of the models: keeps the presenter that the replies go to.
 */
public class PresenterHolder {
    protected Presenter presenter;

    public PresenterHolder(Presenter presenter) {
        this.presenter = presenter;
    }
}

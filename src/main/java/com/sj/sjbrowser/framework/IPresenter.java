/*
 * Adds a detach call to the model reply callbacks of Presenter.
 */
package com.sj.sjbrowser.framework;

public interface IPresenter extends Presenter {
    void detach();
}

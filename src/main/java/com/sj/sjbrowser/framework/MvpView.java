/*
 * An empty generic marker interface with one type parameter, P.
 */
package com.sj.sjbrowser.framework;

public interface MvpView<P> {
}

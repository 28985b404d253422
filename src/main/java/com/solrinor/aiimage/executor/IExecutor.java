/*
 * Starts work through execute, which reports back through onSucceed with data or onFails with a
 * code.
 */
package com.solrinor.aiimage.executor;

public interface IExecutor<T> {
    void execute();

    void onSucceed(T data);

    void onFails(int errorCode);
}

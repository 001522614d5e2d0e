/*
 * Calls the callable on whatever thread runs this object and expects it to return an AsyncResult.
 * Instead of blocking on that result, it attaches a continuation: when the result finishes, its
 * value goes to the callback's setResult, or its exception goes to setException. Errors raised
 * before any AsyncResult exists are also passed to setException.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.concurrent.Callable;

/**
 * Executes a callable task and forwards results to a callback.
 */
public final class CallableTaskRunner implements Runnable {
          public final Callable callable;

          public final TaskSource callback;

          public CallableTaskRunner(TaskCallable callable, TaskSource callback) {
                    this.callable = callable;
                    this.callback = callback;
          }

          @Override
          @SuppressLint("TaskMainThread")
          public void run() {
                    try {
                              ((AsyncResult) callable.call())
                                        .continueWith(new TaskContinuation() {
                                                  @Override
                                                  public final Object onComplete(AsyncResult task) {
                                                            if (task.isSuccessful()) {
                                                                      callback.setResult(task.getResult());
                                                            } else {
                                                                      callback.setException(task.getException());
                                                            }
                                                            return null;
                                                  }
                                        });
                    } catch (Exception e) {
                              // Catches call() throwing, returning null, or returning something
                              // that is not an AsyncResult, so the callback still hears about the
                              // failure.
                              callback.setException(e);
                    }
          }
 }

/*
 * Runs once the installation ID and auth token tasks are done. If either failed, it returns a
 * failed result wrapping that task's exception in a client exception. Otherwise it calls the
 * handler's a with the ID, the token and the stored date. When the response's a field is nonzero,
 * that response is the result. When it is zero, the response's config goes through a cache write
 * and then a cache update on the cache client's executor, and ResponseContinuation(6, response)
 * follows on the handler's c.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.concurrent.Executor;

public final class FetchContinuation implements TaskContinuation
{
          public final com.google.firebase.remoteconfig.internal.a fetchHandler;
          public final AsyncResult installationIdTask;
          public final AsyncResult authTokenTask;
          public final Date fetchTime;

          public FetchContinuation(com.google.firebase.remoteconfig.internal.a fetchHandler, AsyncResult installationIdTask, AsyncResult authTokenTask, Date fetchTime) {
                    this.fetchHandler = fetchHandler;
                    this.installationIdTask = installationIdTask;
                    this.authTokenTask = authTokenTask;
                    this.fetchTime = fetchTime;
          }

          @Override
          public final Object onComplete(AsyncResult task) {
                    Date date = fetchTime;
                    com.google.firebase.remoteconfig.internal.a fetchHandler = this.fetchHandler;

                    AsyncResult installationIdTask = this.installationIdTask;

                    // The task passed to onComplete is never read; success is judged only from the
                    // two stored tasks. The ID task is checked first, so if both failed only the
                    // ID error is reported.
                    if (!installationIdTask.isSuccessful()) {
                              return AsyncResults.forException(
                                        new FirebaseRemoteConfigClientException(
                                                  "Firebase Installations failed to get installation ID for fetch.",
                                                  installationIdTask.getException()
                                        )
                              );
                    }

                    AsyncResult authTokenTask = this.authTokenTask;

                    if (!authTokenTask.isSuccessful()) {
                              return AsyncResults.forException(
                                        new FirebaseRemoteConfigClientException(
                                                  "Firebase Installations failed to get installation auth token for fetch.",
                                                  authTokenTask.getException()
                                        )
                              );
                    }

                    String installationId = (String) installationIdTask.getResult();
                    String installationAuthToken = ((AuthToken) authTokenTask.getResult()).getToken();

                    try {
                              com.google.firebase.remoteconfig.internal.a.a_2 response = fetchHandler.a(installationId, installationAuthToken, date);
                              // A nonzero a returns the response as it is and skips both cache
                              // steps.
                              if (response.a != 0) {
                                        return AsyncResults.forResult(response);
                              }
                              // CacheWriteTask and CacheUpdateTask both get the same cache client
                              // and config, and the chain runs them in that order before the
                              // response step.
                              ConfigCache cacheClient = fetchHandler.e;
                              FetchedConfig config = response.b;
                              CacheWriteTask putTask = new CacheWriteTask(cacheClient, config);
                              Executor executor = cacheClient.executor;
                              return AsyncResults.call(executor, putTask)
                                        .onSuccessTask(executor, new CacheUpdateTask(cacheClient, config))
                                        .onSuccessTask(fetchHandler.c, new ResponseContinuation(6, response));
                    } catch (FirebaseRemoteConfigException e) {
                              return AsyncResults.forException(e);
                    }
          }
 }

/*
 * Callback contract: onClick receives a Models.Info value and onViewState receives a
 * ClientException.
 */
package util.app.sdk.listener;

import util.network.http.model.Models;
import util.http.ClientException;

public abstract interface ResultListener
{
  public abstract void onClick(Models.Info info);

  public abstract void onViewState(ClientException exception);
}

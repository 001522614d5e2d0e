/*
 * Callback contract: onScroll receives a Models.BytesResponse value and onViewState receives a
 * ClientException.
 */
package util.app.sdk.listener;

import util.network.http.model.Models;
import util.http.ClientException;

public abstract interface StateListener
{
  public abstract void onScroll(Models.BytesResponse bytesResponse);

  public abstract void onViewState(ClientException exception);
}

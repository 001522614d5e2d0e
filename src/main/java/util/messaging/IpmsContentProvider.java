/*
 * Contract for building a message's content as a Payload.
 */
package util.messaging;

import util.network.http.model.Payload;

public interface IpmsContentProvider
{


	public abstract Payload buildIpmsContent();
}

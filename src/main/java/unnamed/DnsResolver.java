/*
 * Contract for looking up a hostname's addresses; DEFAULT provides a shared DefaultDns instance.
 */
package unnamed;

import java.net.InetAddress;
import java.util.List;

public interface DnsResolver {

    DefaultDns DEFAULT = new DefaultDns();

    List<InetAddress> resolve(String hostname);

}

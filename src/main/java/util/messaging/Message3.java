package util.messaging;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Message3 extends unnamed.IncomingMessage {

    Object getContent();

    Object getContentType();

    Object getCreateTime();

    Object getLocale();

    Object getSubject();
}

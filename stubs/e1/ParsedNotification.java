/* Stand-in for the push library's notification part of a message. */
package e1;

import g1.MessageParser;

public final class ParsedNotification {
    public final Object title;
    public final Object body;

    public ParsedNotification(MessageParser parser) {
        title = parser.a("title");
        body = parser.a("body");
    }
}

/* Stand-in for the push library's notification part of a message. */
package e1;

import g1.MessageParser;

public final class ParsedNotification {
    public final String title;
    public final String body;

    public ParsedNotification(MessageParser parser) {
        title = parser.getString("title");
        body = parser.getString("body");
    }
}

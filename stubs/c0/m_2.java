/* Stand-in for the transport's log response: the server's wait before the next request, read from its JSON. */
package c0;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public final class m_2 {
    public final long a;

    private m_2(long nextRequestWaitMillis) {
        a = nextRequestWaitMillis;
    }

    public static m_2 a(BufferedReader reader) throws IOException {
        try {
            return new m_2(new JSONObject(reader.lines().collect(Collectors.joining("\n"))).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}

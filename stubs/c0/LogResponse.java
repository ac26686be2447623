/* Stand-in for the transport's log response: the server's wait before the next request, read from its JSON. */
package c0;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    private LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse fromJson(BufferedReader reader) throws IOException {
        try {
            return new LogResponse(new JSONObject(reader.lines().collect(Collectors.joining("\n"))).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}

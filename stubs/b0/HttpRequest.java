/* Stand-in for the transport backend's request: where to, the batch, and an optional API key. */
package b0;

import java.net.URL;

public final class HttpRequest {
    public final URL url;
    public final c0.BatchedLogRequest requestBody;
    public final String apiKey;

    public HttpRequest(URL url, c0.BatchedLogRequest requestBody, String apiKey) {
        this.url = url;
        this.requestBody = requestBody;
        this.apiKey = apiKey;
    }
}

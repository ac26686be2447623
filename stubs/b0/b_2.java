/* Stand-in for the transport backend's request: where to, the batch, and an optional API key. */
package b0;

import java.net.URL;

public final class b_2 {
    public final URL a;
    public final c0.i_2 b;
    public final String c;

    public b_2(URL url, c0.i_2 batch, String apiKey) {
        a = url;
        b = batch;
        c = apiKey;
    }
}

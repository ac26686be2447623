/* Stand-in for the transport backend's response: status, redirect URL and the server's wait before the next request. */
package b0;

import java.net.URL;

public final class c_2 {
    public final int a;
    public final URL b;
    public final long c;

    public c_2(int status, URL redirect, long nextRequestWaitMillis) {
        a = status;
        b = redirect;
        c = nextRequestWaitMillis;
    }
}

/* Stand-in for the transport backend's settings: the encoder (in a.b) and the read timeout. */
package b0;

public final class d {
    public final g1.c_2 a;
    public final int g_2;

    public d(g1.c_2 encoder, int readTimeout) {
        a = encoder;
        g_2 = readTimeout;
    }
}

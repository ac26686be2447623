/* Stand-in for the push library's token fetcher, the owner of the token continuation. */
package d0;

public final class GmsRpc {
}

/* Stand-in for the component library's container. */
package M0;

public final class ComponentContainer {
}

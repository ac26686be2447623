/* Stand-in for the component library's factory: an instance from a component container. */
package M0;

public interface e_2 {
    Object d(t_2 container);
}

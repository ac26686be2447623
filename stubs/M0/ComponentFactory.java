/* Stand-in for the component library's factory: an instance from a component container. */
package M0;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}

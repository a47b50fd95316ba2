// Stand-in for the outside viewer framework: what can be told that something changed.
package jv.object;

public interface PsUpdateIf {
	boolean update(Object event);
}

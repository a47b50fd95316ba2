// Stand-in for the outside viewer framework: messages to System.err.
package jv.object;

public class PsDebug {
	public static void warning(String message) { System.err.println("Warning: "+message); }

	public static void error(String message, Object source) {
		Object name = source instanceof PsObject ? ((PsObject) source).getName() : source;
		System.err.println("Error: "+message+" ("+name+")");
	}
}

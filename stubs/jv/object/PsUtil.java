// Stand-in for the outside viewer framework: opening files.
package jv.object;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class PsUtil {
	/** A reader on a URL when the name is one, else on a file path; null when it cannot be opened. */
	public static BufferedReader open(String name) {
		try {
			try {
				return new BufferedReader(new InputStreamReader(new URL(name).openStream()));
			} catch (MalformedURLException e) {
				return new BufferedReader(new FileReader(name));
			}
		} catch (IOException e) {
			return null;
		}
	}
}

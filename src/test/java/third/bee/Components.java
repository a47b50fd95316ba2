package third.bee;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

/** Finds the components of a type in a container tree, and fires actions as a user would. */
class Components {
	/**
	 * Depth first; a container of the type is listed before the matches inside it.
	 */
	static <T> List<T> find(Container parent, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : parent.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}

	/** Enter in a text field, or a click on a button. */
	static void fire(Component c) {
		// Listeners run on the calling thread before this returns; the action command is empty.
		c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
	}
}

// Stand-in for the outside viewer framework: the base of a project's inspector panel.
package jv.project;

import jv.object.PsPanel;

public class PjProject_IP extends PsPanel {
}

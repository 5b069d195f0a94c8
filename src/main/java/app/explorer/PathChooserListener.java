/*
 * Implements ChoosePathActivity.a_2 but declares no members of its own.
 */
package app.explorer;

import com.artifex.sonui.ChoosePathActivity;

public class PathChooserListener implements ChoosePathActivity.a_2 {
}

/*
 * One queued group for an animation state: its effects plus the single condition processCommands
 * sets for it, which is a deadline, a layer or an event, where eventId -1 means no event.
 */
package app.editor2;

import java.util.ArrayList;
import java.util.Date;

public final class WaitStep
{
    public final ArrayList<Effect> effects = new ArrayList<Effect>();
    public Date deadline = null;
    public AnimationState layerStart = null;
    public AnimationState layerEnd = null;
    public int eventId = -1;
    public Date created = null;
}

/*
 * Rebuilds the registrar's component list in its original order. Definitions without a name pass
 * through unchanged. Each named definition is replaced by a new one that carries a
 * PaidEventListener, built from code 3, the name and the original definition. The new definition
 * keeps the name, interfaces, dependencies, type, instantiation and published events.
 */
package app.component.registry;

import callbacks.PaidEventListener;

import com.google.firebase.components.ComponentRegistrar;

import components.ComponentDefinition;
import components.ComponentProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class NamedComponentProcessor implements ComponentProcessor {

    @Override
    public final List processComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (ComponentDefinition componentDefinition : (List<ComponentDefinition>) componentRegistrar.getComponents()) {
            String name = componentDefinition.name;
            if (name != null) {
                // Named components get their factory wrapped
                PaidEventListener paidEventListener = new PaidEventListener(3, name, componentDefinition);
                int instantiation = componentDefinition.instantiation;
                Set publishedEvents = componentDefinition.publishedEvents;
                // Every other field is copied across, so the rebuilt definition differs only in
                // the PaidEventListener argument.
                componentDefinition = new ComponentDefinition(name, componentDefinition.interfaces, componentDefinition.dependencies, componentDefinition.type, instantiation, paidEventListener, publishedEvents);
            }
            arrayList.add(componentDefinition);
        }
        return arrayList;
    }
}

/*
 * An abstract subclass that adds nothing to the class it extends.
 */
package moduleinstall;

import com.google.android.gms.common.moduleinstall.internal.zag;

public abstract class AbstractModuleInstallClient extends zag {
}

/*
 * Context wrapper for a fragment that hands out its own LayoutInflater bound to this wrapper,
 * while every other system service comes from the base context. The inflater is made on first
 * request, cloned from the inflater passed in or from the base context's one, and then reused.
 */
package di.hilt;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class HiltContextWrapper extends ContextWrapper {

    public LayoutInflater baseInflater;
    public LayoutInflater inflater;

    public HiltContextWrapper(Context context, Fragment fragment) {
        super(context);
        context.getClass();
        this.baseInflater = null;
        fragment.getClass();
        fragment.getLifecycle().a(new androidx.lifecycle.e_2(this, 2));
    }

    public HiltContextWrapper(LayoutInflater layoutInflater, Fragment fragment) {
        super(layoutInflater.getContext());
        layoutInflater.getClass();
        layoutInflater.getContext().getClass();
        this.baseInflater = layoutInflater;
        fragment.getClass();
        fragment.getLifecycle().a(new androidx.lifecycle.e_2(this, 2));
    }

    @Override
    public final Object getSystemService(String str) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        if (!"layout_inflater".equals(str)) {
            return getBaseContext().getSystemService(str);
        }
        if (this.inflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            // Cloning into this wrapper gives views inflated through it this wrapper as their
            // context.
            this.inflater = this.baseInflater.cloneInContext(this);
        }
        return this.inflater;
    }
}

/*
 * Removes a view tree observer listener when a view leaves its window, and in two modes adds one
 * when it is attached. The mode given at construction decides which type target is cast to and
 * which listener is touched, so a mode paired with the wrong target fails with ClassCastException
 * on the first callback. Modes 1, 2, 4 and the default share one pattern: the owner's stored
 * observer is checked, swapped for the view's current observer if dead, and the owner's layout
 * listener is removed from it. Every mode but 3 unregisters itself on detach.
 */
package app.attach

import android.view.View
import androidx.appcompat.view.menu.e_2
import androidx.appcompat.view.menu.z_2
import app.geometry.ContentLayoutHolder
import app.popup.MenuPopupHelper
import app.popup.PopupLayoutHelper

// Attach-state listener shared by several owners; `mode` picks the owner and the view tree
// observer listener that is added on attach or removed on detach.
internal class AttachStateListener(
    private val mode: Int,
    private val target: Any,
) : View.OnAttachStateChangeListener {

    override fun onViewDetachedFromWindow(v: View) {
        when (mode) {
            0 -> {
                // Mode 0 leaves the view tree observer untouched on detach and only unregisters
                // itself.
                v.removeOnAttachStateChangeListener(this)
            }

            // If the stored observer is no longer alive, the view's current one is stored and used instead.
            1 -> {
                val b = target as MenuPopupHelper
                var observer = b.treeObserver
                // With no stored observer the removal is skipped and only the self-removal below
                // runs.
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws IllegalStateException when
                    // used, which is why the fresh observer is written back to the owner before
                    // the removal.
                    if (!observer.isAlive) {
                        observer = v.viewTreeObserver
                        b.treeObserver = observer
                    }
                    val currentObserver = b.treeObserver
                    currentObserver?.removeGlobalOnLayoutListener(b.globalLayoutListener)
                }
                // Because this listener removes itself, a later re-attach of the same view no
                // longer reaches it.
                v.removeOnAttachStateChangeListener(this)
            }

            2 -> {
                // Same steps as mode 1, here for PopupLayoutHelper; target is cast to that type
                // again when reading its layout listener.
                val b = target as PopupLayoutHelper
                var observer = b.treeObserver
                if (observer != null) {
                    if (!observer.isAlive) {
                        observer = v.viewTreeObserver
                        b.treeObserver = observer
                    }
                    val currentObserver = b.treeObserver
                    currentObserver?.removeGlobalOnLayoutListener((target as PopupLayoutHelper).globalLayoutListener)
                }
                v.removeOnAttachStateChangeListener(this)
            }

            3 -> {
                // Mode 3 never unregisters itself, so it removes the layout listener on every
                // detach and adds it back on every attach, always through the view's current
                // observer.
                val observer = v.viewTreeObserver
                observer.removeOnGlobalLayoutListener((target as ContentLayoutHolder).layoutListener)
            }

            4 -> {
                // Same steps as mode 1, applied to this owner's own fields.
                val b = target as e_2
                var observer = b.x
                if (observer != null) {
                    if (!observer.isAlive) {
                        observer = v.viewTreeObserver
                        b.x = observer
                    }
                    val currentObserver = b.x
                    currentObserver?.removeGlobalOnLayoutListener(b.i)
                }
                v.removeOnAttachStateChangeListener(this)
            }

            else -> {
                // Any mode other than 0 to 4 lands here and follows the mode 1 steps on this
                // owner's fields.
                val b = target as z_2
                var observer = b.o
                if (observer != null) {
                    if (!observer.isAlive) {
                        observer = v.viewTreeObserver
                        b.o = observer
                    }
                    val currentObserver = b.o
                    currentObserver?.removeGlobalOnLayoutListener(b.i)
                }
                v.removeOnAttachStateChangeListener(this)
            }
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        // Only modes 0 and 3 react to attach; the others do nothing here.
        when (mode) {
            0 -> {
                // Mode 0 adds the fragment as a draw listener once, then unregisters so a later
                // re-attach does not add it a second time.
                v.viewTreeObserver.addOnDrawListener(target as CropScreenFragment)
                v.removeOnAttachStateChangeListener(this)
            }

            3 -> {
                v.viewTreeObserver.addOnGlobalLayoutListener((target as ContentLayoutHolder).layoutListener)
            }
        }
    }
}

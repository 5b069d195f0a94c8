package solverex;

import android.graphics.Bitmap;

import com.dorvetor.nortarex.model.FilterGroup;

import java.util.ArrayList;

/**
 * Runs one filter group over every current preview bitmap and returns a new list, one result per
 * bitmap, in the same order.
 */
@SuppressWarnings("all")
public final class ApplyFilterGroupLambda extends Ma.h_2 implements Ua.c_2 {
    public final ScanViewModel processor;
    public final FilterGroup filterGroup;

    public ApplyFilterGroupLambda(final ScanViewModel processor, final FilterGroup filterGroup, final Ka.g_2 completion) {
        super(2, completion);
        this.processor = processor;
        this.filterGroup = filterGroup;
    }

    @Override
    public final Ka.g_2 create(final Object value, final Ka.g_2 completion) {
        return new ApplyFilterGroupLambda(processor, filterGroup, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((ApplyFilterGroupLambda) create((app.utils.C_2) scope, (Ka.g_2) completion)).invokeSuspend(Ga.v_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final La.a_2 suspended = La.a_2.COROUTINE_SUSPENDED;
        bb.I_2.P($result);
        final Iterable $this$map$iv = (Iterable) processor.previewBitmaps.j();
        // The destination list is presized from the source, and the source is only read.
        final ArrayList destination$iv$iv = new ArrayList(Ha.v_2.l($this$map$iv));
        // An empty preview list yields an empty result list.
        for (final Object item$iv$iv : $this$map$iv) {
            // Every element must be a Bitmap, or this cast throws ClassCastException.
            final Bitmap it = (Bitmap) item$iv$iv;
            destination$iv$iv.add(processor.filterHelper.applyFilterGroup(filterGroup, it));
        }
        return destination$iv$iv;
    }
}

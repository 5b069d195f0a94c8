/*
 * Coroutine body that applies one filter group to every preview bitmap held by the view model and
 * returns the filtered bitmaps as a new list in the same order. create copies the captured view
 * model and group into a fresh instance for each run, and invoke runs that instance at once with
 * Unit as the resume value.
 */
package solverex;

import android.graphics.Bitmap;

import com.dorvetor.nortarex.model.FilterGroup;

import java.util.ArrayList;

@SuppressWarnings("all")
public final class ApplyFilterGroupLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScanViewModel processor;
    public final FilterGroup filterGroup;

    public ApplyFilterGroupLambda(final ScanViewModel processor, final FilterGroup filterGroup, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.processor = processor;
        this.filterGroup = filterGroup;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        return new ApplyFilterGroupLambda(processor, filterGroup, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((ApplyFilterGroupLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before any filtering starts.
        kotlin.ResultKt.throwOnFailure($result);
        // Reads the current value of the preview holder; each element is cast to Bitmap, so the
        // list must hold only bitmaps.
        final Iterable $this$map$iv = (Iterable) processor.getPreviewBitmaps().getValue();
        // Sized to the source's size when it is a collection, otherwise to 10 as a starting
        // capacity.
        final ArrayList destination$iv$iv = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        for (final Object item$iv$iv : $this$map$iv) {
            final Bitmap it = (Bitmap) item$iv$iv;
            destination$iv$iv.add(processor.getFilterHelper().applyFilterGroup(filterGroup, it));
        }
        // The body never suspends, so the list is returned directly; an empty preview list yields
        // an empty list.
        return destination$iv$iv;
    }
}

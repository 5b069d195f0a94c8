/*
 * Zero-argument callback for one list row. It holds the adapter, the row index, the PdfFile and
 * the row's binding, and on invoke starts a coroutine in the adapter's lifecycle scope that runs
 * ToggleSelectionCoroutine with them.
 */
package app.filemanager;

import com.elnetra.featuremain.databinding.ItemPdfFileBinding;

import com.elnetra.featuremain.filemanager.domain.PdfFile;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OpenPdfAction implements Function0 {

    public final PdfFile pdf;

    public final int pdfIndex;
    public final PdfFileAdapter owner;
    public final ItemPdfFileBinding listener;
    public OpenPdfAction(PdfFileAdapter pdfFileAdapter, int pdfIndex, PdfFile pdfFile, ItemPdfFileBinding listener) {
        this.owner = pdfFileAdapter;
        this.pdfIndex = pdfIndex;
        this.pdf = pdfFile;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {

        // invoke returns Unit without waiting for the toggle to complete, and the coroutine is
        // bound to the adapter's lifecycle scope.
        BuildersKt.launch(owner.getLifecycleScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ToggleSelectionCoroutineKt.ToggleSelectionCoroutine(owner, pdfIndex, pdf, listener, continuation));
                return Unit.INSTANCE;
    }
}

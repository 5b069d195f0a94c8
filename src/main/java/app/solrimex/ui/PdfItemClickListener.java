/*
 * Handles a tap on a PDF list row. It moves the adapter's selection to this row and asks the
 * adapter to redraw the previously selected row with the "PAYLOAD_UPDATE_SELECT_STATE" payload. It
 * marks this row's selectView selected directly. Finally it passes the row's PdfFile to the
 * adapter's listener, if one is set.
 */
package app.solrimex.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetra.featuremain.filemanager.domain.PdfFile;
import databinding.PdfItemBinding;
import adapter.BindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PdfItemClickListener implements View.OnClickListener {
    public final PdfFileAdapter adapter;
    public final PdfItemBinding binding;
    public final PdfFile file;
    public final BindingViewHolder viewHolder;

    public PdfItemClickListener(PdfFileAdapter pdfFileAdapter, BindingViewHolder bindingViewHolder, PdfItemBinding pdfItemBinding, PdfFile pdfFile) {
        this.adapter = pdfFileAdapter;
        this.viewHolder = bindingViewHolder;
        this.binding = pdfItemBinding;
        this.file = pdfFile;
    }

    public void onClick(View view) {
        PdfFileAdapter pdfFileAdapter = this.adapter;
        // The old position must be read before setSelectedPosition overwrites it, since the notify
        // call below redraws that row.
        int previousPosition = pdfFileAdapter.getSelectedPosition();
        RecyclerView.ViewHolder holder = this.viewHolder;
        // A null holder stores -1; getBindingAdapterPosition can also yield
        // RecyclerView.NO_POSITION (-1) for a row that is no longer bound.
        pdfFileAdapter.setSelectedPosition(holder != null ? holder.getBindingAdapterPosition() : -1);
        pdfFileAdapter.notifyItemChanged(previousPosition, "PAYLOAD_UPDATE_SELECT_STATE");
        // The tapped row is updated in place rather than through a notify call.
        this.binding.selectView.setSelected(true);
        Function1<PdfFile, Unit> actionLambda = pdfFileAdapter.getListener();
        if (actionLambda != null) {
            actionLambda.invoke(this.file);
        }
    }
}

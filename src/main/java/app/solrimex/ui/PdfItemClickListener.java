package app.solrimex.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.prilano.ActionLambda;
import com.elnetra.featuremain.filemanager.domain.PdfFile;
import databinding.PdfItemBinding;
import adapter.BindingViewHolder;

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

    /**
     * Clears the previous selection with a payload update and marks this row selected before
     * notifying the listener.
     */
    public void onClick(View view) {
        PdfFileAdapter pdfFileAdapter = this.adapter;
        int previousPosition = pdfFileAdapter.selectedPosition;
        RecyclerView.ViewHolder holder = this.viewHolder;
        // Keeps -1 when there is no holder, so no row counts as selected.
        pdfFileAdapter.selectedPosition = holder != null ? holder.getBindingAdapterPosition() : -1;
        pdfFileAdapter.notifyItemChanged(previousPosition, "PAYLOAD_UPDATE_SELECT_STATE");
        this.binding.selectionView.setSelected(true);
        ActionLambda actionLambda = pdfFileAdapter.listener;
        if (actionLambda != null) {
            actionLambda.d(this.file);
        }
    }
}

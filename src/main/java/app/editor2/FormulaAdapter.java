/*
 * List adapter over the formula strings SOLib returns, where each entry is split on '|' into the
 * formula text and its description. getItem returns only the formula part. getView fills both text
 * views, reusing a recycled row when it is given one.
 */
package app.editor2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.artifex.sonui.editor.SOTextView;

public final class FormulaAdapter extends BaseAdapter {
    public final Context context;
    public final String[] formulae;

    public FormulaAdapter(Activity activity) {
        context = activity.getBaseContext();
        // Fetched once at construction, so the count and the positions stay fixed from then on.
        formulae = com.artifex.solib.SOLib.getInstance(activity).getFormulae(null);
    }

    @Override
    public final int getCount() {
        return formulae.length;
    }

    @Override
    public final Object getItem(int position) {
        String f = formulae[position];
        // For example, "SUM(a)|Adds values" splits into ["SUM(a)", "Adds values"], so getItem
        // returns "SUM(a)".
        String[] sa = f.split("\\|");
        return sa[0];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, final View convertView, final ViewGroup parent) {
        View view;
        String f = formulae[position];
        String[] sa = f.split("\\|");
        // A new row is inflated without a parent only when no row can be reused; otherwise the old
        // row is rebound.
        if (convertView == null)
            view = LayoutInflater.from(context).inflate(LayoutIds.sodk_editor_formula_view, null);
        else
            view = convertView;

        SOTextView tv;
        tv = (SOTextView) view.findViewById(ResourceIds.formula);
        tv.setText(sa[0]);
        tv = (SOTextView) view.findViewById(ResourceIds.description);
        // Each entry must contain a '|', because index 1 of the split is read here.
        tv.setText(sa[1]);

        return view;
    }
}

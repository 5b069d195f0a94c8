// Stand-in for the Artifex SmartOffice SDK's SheetTab2 (a workbook's sheet tab, not to be had): the
// sheet's name, and a delete button while sheets may be edited; a selected tab is drawn white, a
// highlighted one (a drop place) grey.
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SheetTab2 extends LinearLayout
{
	private static boolean editingEnabled;
	private final TextView name;
	private final TextView delete;
	private int sheetNumber;
	private boolean highlight;

	public SheetTab2(Context context)
	{
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		int pad = (int) (8 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		name = new TextView(context);
		name.setTextColor(Color.BLACK);
		addView(name);
		delete = new TextView(context);
		delete.setText(" \u00d7");
		delete.setVisibility(editingEnabled ? VISIBLE : GONE);
		addView(delete);
		updateColor();
	}

	public static void setEditingEnabled(boolean enabled)
	{
		editingEnabled = enabled;
	}

	public void setText(String text)
	{
		name.setText(text);
	}

	public void setSheetNumber(int number)
	{
		sheetNumber = number;
	}

	public int getSheetNumber()
	{
		return sheetNumber;
	}

	public void setOnClickTab(View.OnClickListener listener)
	{
		setOnClickListener(listener);
	}

	public void setOnClickDelete(View.OnClickListener listener)
	{
		delete.setOnClickListener(listener);
	}

	/** A compact tab hides its delete button. */
	public void setCompact(boolean compact)
	{
		delete.setVisibility(editingEnabled && !compact ? VISIBLE : GONE);
	}

	public void setHighlight(boolean on)
	{
		highlight = on;
		updateColor();
	}

	@Override public void setSelected(boolean selected)
	{
		super.setSelected(selected);
		updateColor();
	}

	private void updateColor()
	{
		setBackgroundColor(isSelected() ? Color.WHITE : highlight ? Color.GRAY : Color.LTGRAY);
	}
}

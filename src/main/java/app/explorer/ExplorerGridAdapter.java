/*
 * Supplies grid cells for an array of DocumentItem entries, each cell showing the item's thumbnail
 * and title. getView builds a thumbnail only when the item has none and then stores it on the
 * item, so later calls for that item reuse it. The thumbnail is read from the item's path, falls
 * back to the no-thumb.png asset when decoding gives null, and is fitted to the grid image height.
 * It then gets a gray border and a small file-type icon drawn into its top-right corner.
 */
package app.explorer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.artifex.sonui.editor.SOTextView;

import java.io.IOException;
import java.io.InputStream;

import app.editor2.DialogHelper;

import model.DocumentItem;
import resources.ResourceLookup;
import schema.SchemaBuilder;

public final class ExplorerGridAdapter extends BaseAdapter {
    /**
     * Held by reference; getView writes each item's thumbnail back into these entries.
     */
    public final DocumentItem[] items;
    public final Context context;
    /**
     * Applied to every title view that a cell contains.
     */
    public final int textColor;

    public ExplorerGridAdapter(Context context, DocumentItem[] explorerDocuments, int textColor) {
        this.items = explorerDocuments;
        this.context = context;
        this.textColor = textColor;
    }

    @Override
    public final int getCount() {
        return this.items.length;
    }

    @Override
    public final Object getItem(int position) {
        return this.items[position];
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final View getView(int itemPosition, View convertView, ViewGroup parent) {
        final DocumentItem item = this.items[itemPosition];
        final Context context = this.context;
        View view = convertView;
        // A recycled view is reused; a new one is inflated, with no parent, only when none is
        // given.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(ResourceLookup.layout("sodk_editor_vis_explorer_entry"), null);
        }

        final ImageView imageView = (ImageView)view.findViewById(ResourceLookup.id("image"));
        Bitmap bmThumbnail = (Bitmap)item.thumbnail;
        String filePath = (String)item.path;
        Bitmap bmFilePlaceHolder;
        if (bmThumbnail == null) {
                try {
                    // Paths accepted by a_2.b are read through m_2, and any other path is opened
                    // as an app asset. A missing asset throws IOException, which leaves the item's
                    // thumbnail null, so the next getView tries again.
                    if (com.artifex.solib.a_2.b(filePath)) {
                        InputStream thumbStream = new com.artifex.solib.m_2(filePath);
                        bmFilePlaceHolder = BitmapFactory.decodeStream(thumbStream);
                        if ( bmFilePlaceHolder == null )
                        {
                            thumbStream = context.getAssets().open("no-thumb.png");
                            bmFilePlaceHolder = BitmapFactory.decodeStream(thumbStream);
                        }
                    }  else {
                        InputStream thumbStream = context.getAssets().open(filePath);
                        bmFilePlaceHolder = BitmapFactory.decodeStream(thumbStream);
                        if ( bmFilePlaceHolder == null )
                        {
                            thumbStream = context.getAssets().open("no-thumb.png");
                            bmFilePlaceHolder = BitmapFactory.decodeStream(thumbStream);
                        }
                    }

                    // Example: a 200px grid height and a 400px-tall image give a ratio of 0.5, so
                    // the image is scaled; a 100px-tall image gives 2.0 and is only copied.
                    double expectedHeight = context.getResources().getDimensionPixelSize(ResourceLookup.dimen("sodk_editor_explorer_grid_image_height"));
                    double actualHeight = bmFilePlaceHolder.getHeight();
                    double ratio = expectedHeight / actualHeight;

                    // shrink larger images to the grid height, copy others as they are
                    if (ratio < 1.0D) {
                        double sourceHeight = (double)bmFilePlaceHolder.getHeight();
                        int targetHeight = (int) SchemaBuilder.scale(sourceHeight, sourceHeight, sourceHeight, ratio);
                        double sourceWidth = (double)bmFilePlaceHolder.getWidth();
                        double targetWidth = SchemaBuilder.scale(sourceWidth, sourceWidth, ratio, sourceWidth);
                        bmFilePlaceHolder = Bitmap.createScaledBitmap(bmFilePlaceHolder, (int)targetWidth, targetHeight, true);
                    } else {
                        // The copy is a mutable ARGB_8888 bitmap, so the Canvas below can draw the
                        // border and icon onto it.
                        bmFilePlaceHolder = bmFilePlaceHolder.copy(Bitmap.Config.ARGB_8888,
                                true);
                    }

                    // Stored before it is decorated, so the border and icon below are drawn
                    // straight into this cached bitmap.
                    item.thumbnail = bmFilePlaceHolder;

                    // bmFilePlaceHolder is reused here to hold the type icon, drawn from its
                    // drawable at the drawable's intrinsic size.
                    Drawable dr = context .getDrawable(DialogHelper.iconFor((String) item.type));
                    bmFilePlaceHolder = Bitmap.createBitmap(dr.getIntrinsicWidth(),
                            dr.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmFilePlaceHolder);
                    dr.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    dr.draw(canvas);

                    // The icon is shrunk to three quarters: a 48x48 icon becomes 36x36 and is
                    // drawn at x = thumbnail width - 36, y = 0.
                    Bitmap smallIcon = Bitmap.createScaledBitmap(bmFilePlaceHolder,
                            (bmFilePlaceHolder.getWidth() * 3) / 4,
                            (bmFilePlaceHolder.getHeight() * 3) / 4, true);
                    Canvas thumbSmall = new Canvas((Bitmap) item.thumbnail);
                    Paint thumbBackground = new Paint();
                    thumbBackground.setColor(Color.GRAY);
                    thumbBackground.setStyle(Paint.Style.STROKE);
                    thumbBackground.setStrokeWidth(1.0F);
                    // A one-pixel gray stroke, inset one pixel from each edge.
                    thumbSmall.drawRect(1.0F, 1.0F, ((Bitmap)item.thumbnail).getWidth() - 1, ((Bitmap)item.thumbnail).getHeight() - 1, thumbBackground);
                    thumbSmall.drawBitmap(smallIcon, ((Bitmap)item.thumbnail).getWidth() - smallIcon.getWidth(), 0.0F, (Paint)null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        // If the thumbnail is still null after a failed load, the image view is cleared.
        imageView.setImageBitmap((Bitmap)item.thumbnail);
        TextView textView = (SOTextView)view.findViewById(ResourceLookup.id("title"));
        if (textView != null) {
            textView.setText((String)item.title);
            textView.setTextColor(this.textColor);
        }

        return view;
    }
}

/*
 * Holds the state of one document opened through the library for an activity. openDocument resets
 * the page and zoom lock, applies the track-changes option when the source is an SOLib, marks
 * loading and opens the file with a ViewerDelegate callback. cancelLoad clears the custom dialog,
 * the loading flag and the session callback, and aborts any load in progress. renderThumbnail
 * renders the document's first page into a bitmap sized from the thumbnail dimension, with a
 * BitmapSaveTask passed as the render callback.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.PointF;

import com.artifex.solib.ConfigOptions;
import com.artifex.solib.SOBitmap;
import com.artifex.solib.SODoc;
import com.artifex.solib.SOLib;
import com.artifex.solib.SOLibBase;
import com.artifex.solib.SOPage;
import com.artifex.solib.SORender;

import app.explorer.ViewerDelegate;

import app.editor2.BitmapSaveTask;
import reader.DialogHelper;
import app.editor2.DimenIds;
import app.editor2.PageRectListener;
import app.editor2.PageViewCallbacks;
import app.editor2.TextRunData;
import app.editor2.TextSpanBuilder;

public class SODocSession {
    public final Activity activity;
    public final SOLibBase docSource;
    public String filePath = null;
    public boolean loading = false;
    public boolean ready = false;
    public boolean locked = false;
    /**
     * Stays null until openDocument, and renderThumbnail dereferences it.
     */
    public SODoc document;
    /**
     * Holds the render started by the last thumbnail request.
     */
    public SORender renderer;
    public int pageIndex = 0;
    public boolean zoomLocked = false;
    public PageViewCallbacks sessionCallback = null;
    public TextRunData thumbnailRequest = null;

    public SODocSession(Activity activity, SOLibBase docSource){
        this.activity = activity;
        this.docSource = docSource;
    }

    public final void cancelLoad(){
        DialogHelper.clearCustomDialog();
        this.loading = false;
        this.sessionCallback = null;
        // Only a document that was already created can be told to abort.
        if (this.document != null)
            this.document.abortLoad();
    }

    public final void renderThumbnail(TextRunData request){
        String outputPath = request.getPath();
        if (outputPath == null || outputPath.isEmpty()) {
            // A missing or empty path is replaced with a temporary one and stored back on the
            // request, so the request carries the path actually used.
            outputPath = TextSpanBuilder.createTempPath();
        }
        request.setPath(outputPath);
        request.prepare();

        // generate a bitmap showing the first page.
        int thumbSize = (int) this.activity.getResources().getDimension(DimenIds.sodk_editor_thumbnail_size);
        SOPage page = this.document.getPage(0, new PageRectListener());
        PointF sizeVec = page.zoomToFitRect(thumbSize, 1);
        // The larger of the two fit factors from zoomToFitRect sets the zoom, and the bitmap is
        // created at the page size for that zoom.
        double zoomFactor = Math.max(sizeVec.x, sizeVec.y);
        Point sizePx = page.sizeAtZoom(zoomFactor);
        SOBitmap bitmap = SOLibBase.createBitmap(request.bitmapConfig, sizePx.x, sizePx.y);
        PointF pagePos = new PointF(0, 0);
        this.renderer = page.renderAtZoom(zoomFactor, pagePos, bitmap, new BitmapSaveTask(this, bitmap, outputPath, page));
    }

    public final void openDocument(String path){
        this.filePath = path;
        this.pageIndex = 0;
        this.zoomLocked = false;
        // Only an SOLib source receives the track-changes option.
        if (this.docSource instanceof SOLib) {
            ConfigOptions configOptions = ConfigOptions.getInstance();
            ((SOLib)this.docSource).setTrackChangesEnabled(configOptions.isTrackChangesEnabled());
        }

        this.loading = true;
        this.document = this.docSource.openDocument(this.filePath, new ViewerDelegate(this, 6), this.activity);
    }
}

/*
 * Runs a document explorer screen that switches among a storage file list, a recent-documents
 * grid, create-new and template grids, and a document preview panel, all through showPanel with
 * modes 1 to 4. onCreate installs static storage and print providers and checks the write-storage
 * permission. It then either requests the permission or calls initViews, which inflates the
 * layout, wires the listeners, fills the grids and may reopen a saved document. Opening a document
 * launches AppNUIActivity with STARTED_FROM_EXPLORER and START_PAGE extras. A preview opens an
 * SODocSession held by the PreviewAdapter, and that session is torn down on back or go-back. State
 * shared across these methods includes panelMode, previewFile, pathStack with breadcrumbButtons,
 * and the handler with refreshRunnable that scheduleRefresh posts.
 */
package com.artifex.sonui;

import progress.ProgressTask;

import app.pdf.DispatchingTextWatcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.supportv1.v4.app.FragmentActivity;
import android.supportv1.v4.app.a_2;
import android.supportv1.v4.content.FileProvider;
import android.supportv1.v7.widget.C_2;
import android.supportv1.v7.widget.RecyclerView;
import android.supportv1.v7.widget.V_2;
import android.supportv1.v7.widget.Z_2;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.U_2;
import androidx.datastore.preferences.protobuf.j_2;

import com.artifex.solib.ConfigOptions;
import com.artifex.solib.FileTypes;
import com.artifex.solib.SODoc;
import com.artifex.solib.SOLibBase;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOEditText;
import com.artifex.sonui.editor.SOTextView;
import com.artifex.sonui.editor.SlideShowActivity;
import com.artifex.sonui.editor.ToolbarButton;
import com.google.android.gms.internal.ads.X3_2;
import com.google.android.gms.internal.ads.w4_2;
import com.google.android.gms.internal.measurement.F0_2;
import com.google.android.gms.internal.play_billing.S_2;

import app.explorer.ActionKeyHandler;
import app.explorer.AppFile;
import app.explorer.ClickHandler;
import app.explorer.DocViewAdapter;
import app.explorer.EmptyMarker;
import app.explorer.ExplorerGridAdapter;
import app.explorer.ExplorerLayoutListener;
import app.explorer.ExplorerTask;
import app.explorer.FileListAdapter;
import app.explorer.FileListItem;
import app.explorer.ItemSelectionListener;
import app.explorer.PathChooserListener;
import app.explorer.PermissionCallback;
import app.explorer.PreviewAdapter;
import explorer.PreviewLayoutListener;
import explorer.PreviewLayoutManager;
import explorer.PrintHelper;
import app.explorer.RenameDialogListener;
import app.explorer.TouchHandler;
import app.explorer.ViewerDelegate;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import app.editor2.StyledText;
import app.editor2.TextSpanBuilder;
import app.editor2.TextRunData;
import app.editor2.PrintFlags;
import app.editor2.ResourceIds;
import common.DialogHelper;

import documents.DocumentItem;

import app.tasks3.DispatchTask;

import resources.ResourceLookup;

import strings.StringFormatter;

import units.DimensionConverter;

import permissions.PermissionChecks;

import checks.DeleteConfirmListener;
import checks.FileTypeChecks;

public class ExplorerActivity extends BaseActivity
{
    /**
     * Static, so it is shared by every instance of the activity; initViews resets it to null each
     * time the layout is built.
     */
    public static AppFile currentItem;
    public int initialPanel = 1;
    public SOEditText searchInput;
    public SOTextView noDocumentsText;
    public SOTextView noRecentText;
    /**
     * Folder segments below the storage root, as AppFile objects; rebuildBreadcrumbs turns each
     * element into a separator plus one breadcrumb button, after the root button.
     */
    public ArrayList pathStack = new ArrayList();
    /**
     * Holds only the clickable breadcrumb buttons, never the slash separators, so its size is one
     * more than pathStack after a rebuild; onBackPressed navigates up only while it holds more
     * than one button.
     */
    public ArrayList breadcrumbButtons = new ArrayList();
    /**
     * Set true at the very start of initViews; onResume re-shows or refreshes panels only once
     * this is true, so resumes that happen while the permission request is still pending touch no
     * views.
     */
    public boolean layoutReady = false;
    public boolean pendingAction = false;
    public ConfigOptions configOptions;
    public RecyclerView previewPager;
    public SOTextView pageCounter;
    public ToolbarButton copyButton;
    public ToolbarButton deleteButton;
    public ToolbarButton printButton;
    public ToolbarButton renameButton;
    public ToolbarButton presentButton;
    public ToolbarButton shareButton;
    public boolean toolbarReady = false;
    /**
     * Rebuilt on every onResume and in initViews; copy, delete, rename and present are always
     * added, while share and print are added only when the current ConfigOptions enable them.
     */
    public ArrayList toolbarButtons;
    public ExplorerListView fileListView;
    public FileListAdapter fileAdapter;
    public ArrayList fileList;
    /**
     * Unfiltered source list for the storage panel; filterItems copies the entries matching the
     * search text from here into fileAdapter.items, so the adapter never holds more than this
     * list.
     */
    public ArrayList allItems = new ArrayList();
    /**
     * Created in initViews and posted by scheduleRefresh; together with handler it is null before
     * initViews, which makes earlier refresh requests no-ops.
     */
    public DispatchTask refreshRunnable;
    public Handler handler;
    public SOFileGrid recentGrid;
    public ExplorerGridAdapter recentAdapter;
    public AppFile selectedItem = null;

    /**
     * Records the last of modes 1 to 3 shown by showPanel; the preview mode 4 leaves it unchanged,
     * so leaving a preview can return to the panel that was open before it.
     */
    public int panelMode;
    public SortOrderMenu sortMenu;

    public final boolean hasFeature = true;

    /**
     * Filled with six fixed entries in initViews; being static, the array is shared by all
     * instances and simply refilled with equal entries on each initViews.
     */
    public static final DocumentItem[] officeTemplates = new DocumentItem[6];
    /**
     * Twelve template entries filled in initViews and shown in the templates grid; static and
     * refilled the same way as officeTemplates.
     */
    public static final DocumentItem[] templateItems = new DocumentItem[12];

    public boolean searchPending = false;
    /**
     * The file currently shown in the preview panel, set by showPreview; every preview toolbar
     * handler (copy, rename, share, print, delete) acts on it.
     */
    public AppFile previewFile = null;
    /**
     * When true, the next onResume after layout restores panelMode and skips its own refresh;
     * showPreview clears it.
     */
    public boolean reopenPending = false;
    /**
     * Created lazily and kept, so onPause can remove the same instance that onResume added.
     */
    public DispatchingTextWatcher searchWatcher = null;

    @Override
    public final void onResume()
    {
        super.onResume();

        // Reusing one watcher instance lets removeTextChangedListener in onPause detach exactly
        // what was attached here.
        if (searchWatcher == null)
            searchWatcher = new DispatchingTextWatcher(this, 3);

        if (searchInput != null)
            searchInput.addTextChangedListener(searchWatcher);

        // Re-evaluates share and print visibility against ConfigOptions on every resume; before
        // initViews all six buttons are null, so the list holds four nulls and configOptions is
        // never consulted.
        collectToolbarButtons();

        // panelMode stays 0 until showPanel first runs inside initViews, so this branch only runs
        // once recentGrid and noRecentText exist.
        if (panelMode == 2)
            refreshRecentGrid();

        if (layoutReady)
        {
            // Restores the saved panel and returns early; showPanel(1) schedules its own refresh,
            // so none is lost by skipping the code below.
            if (reopenPending)
            {
                showPanel(panelMode);
                reopenPending = false;
                return;
            }

            // The storage listing is reloaded on every return to this activity while the storage
            // panel is active.
            if (panelMode == 1) {
                scheduleRefresh();
            }
        }
    }

    @Override
    public final void onPause()
    {
        AlertDialog dialog = DialogHelper.activeDialog;

        // On ChromeOS (ARC) devices, clear the printing flag when pausing.
        if ( this.getPackageManager().hasSystemFeature("org.chromium.arc.device_management") ) {
            PrintFlags.printing = false;
        }

        // Both checks are needed because a pause can occur before initViews has found the field or
        // created the watcher.
        if (searchInput != null && searchWatcher != null)
            searchInput.removeTextChangedListener(searchWatcher);

        super.onPause();
    }

    @Override
    public final void onBackPressed()
    {

        // Back is handled in priority order: close the preview, then close the menu on large
        // layouts, then go up one breadcrumb level, and otherwise send the task to the background.
        View previewPanel = this.findViewById(ResourceLookup.id("preview_panel"));

        // Tears the preview down in this order: stop rendering, end the session, clear its loading
        // flag and callback, release the document, then detach the session from the adapter;
        // onClickPreviewGoBack repeats the same steps.
        if (previewPanel.getVisibility() == View.VISIBLE)
        {
            PreviewAdapter adapter = (PreviewAdapter)previewPager.getAdapter();
            adapter.cancelRendering();
            SODocSession session = adapter.docSession;

            if (session != null)
            {
                session.endSession();
                SODocSession docSession = adapter.docSession;
                DialogHelper.cleanup();
                docSession.loading = false;
                docSession.sessionCallback = null;
                // The document is released and its field nulled, so later code reading
                // docSession.document finds nothing to use.
                SODoc document = docSession.document;

                if (document != null)
                {
                    document.release();
                    docSession.document = null;
                }

                adapter.docSession = null;
            }

            // panelMode still holds the panel that was active before the preview, because
            // showPanel(4) never changes it.
            showPanel(this.panelMode);
            return;
        }

        View menuPanel = this.findViewById(ResourceLookup.id("menu_panel"));
        boolean isLarge = DialogHelper.isLargeLayout(this);

        // Matches closeMenuPanel, which only hides the menu panel on large layouts; on other
        // layouts back does not close the menu.
        if (isLarge && menuPanel.getVisibility() == View.VISIBLE )
        {
            closeMenuPanel();
            return;
        }

        View storagePanel = this.findViewById(ResourceLookup.id("storage_panel"));

        // More than one button means at least one folder is open. The chosen breadcrumb's own
        // ClickHandler then performs the navigation, so back and tapping a breadcrumb share one
        // code path.
        if (storagePanel.getVisibility() == View.VISIBLE && breadcrumbButtons.size() > 1)
        {
            Button button = (Button)DimensionConverter.itemAt(2, breadcrumbButtons);
            button.performClick();
        }
        else
        {
            // Passing true moves the whole task to the background without finishing this activity,
            // so the explorer state survives.
            moveTaskToBack(true);
        }
    }

    public void onClickTemplatesHeader(View v)
    {
        // Tab 2 shows the templates sub-panel and marks its header as selected.
        selectCreateNewTab(2);
    }

    public void onClickCreateHeader(View v)
    {
        selectCreateNewTab(1);
    }

    /**
     * Each menu handler closes the slide-out menu first, so the cover view is removed before the
     * new panel appears.
     */
    public void onClickRecent(View v)
    {
        closeMenuPanel();
        // showPanel(2) reloads the recent grid as well, so the grid is rebuilt before and after
        // the switch.
        refreshRecentGrid();
        showPanel(2);
    }

    public void onClickStorage(View v)
    {
        closeMenuPanel();
        showPanel(1);
        // showPanel(1) also posts a refresh, so two refreshes end up queued on the handler.
        scheduleRefresh();
    }

    public void onClickCreateNew(View v)
    {
        closeMenuPanel();
        showPanel(3);
    }

    public void onClickMenuCover(View v)
    {
        // The cover sits over the content while the menu is open; tapping it closes the menu.
        closeMenuPanel();
    }

    public void onClickBuyPro(View v)
    {
    }

    public void onClickSubscribeMonth(View v)
    {
    }

    public void onClickSubscribeYear(View v)
    {
    }

    public void onClickRestorePurchase(View v)
    {
    }

    public void onClickGettingStarted(View v)
    {
        // The document name is read through a raw resource id instead of ResourceLookup;
        // openDocumentByName shows an error when the name cannot be resolved.
        openDocumentByName(getString(2131623936));
    }

    public void onClickUserGuide(View v)
    {
        // The user guide name comes from the USER_GUIDE string resource and opens through the same
        // path-resolution step.
        openDocumentByName(getString(ResourceLookup.string("USER_GUIDE")));
    }

    /**
     * Modes: 1 storage, 2 recent, 3 create new, 4 preview. Modes 1 to 3 select the matching
     * navigation button, keep getting-started visible and record panelMode. Mode 4 only swaps the
     * visible panel, leaving selection, panelMode and getting-started untouched. Any other value
     * only runs prepare and hides the sort menu.
     */
    public final void showPanel(int mode)
    {
        DialogHelper.prepare(this);
        // The sort menu is hidden first and shown again only for the storage panel, since it
        // orders the file list alone.
        sortMenu.setVisibility(View.INVISIBLE);

        int storageButton = ResourceLookup.id("storage");
        int recentButton = ResourceLookup.id("recent");
        int createNewButton = ResourceLookup.id("create_new");

        int storagePanel = ResourceLookup.id("storage_panel");
        int recentPanel = ResourceLookup.id("recent_panel");
        int createNewPanel = ResourceLookup.id("create_new_panel");
        int buyProPanel = ResourceLookup.id("buy_pro_panel");

        int previewPanel = ResourceLookup.id("preview_panel");
        int gettingStartedPanel = ResourceLookup.id("gettingStarted");

        if (mode == 1)
        {
            sortMenu.hide(0);
            sortMenu.setVisibility(View.VISIBLE);

            findViewById(storageButton).setSelected(true);
            findViewById(recentButton).setSelected(false);
            findViewById(createNewButton).setSelected(false);

            findViewById(storagePanel).setVisibility(View.VISIBLE);
            findViewById(previewPanel).setVisibility(View.GONE);
            findViewById(recentPanel).setVisibility(View.GONE);
            findViewById(createNewPanel).setVisibility(View.GONE);
            findViewById(buyProPanel).setVisibility(View.GONE);
            findViewById(gettingStartedPanel).setVisibility(View.VISIBLE);

            panelMode = mode;
            // The storage listing is reloaded every time this panel is shown; during initViews the
            // handler does not exist yet, so this particular post is dropped.
            scheduleRefresh();
        }
        else if (mode == 2)
        {
            findViewById(storageButton).setSelected(false);
            findViewById(recentButton).setSelected(true);
            findViewById(createNewButton).setSelected(false);

            findViewById(storagePanel).setVisibility(View.GONE);
            findViewById(previewPanel).setVisibility(View.GONE);
            findViewById(recentPanel).setVisibility(View.VISIBLE);
            findViewById(createNewPanel).setVisibility(View.GONE);
            findViewById(buyProPanel).setVisibility(View.GONE);
            findViewById(gettingStartedPanel).setVisibility(View.VISIBLE);

            panelMode = mode;
            // The recent grid is rebuilt from stored data each time, so entries pruned by
            // loadRecentItems disappear at once.
            refreshRecentGrid();
        }
        else if (mode == 3)
        {
            findViewById(storageButton).setSelected(false);
            findViewById(recentButton).setSelected(false);
            findViewById(createNewButton).setSelected(true);

            findViewById(storagePanel).setVisibility(View.GONE);
            findViewById(previewPanel).setVisibility(View.GONE);
            findViewById(recentPanel).setVisibility(View.GONE);
            findViewById(createNewPanel).setVisibility(View.VISIBLE);
            findViewById(buyProPanel).setVisibility(View.GONE);
            findViewById(gettingStartedPanel).setVisibility(View.VISIBLE);

            panelMode = mode;
        }
        else if (mode == 4)
        {
            // Only panel visibility changes here, so returning through showPanel(panelMode)
            // restores the previous navigation state completely.
            findViewById(storagePanel).setVisibility(View.GONE);
            findViewById(previewPanel).setVisibility(View.VISIBLE);
            findViewById(recentPanel).setVisibility(View.GONE);
            findViewById(createNewPanel).setVisibility(View.GONE);
            findViewById(buyProPanel).setVisibility(View.GONE);
        }
    }

    /**
     * Mode 1 shows the blank-document sub-panel and mode 2 the templates sub-panel; each branch
     * keeps header selection and sub-panel visibility in step, and any other value changes
     * nothing.
     */
    public final void selectCreateNewTab(int mode)
    {
        int templatesSubPanel = ResourceLookup.id("templates_sub_panel");
        int templatesHeader = ResourceLookup.id("templates_header");
        int createNewSubPanel = ResourceLookup.id("create_new_sub_panel");
        int createNewHeader = ResourceLookup.id("create_new_header");

        if (mode == 1)
        {
            findViewById(createNewHeader).setSelected(true);
            findViewById(createNewSubPanel).setVisibility(View.VISIBLE);
            findViewById(templatesHeader).setSelected(false);
            findViewById(templatesSubPanel).setVisibility(View.GONE);
        }
        else if (mode == 2)
        {
            findViewById(createNewHeader).setSelected(false);
            findViewById(createNewSubPanel).setVisibility(View.GONE);
            findViewById(templatesHeader).setSelected(true);
            findViewById(templatesSubPanel).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes openMenuPanel by hiding the cover and resetting the right panel's margin to 0; the
     * menu panel itself is hidden only on large layouts, and elsewhere it keeps its visibility.
     */
    public final void closeMenuPanel()
    {
        final View menuPanel = this.findViewById(ResourceLookup.id("menu_panel"));
        final View rightPanel = this.findViewById(ResourceLookup.id("right_panel"));
        View menuCover = this.findViewById(ResourceLookup.id("menu_cover"));

        menuCover.setVisibility(View.GONE);

        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams)rightPanel.getLayoutParams();
        rightParams.rightMargin = 0;
        rightPanel.setLayoutParams(rightParams);

        if (DialogHelper.isLargeLayout(this))
            menuPanel.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter on each call instead of updating the old one; zero loaded items shows
     * the no-recent message and hides it otherwise.
     */
    public final void refreshRecentGrid()
    {
        DocumentItem[] documents = loadRecentItems();

        int textColorId = ResourceLookup.color("sodk_filegrid_default_text");
        int textColor = this.getBaseContext().getColor(textColorId);

        recentAdapter = new ExplorerGridAdapter(this.getBaseContext(), documents, textColor);
        recentGrid.setAdapter(recentAdapter);

        if (documents.length == 0)
        {
            this.noRecentText.setVisibility(View.VISIBLE);
        }
        else
        {
            this.noRecentText.setVisibility(View.GONE);
        }
    }

    /**
     * Posts instead of running directly, so the refresh runs later on the handler's looper; the
     * handler is created on the thread running initViews.
     */
    public final void scheduleRefresh()
    {
        if (this.handler == null)
        {
            return;
        }

        this.handler.post(this.refreshRunnable);
    }

    /**
     * Static counterpart of openDocumentByName that takes the name from item.fileName; an
     * unresolved name shows the error-opening text with that name appended.
     */
    public static void openRecentItem(ExplorerActivity activity, DocumentItem item)
    {
        String path = FileTypes.resolvePath(activity.getBaseContext(), (String)item.fileName);

        if (path != null) {
            activity.openDocument(path);
        }
        else {
            String msg = activity.getString(ResourceLookup.string("sodk_editor_error_opening"));
            msg = msg + (String)item.fileName;
            DialogHelper.showMessage(activity, "", msg);
            return;
        }
    }

    /**
     * Reads every key in TextSpanBuilder.prefs, loads each key's TextRunData, sorts the pairs, and
     * returns one DocumentItem per entry whose two paths are accessible. Entries with no data or
     * an inaccessible path are removed from storage as a side effect, so calling this also prunes
     * the store.
     */
    public final DocumentItem[] loadRecentItems()
    {
        TextSpanBuilder builder = TextSpanBuilder.instance;
        ArrayList data = new ArrayList();
        SharedPreferences prefs = TextSpanBuilder.prefs;

        // Throws when no storage provider is installed; onCreate installs one before initViews
        // first calls this method.
        if (DialogHelper.prefsProvider == null)
        {
            Log.d("Utilities", "No implementation of the SOPersistentStorage interface found");
            throw new RuntimeException();
        }

        // TextSpanBuilder.init in initViews runs before the first call here, which makes prefs
        // available for getAll.
        Map all = prefs.getAll();

        if (all != null)
        {
            for (Map.Entry entry : (Set<Map.Entry>) all.entrySet())
            {
                // The key is kept next to its loaded data so that entries dropped later can still
                // be removed by key.
                StyledText pair = new StyledText();
                pair.style = builder.load((String) entry.getKey());
                pair.text = (String) entry.getKey();
                data.add(pair);
            }
        }

        // Display order is whatever the ProgressTask comparator built with 5 defines; the grid
        // shows items in this sorted order.
        Collections.sort(data, new ProgressTask(5));
        ArrayList items = new ArrayList();

        for (int i = 0; i < data.size(); i++)
        {
            StyledText pair = (StyledText)data.get(i);
            TextRunData styleData = pair.style;

            if ( styleData != null )
            {
                // Entries whose ownerPath contains the storage root are skipped with continue, so
                // they are neither shown nor removed.
                if (styleData.ownerPath != null && styleData.ownerPath.contains(FileTypes.storageRoot(this))) {
                    continue;
                }

                String savePath = styleData.filePath;

                // An entry with no filePath is skipped in the same way, without being pruned.
                if (savePath == null) {
                    continue;
                }

                AppFile appFile = AppFile.parseFromString(savePath);
                appFile = appFile.withPath(savePath);
                String localPath = appFile.remoteId;
                String path = styleData.secondaryPath;

                // Both the parsed AppFile's remoteId and the stored secondaryPath must be
                // accessible; if either is not, control falls through to the removal below.
                if (FileTypes.isAccessible(localPath) && FileTypes.isAccessible(path))
                {
                    String name = appFile.displayName;
                    DocumentItem item = new DocumentItem();
                    item.fileName = name;
                    item.fullPath = path;
                    item.label = name;
                    item.subtitle = null;
                    item.appFile = appFile;
                    item.title = name;
                    items.add(item);
                    continue;
                }
            }

            // drop entries that can no longer be shown
            TextSpanBuilder.remove(pair.text);

            // Reached when no data was loaded or a path is inaccessible; the key has already been
            // removed, and discard is only called when there is data to discard.
            if (styleData != null)
                styleData.discard();
        }

        // The array is sized to the kept items; a length of 0 is what makes refreshRecentGrid show
        // the no-recent message.
        DocumentItem[] documents = new DocumentItem[items.size()];
        items.toArray(documents);
        return documents;
    }

    public final void collectToolbarButtons()
    {
        this.toolbarButtons = new ArrayList();
        this.toolbarButtons.add(this.copyButton);
        this.toolbarButtons.add(this.deleteButton);
        this.toolbarButtons.add(this.renameButton);
        this.toolbarButtons.add(this.presentButton);

        // A null share or print button is neither shown nor added. Print counts as enabled when
        // either normal or secure printing is on.
        if (this.shareButton != null)
        {
            if (this.configOptions.isShareEnabled())
            {
                this.shareButton.setVisibility(View.VISIBLE);
                this.toolbarButtons.add(this.shareButton);
            }
            else {
                this.shareButton.setVisibility(View.GONE);
            }
        }

        if (this.printButton != null)
        {
            if ((this.configOptions.isPrintingEnabled()) || (this.configOptions.isSecurePrintingEnabled()))
            {
                this.printButton.setVisibility(View.VISIBLE);
                this.toolbarButtons.add(this.printButton);
            }
            else {
                this.printButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Example: "Save  As" becomes "Save\nAs". A leading space produces a leading line break,
     * because lastWasSpace starts false, and trailing whitespace leaves a trailing break.
     */
    public static void wrapButtonText(ToolbarButton button)
    {
        String text = button.getText().toString();
        String wrapped = new String();
        boolean lastWasSpace = false;

        // replace each run of whitespace with a single line break
        for (int i = 0; i < text.length(); i++)
        {
            char chr = text.charAt(i);

            if (Character.isWhitespace(chr))
            {
                if (!lastWasSpace)
                    wrapped = StringFormatter.concat(wrapped, "\n");

                lastWasSpace = true;
            }
            else
            {
                wrapped = wrapped + chr;
                lastWasSpace = false;
            }
        }

        button.setText(wrapped);
    }

    /**
     * Builds the whole screen once the storage permission is available. It sets the content view,
     * then initializes FileTypes and TextSpanBuilder before anything reads recent data. It fills
     * the template arrays and grids, the preview pager and the file list, creates the handler, and
     * wires the listeners. Finally it posts the first refresh and reopens any document saved under
     * the autoOpen preference.
     */
    public final void initViews()
    {
        // Set before any view work, so an onResume arriving from here on may use the views.
        this.layoutReady = true;
        setContentView(ResourceLookup.layout("sodk_explorer"));
        File docsDir = FileTypes.docsDir(this);

        // mkdir creates only the last path component, so the parent of the docs directory has to
        // exist already.
        if (!docsDir.exists()) {
            docsDir.mkdir();
        }

        pageCounter = (SOTextView)findViewById(ResourceLookup.id("preview_page_counter"));
        copyButton = (ToolbarButton)this.findViewById(ResourceLookup.id("preview_copy_button"));
        deleteButton = (ToolbarButton)this.findViewById(ResourceLookup.id("preview_delete_button"));
        printButton = (ToolbarButton)this.findViewById(ResourceLookup.id("preview_print_button"));
        renameButton = (ToolbarButton)this.findViewById(ResourceLookup.id("preview_rename_button"));
        shareButton = (ToolbarButton)this.findViewById(ResourceLookup.id("preview_share_button"));
        presentButton = (ToolbarButton)this.findViewById(ResourceLookup.id("preview_present_button"));
        toolbarReady = true;
        // Labels are wrapped before collectToolbarButtons, which may then hide the share or print
        // button.
        wrapButtonText(this.copyButton);
        wrapButtonText(this.deleteButton);
        wrapButtonText(this.printButton);
        wrapButtonText(this.renameButton);
        wrapButtonText(this.shareButton);
        wrapButtonText(this.presentButton);
        collectToolbarButtons();
        // Both initializations must precede loadRecentItems below, which reads
        // TextSpanBuilder.prefs, and the path checks that rely on FileTypes.
        FileTypes.init(this);
        TextSpanBuilder.init(this);
        currentItem = null;
        officeTemplates[0] = new DocumentItem("document-blank.docx", "docx-2007.png", "Document.docx");
        officeTemplates[1] = new DocumentItem("presentation-blank.pptx", "pptx-2007.png", "Presentation.pptx");
        officeTemplates[2] = new DocumentItem("spreadsheet-blank.xlsx", "xlsx-2007.png", "Spreadsheet.xlsx");
        // Entries 3 to 5 use the four-argument constructor, which takes one more file name than
        // the blank entries above.
        officeTemplates[3] = new DocumentItem("document-office2003.doc", "doc-1997.png", "2003 document.doc", "Document.docx");
        officeTemplates[4] = new DocumentItem("presentation-office2003.ppt", "ppt-1997.png", "2003 presentation.ppt", "Presentation.pptx");
        officeTemplates[5] = new DocumentItem("spreadsheet-office2003.xls", "xls-1997.png", "2003 spreadsheet.xls", "Spreadsheet.xlsx");
        templateItems[0] = new DocumentItem("template-docx-a.docx", "template-docx-a.png", "Resume.docx");
        templateItems[1] = new DocumentItem("template-docx-b.docx", "template-docx-b.png", "Report II.docx");
        templateItems[2] = new DocumentItem("template-pptx-a.pptx", "template-pptx-a.png", "Dark II.pptx");
        templateItems[3] = new DocumentItem("template-pptx-b.pptx", "template-pptx-b.png", "Light II.pptx");
        templateItems[4] = new DocumentItem("template-xlsx-a.xlsx", "template-xlsx-a.png", "Expenses II.xlsx");
        templateItems[5] = new DocumentItem("template-xlsx-b.xlsx", "template-xlsx-b.png", "Invoice.xlsx");
        templateItems[6] = new DocumentItem("document-letter.docx", "document-letter.png", "Letter.docx");
        templateItems[7] = new DocumentItem("document-report.docx", "document-report.png", "Report I.docx");
        templateItems[8] = new DocumentItem("presentation-dark-amber.pptx", "presentation-dark-amber.png", "Dark I.pptx");
        templateItems[9] = new DocumentItem("presentation-light-bubbles.pptx", "presentation-light-bubbles.png", "Light I.pptx");
        templateItems[10] = new DocumentItem("spreadsheet-chart-data.xlsx", "spreadsheet-chart-data.png", "Chart.xlsx");
        templateItems[11] = new DocumentItem("spreadsheet-expense-budget.xlsx", "spreadsheet-expense-budget.png", "Expenses I.xlsx");
        this.sortMenu = ((SortOrderMenu)this.findViewById(ResourceLookup.id("sort_menu")));
        // Sort order changes from the menu are routed to a ViewerDelegate bound to this activity.
        this.sortMenu.setSortOrderListener(new ViewerDelegate(this, 1));
        // showPanel(1) runs before handler exists, so its scheduleRefresh does nothing; the
        // explicit scheduleRefresh further down performs the first load.
        showPanel(1);
        selectCreateNewTab(1);
        int textColorId = ResourceLookup.color("sodk_filegrid_template_text");
        int textColor = this.getColor(textColorId);
        SOFileGrid grid = (SOFileGrid)this.findViewById(ResourceLookup.id("create_new_grid"));
        ExplorerGridAdapter adapter = new ExplorerGridAdapter(this.getBaseContext(), officeTemplates, textColor);
        grid.setAdapter(adapter);
        // The two grid listeners differ only in their last argument: 0 for the blank-document grid
        // and 1 for the templates grid.
        grid.setListener(new ItemSelectionListener(this, adapter, 0));
        SOFileGrid grid2 = (SOFileGrid)this.findViewById(ResourceLookup.id("templates_grid"));
        ExplorerGridAdapter adapter2 = new ExplorerGridAdapter(this.getBaseContext(), templateItems, textColor);
        grid2.setAdapter(adapter2);
        grid2.setListener(new ItemSelectionListener(this, adapter2, 1));
        // Loading here also prunes stale recent entries before the grid is built.
        DocumentItem[] items = loadRecentItems();
        this.recentGrid = (SOFileGrid)this.findViewById(ResourceLookup.id("recent_grid"));
        textColorId = ResourceLookup.color("sodk_filegrid_default_text");
        textColor = this.getColor(textColorId);
        this.recentAdapter = new ExplorerGridAdapter(this.getBaseContext(), items, textColor);
        this.recentGrid.setAdapter(this.recentAdapter);
        // The recent grid's selection listener is a PermissionCallback, the same type onCreate
        // installs as the permission listener.
        this.recentGrid.setListener(new PermissionCallback(this, this));
        View storageIcon = this.findViewById(ResourceLookup.id("storage_icon"));
        storageIcon.setOnClickListener(new ClickHandler(this, 1));
        PreviewLayoutManager pager = new PreviewLayoutManager(0, false);
        // The pager starts at page 0 with no saved state carried over from any earlier layout
        // manager.
        pager.savedState = null;
        pager.setInitialPage(0);
        this.previewPager = ((RecyclerView) this.findViewById(ResourceLookup.id("preview_pager")));
        this.previewPager.setLayoutManager(pager);
        this.previewPager.setItemAnimator(new V_2());
        this.fileListView = ((ExplorerListView)this.findViewById(ResourceLookup.id("fileListView")));
        this.fileListView.setOnItemClickListener(new C_2(this, 2));
        this.fileAdapter = new FileListAdapter(this.getLayoutInflater());
        this.fileListView.setAdapter(this.fileAdapter);
        this.noDocumentsText = ((SOTextView)this.findViewById(ResourceLookup.id("explorer_no_documents_found")));
        this.noRecentText = ((SOTextView)this.findViewById(ResourceLookup.id("no_recent_documents_found")));
        // From this point scheduleRefresh can post; before it, every call returned early.
        this.handler = new Handler();
        this.refreshRunnable = new DispatchTask(this, false, this, 19);
        View mainLayout = this.findViewById(ResourceLookup.id("main_explorer_layout"));

        // The same layout listener is attached again in onConfigurationChanged, so layout work
        // runs after every configuration change as well.
        if (mainLayout != null)
            mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ExplorerLayoutListener(this, mainLayout, this, 0));

        // Each of the three menu views gets its own TouchHandler, told apart by the indices 0, 1
        // and 2.
        findViewById(ResourceLookup.id("menu")).setOnTouchListener(new TouchHandler(this, 0));
        findViewById(ResourceLookup.id("menu2")).setOnTouchListener(new TouchHandler(this, 1));
        findViewById(ResourceLookup.id("menu3")).setOnTouchListener(new TouchHandler(this, 2));
        this.searchInput = ((SOEditText)this.findViewById(ResourceLookup.id("explorer_search_text_input")));

        // Whichever of initViews and onResume runs first creates the watcher; the other reuses it.
        if (searchWatcher == null)
            searchWatcher = new DispatchingTextWatcher(this, 3);

        if (searchInput != null)
            searchInput.addTextChangedListener(searchWatcher);

        // Editor actions from the search field, such as the keyboard's action key, go to
        // ActionKeyHandler.
        TextView.OnEditorActionListener listener = new ActionKeyHandler(this);
        this.searchInput.setOnEditorActionListener(listener);
        ImageView clearView = (ImageView)this.findViewById(ResourceLookup.id("search_text_clear"));
        // ClickHandler indices are 1 for the storage icon, 2 for the clear icon and 3 for the
        // search icon; 0 is used for breadcrumb buttons.
        clearView.setOnClickListener(new ClickHandler(this, 2));

        // Hook up search icon
        ImageView iconView = (ImageView)  this.findViewById(ResourceLookup.id("search_icon"));
        iconView.setOnClickListener(new ClickHandler(this, 3));

        // This is the first refresh that actually runs, because the handler now exists.
        scheduleRefresh();
        refreshRecentGrid();
        View mainLayout2 = this.findViewById(ResourceLookup.id("main_explorer_layout"));

        // The main layout is made visible only after all of its content and listeners are set up.
        if (mainLayout2 != null)
            mainLayout2.setVisibility(View.VISIBLE);

        // The autoOpen preference in the general store holds serialized TextRunData; an empty
        // value means there is nothing to reopen.
        String content = DialogHelper.readPref(DialogHelper.openPrefs(this, "general"), "autoOpen", "");
        TextRunData styleData = null;

        if (content != null && !content.isEmpty())
            styleData = TextRunData.parse(content, TextSpanBuilder.instance);

        if (styleData != null)
        {
            // Cleared before launching, so the saved document is offered once only, even if the
            // editor never starts.
            DialogHelper.writePref(DialogHelper.openPrefs(this, "general"), "autoOpen", "");
            String ownerPath = styleData.ownerPath;

            // Launches the editor only when there is no owner path or the owner path is
            // accessible; in any other case the cleared entry is dropped silently.
            if (ownerPath == null || ownerPath.isEmpty() || FileTypes.isAccessible(styleData.ownerPath))
            {
                DialogHelper.prepare(this);
                Intent stateIntent = new Intent(this, AppNUIActivity.class);
                stateIntent.setAction(Intent.ACTION_VIEW);
                stateIntent.putExtra("STARTED_FROM_EXPLORER", true);
                stateIntent.putExtra("START_PAGE", 0);
                stateIntent.putExtra("STATE", TextRunData.serialize(styleData));
                startActivityForResult(stateIntent, 1);
            }
        }

        FileTypeChecks.verify(this);
    }

    /**
     * Does nothing without a pager or an adapter. Otherwise it takes the first visible page from
     * computeVisibleRange and hands it to a PreviewLayoutListener on the pager container, which
     * receives it after the next layout pass. showPreview and onConfigurationChanged both call
     * this.
     */
    public final void updatePreviewLayout()
    {
        if ( this.previewPager == null ) {
            return;
        }

        PreviewAdapter adapter = (PreviewAdapter)this.previewPager.getAdapter();
        if ( adapter == null ) {
            return;
        }

        int page = adapter.computeVisibleRange().first;
        View pagerLayout = this.findViewById(ResourceLookup.id("preview_pager_container"));
        pagerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this, pagerLayout, adapter, page));
    }

    /**
     * The open session travels through the static AppNUIActivity.setSession rather than the
     * Intent, which only carries the SESSION flag, the start page and the item's string form.
     */
    public final void openSession(SODocSession session, int page, AppFile item)
    {
        DialogHelper.prepare(this);
        Intent nuiActivity = new Intent(this, AppNUIActivity.class);
        nuiActivity.putExtra("SESSION", true);
        AppNUIActivity.setSession(session);
        nuiActivity.putExtra("STARTED_FROM_EXPLORER", true);
        nuiActivity.putExtra("START_PAGE", page);
        nuiActivity.putExtra("FOREIGN_DATA", item.toString());
        startActivityForResult(nuiActivity, 1);
    }

    /**
     * Example: "Report.docx" has extension "docx", so the name is cut to 11 - 4 - 1 = 6
     * characters, "Report", with the extra 1 removing the dot. A name without an extension stays
     * unchanged. The extension and the previewMode flag go on to RenameDialogListener together
     * with the input field.
     */
    public final void showRenameDialog(AppFile itemToRename, boolean previewMode)
    {
        String name = itemToRename.displayName;
        String extension = FileTypes.extension(name);

        if (null != extension && !extension.isEmpty()){
            name = name.substring(0, name.length() - extension.length() - 1);
        }

        final SOEditText input = new SOEditText(this);
        input.setText(name);
        // The cursor is placed at the end of the prefilled name.
        input.setSelection(name.length());
        input.setSingleLine();
        int resId = ResourceLookup.string("sodk_editor_enter_a_new_name");
        String messageFormat = this.getString(resId);
        String message = String.format(messageFormat, name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, ResourceLookup.style("sodk_dialog_style"));
        int rename = ResourceLookup.string("sodk_editor_rename");
        builder.setTitle(this.getString(rename))
                .setMessage(message)
                .setView(input)
                .setPositiveButton(
                        rename, new RenameDialogListener(this, input, this, itemToRename, previewMode, extension))
                .setNegativeButton(this.getString(ResourceLookup.string("sodk_editor_cancel")),
                                   new X3_2(1, this, input))
                .show();
    }

    /**
     * Opens a local file in AppNUIActivity with START_PAGE 1; the autoOpen path in initViews uses
     * START_PAGE 0 instead.
     */
    public final void openDocument(String path)
    {
        DialogHelper.prepare(this);
        Uri uri = Uri.fromFile(new File(path));
        Intent editIntent = new Intent(this, AppNUIActivity.class);
        editIntent.setAction(Intent.ACTION_VIEW);
        editIntent.setData(uri);
        editIntent.putExtra("STARTED_FROM_EXPLORER", true);
        editIntent.putExtra("START_PAGE", 1);
        this.startActivityForResult(editIntent, 1);
    }

    public final void openDocumentByName(String name)
    {
        Context context = this.getBaseContext();
        // A null path means the name could not be resolved, and the error text is shown followed
        // by that name.
        String path = FileTypes.resolvePath(context, name);

        if (path != null) {
            openDocument(path);
        }
        else {
            String msg = getString(ResourceLookup.string("sodk_editor_error_opening"));
            msg = msg + name;
            DialogHelper.showMessage(this, "", msg);
            return;
        }
    }

    /**
     * The tag holds the AppFile, or null for the root button, so the shared ClickHandler can tell
     * which level was tapped. Adding to both the view and the list keeps breadcrumbButtons in the
     * same order as the visible buttons.
     */
    public final void addBreadcrumb(AppFile item, String label, LinearLayout parent) {
        LayoutInflater inflater = LayoutInflater.from(this);
        Button button = (Button) inflater.inflate(ResourceLookup.layout("sodk_breadcrumb_button"), null);
        String text = (label == null) ? item.displayName : label;
        button.setText(text);
        button.setTag(item);
        button.setOnClickListener(new ClickHandler(this, 0));
        parent.addView(button);
        breadcrumbButtons.add(button);
    }

    /**
     * Example: with pathStack [A, B] the bar shows Storage / A / B, and breadcrumbButtons holds
     * three buttons because separators are not added to it.
     */
    public static void rebuildBreadcrumbs(ExplorerActivity activity) {
        LinearLayout namesBar = (LinearLayout) activity.findViewById(ResourceLookup.id("names_bar"));
        namesBar.removeAllViews();
        activity.breadcrumbButtons = new ArrayList();
        activity.addBreadcrumb(null, activity.getString(ResourceLookup.string("sodk_editor_storage")), namesBar);
        Iterator segments = activity.pathStack.iterator();

        while (segments.hasNext()) {
            AppFile segment = (AppFile) segments.next();
            LayoutInflater inflater = LayoutInflater.from(activity);
            SOTextView sep = (SOTextView) inflater.inflate(ResourceLookup.layout("sodk_breadcrumb_slash"), null);
            namesBar.addView(sep);
            activity.addBreadcrumb(segment, null, namesBar);
        }
    }

    /**
     * Switches to the preview panel and records previewFile, then colors the header by file type
     * and fills in name, size and last-viewed time. It then opens a new SODocSession on the file
     * through a new PreviewAdapter. Only if the session reports loading does it update the present
     * and print buttons and schedule the preview layout.
     */
    public static void showPreview(ExplorerActivity activity, AppFile item) {
        DialogHelper.prepare(activity);
        activity.reopenPending = false;
        activity.showPanel(4);
        activity.previewFile = item;
        Context context = activity.getBaseContext();
        String extension = FileTypes.extension(item.displayName);

        // map the file extension to a document type index
        int docType;
        // The switch compares strings exactly, so which type is chosen depends on the case that
        // FileTypes.extension returns; any unlisted extension gives -1.
        switch (extension) {
            case "bmp":
                docType = 22;
                break;
            case "cbz":
                docType = 32;
                break;
            case "csv":
                docType = 20;
                break;
            case "doc":
                docType = 0;
                break;
            case "emf":
                docType = 30;
                break;
            case "fb2":
                docType = 36;
                break;
            case "gif":
                docType = 25;
                break;
            case "hwp":
                docType = 21;
                break;
            case "jpg":
                docType = 23;
                break;
            case "pdf":
                docType = 18;
                break;
            case "png":
                docType = 26;
                break;
            case "pps":
                docType = 11;
                break;
            case "ppt":
                docType = 10;
                break;
            case "svg":
                docType = 31;
                break;
            case "tif":
                docType = 27;
                break;
            case "txt":
                docType = 19;
                break;
            case "wmf":
                docType = 29;
                break;
            case "xls":
                docType = 5;
                break;
            case "xps":
                docType = 34;
                break;
            case "docm":
                docType = 2;
                break;
            case "docx":
                docType = 1;
                break;
            case "dotm":
                docType = 4;
                break;
            case "dotx":
                docType = 3;
                break;
            case "epub":
                docType = 33;
                break;
            case "jpeg":
                docType = 24;
                break;
            case "potm":
                docType = 15;
                break;
            case "potx":
                docType = 14;
                break;
            case "ppsm":
                docType = 17;
                break;
            case "ppsx":
                docType = 16;
                break;
            case "pptm":
                docType = 13;
                break;
            case "pptx":
                docType = 12;
                break;
            case "tiff":
                docType = 28;
                break;
            case "xlsm":
                docType = 6;
                break;
            case "xlsx":
                docType = 7;
                break;
            case "xltm":
                docType = 8;
                break;
            case "xltx":
                docType = 9;
                break;
            case "xhtml":
                docType = 35;
                break;
            default:
                docType = -1;
                break;
        }

        int colorId;
        // Type numbers are grouped into header colors. Example: "potx" gives 14 and the ppt color,
        // "xhtml" gives 35 and shares the fb2 color, and -1 falls to the unknown color.
        switch (docType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                colorId = ResourceIds.sodk_editor_header_doc_color;
                break;

            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                colorId = ResourceIds.sodk_editor_header_xls_color;
                break;

            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                colorId = ResourceIds.sodk_editor_header_ppt_color;
                break;

            case 18:
                colorId = ResourceIds.sodk_editor_header_pdf_color;
                break;

            case 19:
            case 20:
                colorId = ResourceIds.sodk_editor_header_txt_color;
                break;

            case 21:
                colorId = ResourceIds.sodk_editor_header_hwp_color;
                break;

            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
                colorId = ResourceIds.sodk_editor_header_image_color;
                break;

            case 31:
                colorId = ResourceIds.sodk_editor_header_svg_color;
                break;

            case 32:
                colorId = ResourceIds.sodk_editor_header_cbz_color;
                break;

            case 33:
                colorId = ResourceIds.sodk_editor_header_epub_color;
                break;

            case 34:
                colorId = ResourceIds.sodk_editor_header_xps_color;
                break;

            case 35:
            case 36:
                colorId = ResourceIds.sodk_editor_header_fb2_color;
                break;

            default:
                colorId = ResourceIds.sodk_editor_header_unknown_color;
        }
        int headerColor = context.getColor(colorId);
        // The icon comes from the file name through DialogHelper.iconFor, independently of the
        // color chosen above.
        int resId = DialogHelper.iconFor(item.displayName);
        ImageView previewIcon = (ImageView) activity.findViewById(ResourceLookup.id("preview_icon"));
        previewIcon.setImageResource(resId);
        ImageView fileSizeIcon = (ImageView) activity.findViewById(ResourceLookup.id("preview_file_size_icon"));
        fileSizeIcon.getDrawable().setColorFilter(headerColor, PorterDuff.Mode.SRC_IN);
        ImageView lastViewedIcon = (ImageView) activity.findViewById(ResourceLookup.id("preview_last_viewed_icon"));
        lastViewedIcon.getDrawable().setColorFilter(headerColor, PorterDuff.Mode.SRC_IN);
        SOTextView longNameText = (SOTextView) activity.findViewById(ResourceLookup.id("preview_long_name"));
        String longName = item.getPath();
        // Example: with the docs directory /d and path /d/a.pdf, the label becomes the
        // my-documents string followed by /a.pdf. The private-directory check then runs on that
        // already rewritten text.
        String sdcardMount = FileTypes.docsDir(activity).getAbsolutePath();

        if (longName.startsWith(sdcardMount)) {
            longName = activity.getString(ResourceLookup.string("sodk_editor_my_documents")) + longName.substring(sdcardMount.length());
        }
        String privateDir = activity.getFilesDir().getAbsolutePath();

        if (longName.startsWith(privateDir)) {
            longName = activity.getString(ResourceLookup.string("sodk_editor_my_documents2")) + longName.substring(privateDir.length());
        }
        longNameText.setText(longName);
        Context ctx = activity.getBaseContext();
        int explorerColor = ResourceLookup.color("sodk_explorer_preview_text_color");
        int textColor = ctx.getColor(explorerColor);
        longNameText.setTextColor(textColor);
        SOTextView shortNameText = (SOTextView) activity.findViewById(ResourceLookup.id("preview_short_name"));
        shortNameText.setText(item.displayName);
        shortNameText.setTextColor(activity.getBaseContext().getColor(explorerColor));
        // Uses decimal kilobytes: 2500 bytes gives "2.5 KB". String.format follows the default
        // locale, so the decimal separator can differ.
        float fileSizeKb = item.fileSize / 1000.0F;
        String kbValue = "%.1f KB";
        String fileSizeStr = String.format(kbValue, fileSizeKb);
        SOTextView fileSizeText = (SOTextView) activity.findViewById(ResourceLookup.id("preview_file_size_string"));
        fileSizeText.setText(fileSizeStr);
        // Starts from the file's modified time and switches to the stored lastViewed time when
        // data exists for remoteId; the date is formatted in the default time zone.
        long lastViewedTime = item.modifiedTime;
        TextSpanBuilder builder = TextSpanBuilder.instance;
        String key = item.remoteId;
        TextRunData styleData = builder.load(key);
        if (styleData != null) {
            lastViewedTime = styleData.lastViewed;
        }
        String str2 = "d/M/yyyy HH:mm";
        SimpleDateFormat formatter = new SimpleDateFormat(str2);
        long dateMillis = lastViewedTime;
        Date date = new Date(dateMillis);
        String lastViewedStr = formatter.format(date);
        SOTextView lastViewedText = (SOTextView) activity.findViewById(ResourceLookup.id("preview_last_viewed_string"));
        lastViewedText.setText(lastViewedStr);
        // Print is enabled here, but its visibility is decided only after the document has loaded.
        activity.printButton.setEnabled(true);
        PreviewAdapter previewAdapter = new PreviewAdapter(activity.previewPager,
                                                           new ActionKeyHandler(activity),
                                                           new DocViewAdapter(activity),
                                                           new F0_2(activity, 2));
        activity.previewPager.setAdapter(previewAdapter);
        RecyclerView pagerView = activity.previewPager;
        Z_2 decorator = new Z_2(activity, 1);
        // The decoration list is created if absent, then one more decorator is appended on each
        // showPreview call.
        if (pagerView.g0 == null) {
            pagerView.g0 = new ArrayList();
        }

        pagerView.g0.add(decorator);
        previewAdapter = (PreviewAdapter) activity.previewPager.getAdapter();
        key = item.remoteId;
        // Fresh page and thumbnail lists and an empty pending-page queue are set before the
        // session starts, so nothing from a previous preview carries over.
        previewAdapter.pageList = new ArrayList();
        previewAdapter.thumbnails = new ArrayList();
        previewAdapter.pendingPages = new LinkedList();
        SODocSession session = new SODocSession(activity, SOLibBase.getLib(activity, key));
        previewAdapter.docSession = session;
        // The callback is installed before openDocument, so load events reach the adapter.
        previewAdapter.docSession.sessionCallback = new j_2(previewAdapter, false, activity, 22);
        if (previewAdapter.docSession.zoomLocked)
            previewAdapter.docSession.sessionCallback.h();
        previewAdapter.docSession.openDocument(key);

        // Stores the session's loading flag in ready. If it is false the method returns, leaving
        // the present and print buttons as they were and scheduling no layout update.
        if (!(previewAdapter.ready = previewAdapter.docSession.loading))
            return;

        String remotePath = item.remoteId;
        extension = FileTypes.extension(remotePath);

        // The present button appears only for ppt and pptx in any case; other presentation
        // extensions such as pps or ppsx hide it.
        if (!extension.equalsIgnoreCase("ppt") && !extension.equalsIgnoreCase("pptx"))
            activity.presentButton.setVisibility(View.GONE);
        else
            activity.presentButton.setVisibility(View.VISIBLE);

        PreviewAdapter printAdapter = (PreviewAdapter) activity.previewPager.getAdapter();

        // Print needs both the document's canPrint and one of the two printing options; the
        // document is read directly because loading was reported.
        if (printAdapter.docSession.document.canPrint() && (activity.configOptions.isPrintingEnabled() || activity.configOptions.isSecurePrintingEnabled()))
            activity.printButton.setVisibility(View.VISIBLE);
        else
            activity.printButton.setVisibility(View.GONE);

        activity.updatePreviewLayout();
    }

    /**
     * Shifts the right panel by a negative margin equal to the menu width, for example -300 for a
     * 300-pixel menu. It shows the cover so a tap outside the menu closes it, and resets
     * translation so the menu starts in place.
     */
    public static void openMenuPanel(ExplorerActivity activity) {
        View menuPanel = activity.findViewById(ResourceLookup.id("menu_panel"));
        View rightPanel = activity.findViewById(ResourceLookup.id("right_panel"));
        View menuCover = activity.findViewById(ResourceLookup.id("menu_cover"));
        menuCover.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rightPanel.getLayoutParams();
        params.rightMargin = -menuPanel.getLayoutParams().width;
        rightPanel.setLayoutParams(params);
        menuPanel.setTranslationX(0.0F);
        menuPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds fileAdapter.items from allItems by matching each lowercased display name against a
     * regular expression built from the lowercased query, then shows the empty message when
     * nothing matched.
     */
    public static void filterItems(ExplorerActivity activity) {
        activity.fileAdapter.items.clear();
        activity.fileAdapter.notifyDataSetChanged();

        if (!activity.allItems.isEmpty()) {
            Iterator iter = activity.allItems.iterator();

            while (iter.hasNext()) {
                AppFile item = (AppFile) iter.next();
                String query;
                // A missing search field or null text counts as an empty query, so every item
                // matches.
                if (activity.searchInput == null || activity.searchInput.getText() == null) {
                    query = "";
                } else {
                    query = activity.searchInput.getText().toString();
                }

                boolean matches;
                if (query.isEmpty())
                {
                    matches = true;
                }
                else
                {
                    String fileNameCI = item.displayName.toLowerCase();
                    query = query.toLowerCase();
                    boolean hasStar = query.contains("*");
                    String reString = "";

                    // Each '*' becomes ".*" and a backslash is doubled. Without a star the pattern
                    // is wrapped in ".*" on both sides, so "rep" becomes ".*rep.*" and matches
                    // "report.docx".
                    for (int i = 0; i < query.length(); i++) {
                        char chr = query.charAt(i);

                        if (chr == '*') {
                            reString = StringFormatter.appendTo(reString, ".*").toString();
                        } else if (chr == '\\') {
                            reString = StringFormatter.appendTo(reString, "\\\\").toString();
                        } else {
                            StringBuilder builder;

                            // escape regex metacharacters
                            if ("?.+[{}()^$|/".indexOf(chr) >= 0) {
                                builder = StringFormatter.newBuilder(reString);
                                reString = "\\";
                            } else {
                                builder = new StringBuilder();
                            }

                            reString = U_2.o(builder, reString, chr);
                        }
                    }

                    if (!hasStar) {
                        reString = DimensionConverter.wrap(".*", reString, ".*");
                    }

                    // String.matches requires the whole name to match. So "a*b" becomes "a.*b",
                    // which matches "a1b" but not "xa1b".
                    matches = fileNameCI.matches(reString);
                }

                if (matches) {
                    FileListAdapter adapter = activity.fileAdapter;
                    adapter.items.add(new FileListItem(item));
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Also true when allItems is empty, so an empty folder shows the no-documents text.
        boolean isEmpty = activity.fileAdapter.items.size() == 0;
        activity.noDocumentsText.setVisibility((isEmpty) ? View.VISIBLE : View.GONE);
    }

    public void onClickControlLogout(View v)
    {
        // Row controls carry their FileListItem as the view tag; the AppFile is taken from it.
        final AppFile item = ((FileListItem)v.getTag()).file;
        Object[] args = new Object[1];
        int resourceId = ResourceLookup.string("sodk_editor_confirm_logout_message");

        // Only the title is formatted with the item's name; the message is formatted without
        // arguments.
        String message = String.format(getString(resourceId));
        int resourceId2 = ResourceLookup.string("sodk_editor_confirm_logout_title");
        args[0] = item.displayName;
        String title = String.format(getString(resourceId2), args);
        int ok = ResourceLookup.string("sodk_editor_log_out");
        String positiveButtonText = getString(ok);
        int cancel = ResourceLookup.string("sodk_editor_cancel");
        String negativeButtonText = this.getString(cancel);
        S_2 positiveListener = new S_2(this, false, item, 18);
        ExplorerTask explorerTask = new ExplorerTask(this);
        // ExplorerTask goes in the second listener slot of showConfirm, and S_2 holding the item
        // goes in the first.
        DialogHelper.showConfirm(this, positiveListener, explorerTask,
                                 title, message, positiveButtonText, negativeButtonText);
    }

    public void onClickControlShare(View v)
    {
        final AppFile item = ((FileListItem)v.getTag()).file;
        w4_2 callback = new w4_2(this, item, this, 8);
        // Sharing from a list row registers a callback on the AppFile rather than calling
        // shareFile directly.
        item.setListener(callback);
    }

    public void onClickControlCopy(View v)
    {
        FileListItem item = (FileListItem)v.getTag();
        showCopyDialog(item.file);
    }

    public final void showCopyDialog(AppFile item)
    {
        PathChooserListener chooserListener = new PathChooserListener();
        // Both row copy and preview copy end up here, passing the display name to
        // ChoosePathActivity.
        ChoosePathActivity.start(this, 3, false, chooserListener, item.displayName);
    }

    public void onClickControlRename(View v)
    {
        FileListItem item = (FileListItem)v.getTag();
        showRenameDialog(item.file, false);
    }

    public void onClickControlDelete(View v)
    {
        FileListItem item = (FileListItem)v.getTag();
        AppFile itemToDelete = item.file;
        String fileName = itemToDelete.displayName;
        // The item's readOnly flag is what selects the directory message; in that branch only a
        // message appears and nothing is deleted.
        boolean isDirectory = itemToDelete.readOnly;
        int deleteResId = ResourceLookup.string("sodk_editor_delete");
        String message;

        if (isDirectory)
        {
            int rootDirResId = ResourceLookup.string("sodk_editor_is_a_directory");
            String messageFormat = this.getString(rootDirResId);
            message = String.format(messageFormat, fileName);
            DialogHelper.showMessage(this, this.getString(deleteResId), message);
        }
        else
        {
            int deleteFilePromptResId = ResourceLookup.string("sodk_editor_do_you_really_want_to_delete");
            String deleteFilePrompt = getString(deleteFilePromptResId);
            String message2 = String.format(deleteFilePrompt, fileName);
            String title = this.getString(deleteResId);
            String positiveButtonText = this.getString(deleteResId);
            int cancelResId = ResourceLookup.string("sodk_editor_cancel");
            String negativeButtonText = this.getString(cancelResId);
            DeleteConfirmListener positiveListener = new DeleteConfirmListener(this, itemToDelete, this);
            // Confirming the delete runs DeleteConfirmListener for the item; passing null for the
            // other listener leaves cancel to the dialog alone.
            DialogHelper.showConfirm(this, positiveListener, null,
                                     title, message2, positiveButtonText, negativeButtonText);
        }
    }

    public void onPreviewCopy(View v)
    {
        showCopyDialog(this.previewFile);
    }

    public void onPreviewRename(View v)
    {
        showRenameDialog(this.previewFile, true);
    }

    public void onPreviewShare(View v)
    {
        // Share from the preview is ignored entirely when sharing is disabled in ConfigOptions.
        if ( !configOptions.isShareEnabled() ) {
            return;
        }

        shareFile(this.previewFile);
    }

    /**
     * Shares an accessible file through a content URI from FileProvider, using the authority
     * formed by the package name plus ".provider". If the URI cannot be made, or the file is not
     * accessible, the share-error dialog is shown instead.
     */
    public final void shareFile(AppFile item)
    {
        int errorTitleResId;
        int errorMessageResId;
        String path;
        File file;
        Uri uri;

        if (FileTypes.isAccessible(item.remoteId))
        {
            int resId = ResourceLookup.string("sodk_editor_no_documents_found");
            int errorTitle = ResourceLookup.string("sodk_editor_share_error_title");
            path = item.remoteId;
            file = new File(path);
            uri = null;

            try
            {
                String provider = this.getPackageName();
                StringBuilder providerBuilder = new StringBuilder(provider);
                provider = ".provider";
                providerBuilder.append(provider);
                String providerString = providerBuilder.toString();
                uri = FileProvider.getUriForFile(this, providerString, file);
            }
            catch (Exception ignored)
            {
                String title = this.getString(errorTitle);
                String message = this.getString(resId);
                DialogHelper.showMessage(this, title, message);
                return;
            }

            String uriString = uri.toString();
            AlertDialog activeDialog = DialogHelper.activeDialog;
            String mimeType = null;
            String extension = FileTypes.extension(uriString);

            if (extension != null) {
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                mimeType = mime.getMimeTypeFromExtension(extension);
            }

            // Fallback for types MimeTypeMap may not know: xps, cbz and svg. At most one
            // comparison can match, and any other extension leaves the type null.
            if (mimeType == null) {
                String ext = FileTypes.extension(uriString);
                String xpsMimeType = "application/vnd.ms-xpsdocument";

                if (ext.compareToIgnoreCase("xps") == 0) {
                    mimeType = xpsMimeType;
                }

                xpsMimeType = "application/x-cbz";

                if (ext.compareToIgnoreCase("cbz") == 0) {
                    mimeType = xpsMimeType;
                }

                xpsMimeType = "image/svg+xml";

                if (ext.compareToIgnoreCase("svg") == 0) {
                    mimeType = xpsMimeType;
                }
            }

            final Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType(mimeType);
            // The value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
            // read the content URI.
            intent.addFlags(1);
            final String title2 = this.getString(ResourceLookup.string("sodk_editor_share_with"));
            this.startActivity(Intent.createChooser(intent, title2));
        }
        else
        {
            errorMessageResId = ResourceLookup.string("sodk_editor_no_documents_found");
            errorTitleResId = ResourceLookup.string("sodk_editor_share_error_title");
            String titleText = this.getString(errorTitleResId);
            String messageText = this.getString(errorMessageResId);
            DialogHelper.showMessage(this, titleText, messageText);
            return;
        }
    }

    /**
     * Does nothing when both printing options are off. A missing settings provider throws, while
     * any exception from preparing or printing is swallowed. When the preview has no session, null
     * is passed to print.
     */
    public void onPreviewPrint(View view)
    {
        boolean enabled = (this.configOptions.isPrintingEnabled() || this.configOptions.isSecurePrintingEnabled());

        if (enabled) {
            SODoc document;

            PrintHelper printer = DialogHelper.settingsProvider;
            if (printer == null) {
                // onCreate installs this provider, so the exception means onCreate's setup was
                // bypassed.
                throw new UnsupportedOperationException();
            }

            try {
                TextSpanBuilder builder = TextSpanBuilder.instance;
                String scope = previewFile.remoteId;
                TextRunData data = builder.load(scope);
                TextRunData.serialize(data);
                printer.prepare(this);
                SODocSession session = ((PreviewAdapter)previewPager.getAdapter()).docSession;

                if (session == null) {
                    document = null;
                }
                else {
                    document = session.document;
                }

                printer.print(document);
            }
            catch ( Exception ignored )
            {
            }
        }
    }

    public void onPreviewSlideshow(View view) {
        DialogHelper.prepare(this);
        SODocSession session = ((PreviewAdapter)previewPager.getAdapter()).docSession;
        // The session goes to SlideShowActivity through its static field, because the Intent only
        // carries the SESSION flag.
        SlideShowActivity.session = session;
        Intent showIntent = new Intent(this, SlideShowActivity.class);
        showIntent.putExtra("SESSION", true);
        this.startActivityForResult(showIntent, 1);
    }

    public void onPreviewDelete(View v)
    {
        String name = this.previewFile.displayName;
        Object[] args = new Object[]{ name };
        String prompt = getString(ResourceLookup.string("sodk_editor_do_you_really_want_to_delete"));
        String message = String.format(prompt, args);
        int deleteResId = ResourceLookup.string("sodk_editor_delete");
        String title = getString(deleteResId);
        String positiveButtonText = getString(deleteResId);
        String negativeButtonText = this.getString(ResourceLookup.string("sodk_editor_cancel"));
        // ExplorerTask built with this activity is the positive listener, and there is no separate
        // cancel listener.
        DialogHelper.showConfirm(this, new ExplorerTask(this, this), null,
                                 title, message, positiveButtonText, negativeButtonText);
    }

    /**
     * Performs the same teardown as the preview branch of onBackPressed; a change to one should be
     * made to the other as well.
     */
    public void onClickPreviewGoBack(View v)
    {
        PreviewAdapter adapter = (PreviewAdapter)previewPager.getAdapter();
        adapter.cancelRendering();
        SODocSession session = adapter.docSession;

        if (session != null)
        {
            session.endSession();
            SODocSession docSession = adapter.docSession;
            DialogHelper.cleanup();
            docSession.loading = false;
            docSession.sessionCallback = null;
            SODoc document = docSession.document;

            if (document != null)
            {
                document.release();
                docSession.document = null;
            }

            adapter.docSession = null;
        }

        showPanel(this.panelMode);
    }

    /**
     * Looks up the static show(Activity) method on DoSupportActivity by reflection and calls it
     * with a null receiver. Every failure is only logged under the activity's tag.
     */
    public void onClickSupport(View v)
    {
        String TAG = "ExplorerActivity";
        String ERROR = "onClickSupport: ";
        // Preset to the InvocationTargetException message, so that catch block can log it without
        // reassigning.
        String error = ERROR + "InvocationTargetException";

        try {
            Class manager = DoSupportActivity.class;
            String showString = "show";
            Class[] activity = new Class[] { Activity.class };
            Method show = manager.getMethod(showString, activity);
            show.invoke(null, this);
        } catch (LinkageError e) {
            error = ERROR + " LinkageError";
            Log.e(TAG, error);
        } catch (NoSuchMethodException e) {
            error = ERROR + "NoSuchMethodException";
            Log.e(TAG, error);
        } catch (SecurityException e) {
            error = ERROR + "SecurityException";
            Log.e(TAG, error);
        } catch (IllegalAccessException e) {
            error = ERROR + "IllegalAccessException";
            Log.e(TAG, error);
        } catch (InvocationTargetException ignored) {
            Log.e(TAG, error);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Updated before the layout listener is re-added, so the preview keeps its first visible
        // page across rotation.
        updatePreviewLayout();
        View layout = this.findViewById(ResourceLookup.id("main_explorer_layout"));
        // The layout is null when the permission is still pending and initViews has not run.
        if ( layout == null ) {
            return;
        }

        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ExplorerLayoutListener(this, layout, this, 0));
    }

    /**
     * Installs the storage and print providers once per process, through static holders, before
     * any code that requires them. loadRecentItems throws without the storage provider, and
     * onPreviewPrint throws without the print provider. It then builds the views at once when
     * WRITE_EXTERNAL_STORAGE is granted, or otherwise sets a permission listener and requests it
     * with request code 1.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (AppNUIActivity.prefsHolder == null)
        {
            AppNUIActivity.prefsHolder = new EmptyMarker();
            DialogHelper.prefsProvider = AppNUIActivity.prefsHolder;
        }

        if ( AppNUIActivity.settingsHolder == null )
        {
            AppNUIActivity.settingsHolder = new PrintHelper();
            DialogHelper.settingsProvider = AppNUIActivity.settingsHolder;
        }

        configOptions = ConfigOptions.getInstance();
        getIntent().getExtras();
        boolean needPermission = true;
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        int permissionResult = PermissionChecks.check(this, permission);

        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
            needPermission = false;
        }

        if (needPermission) {
            // No views are built on this path, and layoutReady stays false until initViews runs.
            BaseActivity.permissionListener = new PermissionCallback(this, this);
            String[] permissions = new String[] { permission };

            if (this instanceof a_2) {
                FragmentActivity.b(1);
            }

            requestPermissions(permissions, 1);
        } else {
            initViews();
        }

        // Runs whatever the permission outcome; on the granted path initViews has already run it
        // once.
        FileTypeChecks.verify(this);
    }
}
